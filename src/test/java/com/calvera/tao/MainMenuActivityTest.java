/*
 * Tests the main menu. First launch copies the database into the files directory, and the helper
 * then finds 880 rows. An older file is replaced and version 110 recorded. Saved paper strips turn
 * into gold, and earned stars swap the help button for the shop and reward buttons. The help popup
 * closes from its OK button, and feedback carries a device tag and the gold. puzzles counts rows
 * through CalveraDbHelper, so each check covers the file the helper really opens.
 */
package com.calvera.tao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calvera.data.CalveraDbHelper;
import com.calvera.data.LevelProgress;
import com.umeng.fb.UMFeedbackService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainMenuActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LevelProgress prefs = new LevelProgress(app);

    /**
     * Try-with-resources closes the cursor before helper.close runs in the finally block.
     */
    private int puzzles() {
        CalveraDbHelper helper = new CalveraDbHelper(app);
        try (Cursor c = helper.getReadableDatabase().rawQuery("select count(*) from calvera", null)) {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            helper.close();
        }
    }

    @Test
    public void firstLaunchCopiesTheDatabaseTheHelperOpensAndShowsTheMenu() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        assertTrue(new File(app.getFilesDir(), "calvera.db").exists());
        // 880 rows is 22 levels of 40, matching the level labels up to tx_level_22.
        assertEquals(880, puzzles());
        assertEquals("ver 1.1.0", ((TextView) menu.findViewById(R.id.txt_ver)).getText().toString());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.bt_help).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.bt_shop).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.btn_gameTongguan).getVisibility());

        menu.findViewById(R.id.bt_start).performClick();
        assertEquals(LevelSelectActivity2.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Menu item index 2 opens the settings screen.
        shadowOf(menu).clickMenuItem(2);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOldDatabaseIsReplacedOnceAndTheVersionRecorded() throws Exception {
        // A three-byte file occupies the database path, and launch must overwrite it with the full
        // database.
        app.getFilesDir().mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "calvera.db"))) {
            out.write(new byte[] {1, 2, 3});
        }
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        assertEquals(110, prefs.getVersion());
        assertEquals(880, puzzles());
    }

    @Test
    public void paperStripsTurnIntoGoldAndEarnedStarsShowTheShopAndRewardButtons() {
        // Three paper strips are stored in the userInfo preferences before the menu starts.
        app.getSharedPreferences("userInfo", 0).edit().putInt("xiaozhitiao", 3).commit();
        prefs.setSolvedCount(1, 3);
        prefs.setSolvedCount(2, 30);
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // The 3 strips become 30 gold on top of the starting 9999, 10 each, and the strip count
        // drops to 0.
        assertEquals(9999 + 30, prefs.getGold());
        assertEquals(0, prefs.getPaperStrips());
        // With stars earned, help is hidden and the shop and reward buttons are shown.
        assertEquals(View.GONE, menu.findViewById(R.id.bt_help).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.bt_shop).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.btn_gameTongguan).getVisibility());

        menu.findViewById(R.id.bt_shop).performClick();
        assertEquals("com.xiaoerlag.MdhjftGoogleActivity",
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void helpPopupOpensAndItsOkClosesIt() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        menu.findViewById(R.id.bt_help).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.help_ok).performClick();
        assertFalse(popup.isShowing());
    }

    /**
     * Types into the feedback dialog's edit view, confirms, then idles so the submission runs.
     */
    private void sendFeedback(MainMenuActivity menu, String text) {
        menu.findViewById(R.id.bt_fankui).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sentFeedbackCarriesTheDeviceTagAndTheGold() {
        ActivityController<MainMenuActivity> controller = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // The phone-state permission is granted and a 15-digit device id is set.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("860123456789012");
        prefs.setGold(42);
        sendFeedback(controller.get(), "太难了");
        assertEquals("太难了", UMFeedbackService.submittedText);
        // The device tag is the first six characters of the device id.
        assertEquals("860123", UMFeedbackService.submittedContact.get("UUID"));
        // The gold is sent as text with a trailing space.
        assertEquals("42 ", UMFeedbackService.submittedContact.get("RMB"));

        // With no usable device id and no SIM serial, the Android ID is the tag.
        shadowOf(phone).setDeviceId("000000000000000");
        // The tag comes from the first six characters of this Android ID.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5");
        sendFeedback(controller.get(), "好玩");
        assertEquals("a1b2c3", UMFeedbackService.submittedContact.get("UUID"));
    }
}
