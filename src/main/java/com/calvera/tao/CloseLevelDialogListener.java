/*
 * A dialog button handler for the level-select screen that closes the dialog it is attached to,
 * whichever button is pressed.
 */
package com.calvera.tao;

import android.content.DialogInterface;

final class CloseLevelDialogListener implements DialogInterface.OnClickListener
{

    final LevelSelectActivity2 activity;

    CloseLevelDialogListener(LevelSelectActivity2 levelSelectActivity)
    {
        activity = levelSelectActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
