/*
 * Tests the level selection screen. Labels show each level's solved count out of 40. Lock icons
 * and alert dialogs guard levels that cannot be reached yet. The blank edge pages bounce back.
 * Buttons sit in three rows of two on two screen configurations. A passed level can be opened for
 * gold, and a fully solved level pays gold once. Helpers click the latest dialog's buttons, read
 * the next started intent as class:level, measure views relative to their page and tap views with
 * real touch events.
 */
package com.calvera.tao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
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

    /**
     * Clicks one button of the most recent dialog, then idles the main looper so the work the
     * click posts has run.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * Joins the class name and the level extra with a colon, using 0 when the extra is missing.
     */
    private static String started(LevelSelectActivity2 select) {
        Intent intent = shadowOf(select).getNextStartedActivity();
        return intent.getComponent().getClassName() + ":" + intent.getIntExtra("level", 0);
    }

    @Test
    public void showsEachLevelsSolvedCountAndLocksUntilThePreviousLevelIsDone() {
        prefs.setSolvedCount(1, 3);
        LevelSelectActivity2 select = Robolectric.buildActivity(LevelSelectActivity2.class).setup().get();
        assertEquals("3/40", ((TextView) select.levelPage1.findViewById(R.id.tx_level_1)).getText().toString());
        assertEquals("0/40", ((TextView) select.levelPage4.findViewById(R.id.tx_level_22)).getText().toString());
        // Level 1 is open. Level 2 shows the lock because level 1 has only 3 of 40 solved.
        assertEquals(View.GONE, select.lockIcon1.getVisibility());
        assertEquals(View.VISIBLE, select.lockIcon2.getVisibility());

        select.levelButton1.performClick();
        assertEquals(CalveraSelectActivity.class.getName() + ":1", started(select));
        select.levelButton2.performClick();
        assertEquals("需要先完成前面的关卡！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Page 0 is a blank edge page, so the listener moves the pager to page 1.
        select.viewPager.setCurrentItem(0);
        assertEquals(1, select.viewPager.getCurrentItem());
    }

    /**
     * Gives the view's bounds in its page's coordinates by subtracting the two window positions.
     */
    private static Rect place(View view, View page) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        page.getLocationInWindow(origin);
        int left = at[0] - origin[0], top = at[1] - origin[1];
        return new Rect(left, top, left + view.getWidth(), top + view.getHeight());
    }

    /**
     * Looks up ids by name because the loop builds names such as bt_level7.
     */
    private static int id(LevelSelectActivity2 select, String name) {
        return select.getResources().getIdentifier(name, "id", select.getPackageName());
    }

    /**
     * Sends a down and an up at the view's centre through the activity, so the touch must reach
     * the view by real hit testing. The looper is then idled so the click runs.
     */
    private static void tap(LevelSelectActivity2 select, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        select.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        select.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachPageShowsItsSixLevelsWholeInThreeRowsOfTwo() {
        // Runs once with the default qualifiers and once on a 360x640 dp xhdpi screen.
        for (String screen : new String[] {"", "w360dp-h640dp-xhdpi"}) {
            RuntimeEnvironment.setQualifiers(screen);
            LevelSelectActivity2 select = Robolectric.buildActivity(LevelSelectActivity2.class).setup().get();
            // The expected height is 42% of the display width, truncated, then 80% of that,
            // truncated. A 720 px width gives 302 and then 241.
            int h = (int) ((int) (select.getWindowManager().getDefaultDisplay().getWidth() * 0.42) * 0.8);
            View[] pages = {select.levelPage1, select.levelPage2, select.levelPage3, select.levelPage4};
            // Pager pages 1 to 4 hold the levels, and page k shows levels 6k-5 to 6k, so page 2
            // shows 7 to 12.
            for (int k = 1; k <= 4; k++) {
                select.viewPager.setCurrentItem(k, false);
                shadowOf(Looper.getMainLooper()).idle();
                View page = pages[k - 1];
                for (int n = 6 * k - 5; n <= 6 * k; n++) {
                    // Rows are 0 to 2 within a page. Odd levels go on the left half and even
                    // levels on the right, so level 9 gives (8 % 6) / 2 = 1 on the left.
                    int row = (n - 1) % 6 / 2;
                    Rect half = new Rect(n % 2 == 1 ? 0 : page.getWidth() / 2, 0,
                            n % 2 == 1 ? page.getWidth() / 2 : page.getWidth(), page.getHeight());
                    Rect button = place(page.findViewById(id(select, "bt_level" + n)), page);
                    assertEquals(screen + " level " + n, h, button.height());
                    assertTrue(screen + " level " + n, half.contains(button));
                    // A button's top must equal the top of the left button in its row.
                    assertEquals(screen + " level " + n,
                            place(page.findViewById(id(select, "bt_level" + (6 * k - 5 + 2 * row))), page).top,
                            button.top);
                    if (row > 0) {
                        // Rows must not overlap, so each button sits below the one two levels
                        // before it.
                        assertTrue(button.top >= place(page.findViewById(id(select, "bt_level" + (n - 2))), page).bottom);
                    }
                    // Any visible label or lock icon must have a height and stay inside its
                    // button's half.
                    for (String beside : new String[] {"tx_level_", "lock_level_"}) {
                        View view = page.findViewById(id(select, beside + n));
                        if (view.getVisibility() == View.VISIBLE) {
                            Rect at = place(view, page);
                            assertTrue(screen + " " + beside + n, at.height() > 0 && half.contains(at));
                        }
                    }
                }
            }
            select.viewPager.setCurrentItem(1, false);
            shadowOf(Looper.getMainLooper()).idle();
            // Level 6 is locked, and tapping it on page 1 must reach it and show the locked
            // dialog.
            tap(select, select.levelButton6);
            AlertDialog locked = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(screen, locked.isShowing());
            assertEquals("需要先完成前面的关卡！", shadowOf(locked).getMessage());
            locked.dismiss();
        }
    }

    @Test
    public void aPassedLevelUnlocksTheNextForGold() {
        // Level 2 is passed with its award claimed and there are 160 gold. Opening level 3 costs
        // 150, leaving 10, and then starts its grid.
        prefs.setSolvedCount(1, 3);
        prefs.setSolvedCount(2, 40);
        prefs.setAwardClaimed(2);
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
        prefs.setSolvedCount(1, 3);
        prefs.setSolvedCount(2, 40);
        prefs.setAwardClaimed(2);
        // 149 gold is one short of 150. The first positive click changes nothing and a second
        // dialog offers free gold.
        prefs.setGold(149);
        LevelSelectActivity2 select = Robolectric.buildActivity(LevelSelectActivity2.class).setup().get();
        select.levelButton3.performClick();
        click(AlertDialog.BUTTON_POSITIVE);
        assertFalse(prefs.isUnlocked(3));
        assertEquals(149, prefs.getGold());
        click(AlertDialog.BUTTON_POSITIVE);
        // The free-gold intent carries no level extra, so it reads 0.
        assertEquals("com.xiaoerlag.MdhjftGoogleActivity:0", started(select));
    }

    @Test
    public void withoutPremiumStarsAPassedLevelStaysLocked() {
        // Without setAwardClaimed(2), passing level 2 in full does not open level 3.
        prefs.setSolvedCount(2, 40);
        LevelSelectActivity2 select = Robolectric.buildActivity(LevelSelectActivity2.class).setup().get();
        select.levelButton3.performClick();
        assertEquals("需要先完成前面的关卡！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertFalse(prefs.isUnlocked(3));
    }

    @Test
    public void aPassedLevelPaysItsGoldOnceAndTheRateButtonOpensTheMarket() {
        prefs.setSolvedCount(2, 40);
        // With level 2 fully solved and 0 gold, setup pays 6 gold. It also shows a dialog whose
        // negative button opens the market page.
        prefs.setGold(0);
        ActivityController<LevelSelectActivity2> controller = Robolectric.buildActivity(LevelSelectActivity2.class).setup();
        assertEquals(6, prefs.getGold());
        click(AlertDialog.BUTTON_NEGATIVE);
        Intent market = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.calvera.tao", market.getDataString());

        // A pause and resume leaves the gold at 6, so the payment is made only once.
        controller.pause().resume();
        assertEquals(6, prefs.getGold());
    }
}
