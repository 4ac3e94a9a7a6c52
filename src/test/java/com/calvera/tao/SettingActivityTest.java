/*
 * Drives SettingActivity by clicking its buttons and then the dialogs they open. It checks stored
 * level progress, toast text, the about message and which activity gets started. Each dialog is
 * found as the latest one shown, so every dialog step must come straight after the tap that opens
 * it.
 */
package com.calvera.tao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.calvera.data.LevelProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Clicks one of the dialog's buttons, then idles the main looper so work the click posted,
     * such as a toast or an activity start, is done before the caller asserts.
     */
    private static AlertDialog click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void clearDataClearsTheStarsOnlyWhenConfirmed() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        LevelProgress prefs = new LevelProgress(settings);
        prefs.setSolvedCount(1, 40);
        prefs.setSolvedCount(7, 12);
        settings.findViewById(R.id.btn_clear).performClick();
        // Cancelling leaves level 1 at 40.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertEquals(40, prefs.getSolvedCount(1));

        settings.findViewById(R.id.btn_clear).performClick();
        // Confirming zeroes every level, both 1 and 7, and shows the success toast.
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(0, prefs.getSolvedCount(1));
        assertEquals(0, prefs.getSolvedCount(7));
        assertEquals("数据清除成功", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.btn_about).performClick();
        assertEquals("成语玩命猜1.1.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private static void enterPasscode(String passcode) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.debugInput)).setText(passcode);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void tenTapsOnDebugAskForThePasscodeThatOpensTheDebugScreen() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Nine taps open no dialog; only the tenth asks for the passcode.
        for (int i = 0; i < 9; i++) {
            settings.findViewById(R.id.btn_debugMode).performClick();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        settings.findViewById(R.id.btn_debugMode).performClick();
        enterPasscode("debug_passcode");
        // The lowercase passcode is rejected, so the match is case-sensitive and nothing starts.
        assertNull(shadowOf(settings).getNextStartedActivity());

        // A single further tap reopens the prompt, where the uppercase passcode starts the debug
        // screen.
        settings.findViewById(R.id.btn_debugMode).performClick();
        enterPasscode("DEBUG_PASSCODE");
        assertEquals(DebugModeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
