/*
 * A level-select dialog handler whose click runs nothing, leaving the dialog's own behaviour
 * unchanged.
 */
package com.calvera.tao;

import android.content.DialogInterface;

final class NoOpLevelDialogListener implements DialogInterface.OnClickListener
{

    final LevelSelectActivity2 activity;

    NoOpLevelDialogListener(LevelSelectActivity2 levelSelectActivity)
    {
        activity = levelSelectActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
