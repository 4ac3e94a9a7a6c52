/*
 * A settings dialog button handler that closes its dialog on any button press, ignoring which
 * button it was.
 */
package com.calvera.tao;

import android.content.DialogInterface;

final class HideSettingDialogListener
    implements DialogInterface.OnClickListener
{

    final SettingActivity activity;

    HideSettingDialogListener(SettingActivity settingActivity)
    {
        activity = settingActivity;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
