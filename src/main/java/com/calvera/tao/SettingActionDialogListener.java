package com.calvera.tao;

import android.content.DialogInterface;

final class SettingActionDialogListener
    implements DialogInterface.OnClickListener
{

    final SettingActivity activity;

    SettingActionDialogListener(SettingActivity settingActivity)
    {
        activity = settingActivity;
    }

    /**
     * Clears the solved counts for whichever button this is set on.
     */
    public void onClick(DialogInterface dialog, int which)
    {
        SettingActivity.clearSolvedCounts(activity);
    }
}
