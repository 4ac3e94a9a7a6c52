package com.calvera.tao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calvera.data.LevelProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectActivity2Test {

    private final LevelProgress prefs = new LevelProgress(RuntimeEnvironment.getApplication());

    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static String started(LevelSelectActivity2 select) {
        Intent intent = shadowOf(select).getNextStartedActivity();
        return intent.getComponent().getClassName() + ":" + intent.getIntExtra("level", 0);
    }

    @Test
    public void showsEachLevelsSolvedCountAndLocksUntilThePreviousLevelIsDone() {
        prefs.setStars(1, 3);
        LevelSelectActivity2 select = Robolectric.buildActivity(LevelSelectActivity2.class).setup().get();
        assertEquals("3/40", ((TextView) select.levelPage1.findViewById(R.id.tx_level_1)).getText().toString());
        assertEquals("0/40", ((TextView) select.levelPage4.findViewById(R.id.tx_level_22)).getText().toString());
        assertEquals(View.GONE, select.lockIcon1.getVisibility());
        assertEquals(View.VISIBLE, select.lockIcon2.getVisibility());

        select.levelButton1.performClick();
        assertEquals(CalveraSelectActivity.class.getName() + ":1", started(select));
        select.levelButton2.performClick();
        assertEquals("需要先完成前面的关卡！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        select.viewPager.setCurrentItem(0);
        assertEquals(1, select.viewPager.getCurrentItem());
    }

    @Test
    public void aPassedLevelUnlocksTheNextForGold() {
        prefs.setStars(1, 3);
        prefs.setStars(2, 40);
        prefs.setAwordUnlocked(2);
        prefs.setGold(160);
        LevelSelectActivity2 select = Robolectric.buildActivity(LevelSelectActivity2.class).setup().get();
        select.levelButton3.performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(prefs.isUnlocked(3));
        assertEquals(10, prefs.getGold());
        assertEquals(CalveraSelectActivity.class.getName() + ":3", started(select));
    }

    @Test
    public void withTooLittleGoldTheUnlockOffersFreeGold() {
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        prefs.setStars(1, 3);
        prefs.setStars(2, 40);
        prefs.setAwordUnlocked(2);
        prefs.setGold(149);
        LevelSelectActivity2 select = Robolectric.buildActivity(LevelSelectActivity2.class).setup().get();
        select.levelButton3.performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(prefs.isUnlocked(3));
        assertEquals(149, prefs.getGold());
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("com.xiaoerlag.MdhjftGoogleActivity:0", started(select));
    }

    @Test
    public void withoutPremiumStarsAPassedLevelStaysLocked() {
        prefs.setStars(2, 40);
        LevelSelectActivity2 select = Robolectric.buildActivity(LevelSelectActivity2.class).setup().get();
        select.levelButton3.performClick();
        assertEquals("需要先完成前面的关卡！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(prefs.isUnlocked(3));
    }

    @Test
    public void aPassedLevelPaysItsGoldOnceAndTheRateButtonOpensTheMarket() {
        prefs.setStars(2, 40);
        prefs.setGold(0);
        ActivityController<LevelSelectActivity2> controller = Robolectric.buildActivity(LevelSelectActivity2.class).setup();
        assertEquals(6, prefs.getGold());
        click(AlertDialog.BUTTON_NEGATIVE);
        Intent market = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.calvera.tao", market.getDataString());

        controller.pause().resume();
        assertEquals(6, prefs.getGold());
    }
}
