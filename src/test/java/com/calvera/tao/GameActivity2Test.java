/*
 * Plays puzzles through Robolectric and checks answers, hints, the progress stored in
 * LevelProgress, the move to the next puzzle and the three share targets. play sets up the main
 * menu first so that the database exists, then opens a puzzle by level and 0-based sub_level. The
 * tests read results from the views and LevelProgress, and advance the main looper so that the
 * solve animation and the delayed refresh run.
 */
package com.calvera.tao;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvera.data.LevelProgress;
import com.tencent.mm.sdk.platformtools.o;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameActivity2Test {

    /**
     * The activities and the tests share these preferences through the application context.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final LevelProgress prefs = new LevelProgress(app);

    private GameActivity2 play(int level, int subLevel) {
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        return Robolectric.buildActivity(GameActivity2.class,
                new Intent().putExtra("level", level).putExtra("sub_level", subLevel)).setup().get();
    }

    /**
     * Returns the tip text after submitting. It stays empty until a hint is used or the puzzle is
     * fully solved.
     */
    private static String answer(GameActivity2 game, String text) {
        ((EditText) game.findViewById(R.id.game_answer)).setText(text);
        game.findViewById(R.id.game_ok).performClick();
        return ((TextView) game.findViewById(R.id.game_tip)).getText().toString();
    }

    @Test
    public void fromTheMenuASolvedPuzzleShowsItsMeaningAndTheNextFollows() {
        MainMenuActivity menu = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Follows the real path from the menu to level select, the grid and the game, building
        // each screen from the intent the previous one started.
        menu.findViewById(R.id.bt_start).performClick();
        LevelSelectActivity2 select = Robolectric.buildActivity(LevelSelectActivity2.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        select.levelButton1.performClick();
        CalveraSelectActivity grid = Robolectric.buildActivity(CalveraSelectActivity.class,
                shadowOf(select).getNextStartedActivity()).setup().get();
        GridView view = (GridView) grid.findViewById(R.id.grid);
        view.getAdapter().getView(0, null, view).performClick();
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class,
                shadowOf(grid).getNextStartedActivity()).setup().get();
        assertNotNull(((ImageView) game.findViewById(R.id.game_pic)).getDrawable());
        // A fresh install shows 9999 gold.
        assertEquals("金币：9999", ((TextView) game.findViewById(R.id.game_gold)).getText().toString());

        answer(game, "");
        assertEquals("请先输入成语", ShadowToast.getTextOfLatestToast());
        // 三心二意 belongs to the next puzzle, so here it counts as a wrong answer.
        assertEquals("", answer(game, "三心二意"));
        assertEquals("答错了，再想想~", ShadowToast.getTextOfLatestToast());
        // The first puzzle has one idiom, so this answer solves it and the tip shows the
        // explanation.
        assertEquals("心思专一，没有别的念头", answer(game, "一心一意"));
        // Idling past the animation and the 500 ms delay loads the second puzzle, where 三心二意 is
        // now correct.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("拿不定主意，心思不专一", answer(game, "三心二意"));

        select = Robolectric.buildActivity(LevelSelectActivity2.class).setup().get();
        // Level 1 now shows 2 solved out of 40.
        assertEquals("2/40", ((TextView) select.levelPage1.findViewById(R.id.tx_level_1)).getText().toString());
    }

    @Test
    public void everyIdiomOfAPuzzleMustBeFoundAndAHintCostsTenGold() {
        // 15 gold pays for exactly one hint. The puzzle at offset 3 has two idioms.
        prefs.setGold(15);
        GameActivity2 game = play(1, 3);
        assertEquals("", answer(game, "守株待兔"));
        // Repeating a found idiom is rejected, and the count stays at 0 because the puzzle is not
        // solved yet.
        assertEquals("", answer(game, "守株待兔"));
        assertEquals("答错了，再想想~", ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs.getSolvedCount(1));

        game.findViewById(R.id.game_hint).performClick();
        // The hint cost 10 gold, so 15 becomes 5.
        assertEquals(5, prefs.getGold());
        assertEquals("提示：wáng yáng bǔ láo", ((TextView) game.findViewById(R.id.game_tip)).getText().toString());
        // The explanation starts with the first idiom. Solving offset 3 records 4 solved.
        assertTrue(answer(game, "亡羊补牢").startsWith("守株待兔："));
        assertEquals(4, prefs.getSolvedCount(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        game.findViewById(R.id.game_hint).performClick();
        // At 5 gold the hint is refused without charging and opens the low-gold dialog.
        assertEquals(5, prefs.getGold());
        // The dialog's positive button starts the free-gold activity checked below.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.xiaoerlag.MdhjftGoogleActivity",
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void replayingAnEarlierPuzzleKeepsTheStarsAndTheFortiethClosesTheGrid() {
        // The last puzzle is replayed with 40 already stored. The count stays 40, and moving past
        // the 40th finishes the activity.
        prefs.setSolvedCount(1, 40);
        GameActivity2 game = play(1, 39);
        answer(game, "虎头蛇尾");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(game.isFinishing());
        assertEquals(40, prefs.getSolvedCount(1));
    }

    /**
     * platform is the item index in the share dialog: 0 shares with a friend, 1 to the timeline
     * and 2 saves to the album. The method returns the started intent, or null if nothing was
     * started.
     */
    private Intent share(GameActivity2 game, int platform) {
        game.findViewById(R.id.game_share).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(platform);
        return shadowOf(game).getNextStartedActivity();
    }

    /**
     * Registers the WeChat package with the given versionCode in the shadow package manager.
     */
    private void installWeChat(int versionCode) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    @Test
    public void sharingSendsThePictureToWeChatOrSavesItToTheAlbum() {
        GameActivity2 game = play(1, 0);
        // Without the app installed, nothing is started and a toast explains why.
        assertEquals(null, share(game, 0));
        assertEquals("你还没有安装微信", ShadowToast.getTextOfLatestToast());
        // Version 100 is installed, but the timeline share still refuses it with the API toast.
        installWeChat(100);
        assertEquals(null, share(game, 1));
        assertEquals("你安装的微信版本不支持当前API", ShadowToast.getTextOfLatestToast());

        installWeChat(1000);
        // The friend share targets the app's package with scene 0. Its image extra must equal o.a
        // applied to the captured shareBitmap.
        Intent friends = share(game, 0);
        assertEquals("com.tencent.mm", friends.getPackage());
        assertEquals(0, friends.getIntExtra("scene", -1));
        assertArrayEquals(o.a(game.shareBitmap), friends.getByteArrayExtra("image"));
        // The timeline share uses scene 1 and reports the wxtimeline platform to analytics.
        assertEquals(1, share(game, 1).getIntExtra("scene", -1));
        assertEquals("wxtimeline",
                UMServiceFactory.getUMSocialService("朋友圈", RequestType.ANALYTICS).reportedPlatform);

        // Saving to the album shows a toast, broadcasts a media scan and leaves the game open.
        share(game, 2);
        assertEquals("图片已经保存到系统相册中!", ShadowToast.getTextOfLatestToast());
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertFalse(game.isFinishing());
    }
}
