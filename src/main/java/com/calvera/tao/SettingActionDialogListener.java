package com.calvera.tao;

import android.content.DialogInterface;

final class SettingActionDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final SettingActivity activity;

    SettingActionDialogListener(SettingActivity settingActivity)
    {
        activity = settingActivity;
    }

    /**
     * Runs the activity's setting action for whichever button this is set on.
     */
    public void onClick(DialogInterface dialog, int which)
    {
        SettingActivity.access$1100(activity);
    }
}
