/*
 * When a level-select dialog button is pressed, passes the activity's stored activityContext to
 * Launcher.launch; this handler does not dismiss the dialog.
 */
package com.calvera.tao;

import android.content.DialogInterface;

import com.xiaoerlag.Launcher;

final class ExecuteLevelActionListener implements DialogInterface.OnClickListener
{

    final LevelSelectActivity2 activity;

    ExecuteLevelActionListener(LevelSelectActivity2 levelSelectActivity)
    {
        activity = levelSelectActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        Launcher.launch(activity.activityContext);
    }
}
