/*
 * Copies the activity's statusText into its coin label when run, skipping the update while
 * coinLabel is still null.
 */
package com.calvera.tao;

final class UpdateTextViewRunnable implements Runnable
{

    final LevelSelectActivity2 activity;

    UpdateTextViewRunnable(LevelSelectActivity2 levelSelectActivity)
    {
        activity = levelSelectActivity;
    }

    public void run()
    {
        if(activity.coinLabel != null)
            activity.coinLabel.setText(activity.statusText);
    }
}
