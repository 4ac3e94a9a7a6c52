/*
 * Opens the debug screen from a settings dialog when the passcode typed into that dialog's input
 * field matches.
 */
package com.calvera.tao;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

final class DebugModeUnlockListener
    implements DialogInterface.OnClickListener
{

    final SettingActivity activity;
    /**
     * The dialog's own inflated layout, searched for the debugInput field each time a button is
     * pressed.
     */
    private final View view;

    DebugModeUnlockListener(SettingActivity settingActivity, View dialogView)
    {
        activity = settingActivity;
        view = dialogView;
    }

    /**
     * The typed text must equal the fixed string exactly, with case and spaces counted; any other
     * input, including empty, makes the click do nothing.
     */
    public void onClick(DialogInterface dialog, int which)
    {
        // open the debug screen only when the entered passcode matches
        if(((EditText)view.findViewById(R.id.debugInput)).getText().toString().equals("DEBUG_PASSCODE"))
            activity.startActivity(new Intent(activity, DebugModeActivity.class));
    }
}
