/*
 * A level-select dialog handler whose onClick body is empty, so a button given it runs no code of
 * its own.
 */
package com.calvera.tao;

import android.content.DialogInterface;

final class EmptyLevelDialogListener implements DialogInterface.OnClickListener
{

    final LevelSelectActivity2 activity;

    EmptyLevelDialogListener(LevelSelectActivity2 levelSelectActivity)
    {
        activity = levelSelectActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
    }
}
