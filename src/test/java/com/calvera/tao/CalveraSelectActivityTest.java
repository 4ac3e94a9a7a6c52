/*
 * Checks that the puzzle grid locks every puzzle past the first unsolved one, using the stored
 * solved count, and that solving that puzzle unlocks the next once the grid resumes.
 */
package com.calvera.tao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.calvera.data.LevelProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalveraSelectActivityTest {

    /**
     * Labels are 1-based like the grid's numbers, so label n asks the adapter for position n-1.
     */
    private static View button(CalveraSelectActivity select, int label) {
        GridView grid = (GridView) select.findViewById(R.id.grid);
        return grid.getAdapter().getView(label - 1, null, grid);
    }

    /**
     * Compares the resource id that the button's background drawable was created from.
     */
    private static int background(CalveraSelectActivity select, int label) {
        return shadowOf(button(select, label).getBackground()).getCreatedFromResId();
    }

    @Test
    public void thePuzzleAfterTheLastSolvedIsPlayableAndTheRestLocked() {
        // The main menu is set up first so that the puzzle database exists before the game reads
        // it.
        Robolectric.buildActivity(MainMenuActivity.class).setup();
        // With two puzzles solved, labels 1 to 3 get itembg1, label 3 being the next one to play,
        // and labels 4 to 40 get itembg2.
        new LevelProgress(RuntimeEnvironment.getApplication()).setSolvedCount(1, 2);
        ActivityController<CalveraSelectActivity> controller = Robolectric.buildActivity(
                CalveraSelectActivity.class, new Intent().putExtra("level", 1)).setup();
        CalveraSelectActivity select = controller.get();
        assertEquals(R.drawable.itembg1, background(select, 3));
        assertEquals(R.drawable.itembg2, background(select, 4));
        assertEquals(R.drawable.itembg2, background(select, 40));

        button(select, 5).performClick();
        assertEquals("需要先完成前面的关卡", ShadowToast.getTextOfLatestToast());
        button(select, 3).performClick();
        // Label 3 starts the game at 0-based sub_level 2.
        Intent play = shadowOf(select).getNextStartedActivity();
        assertEquals(GameActivity2.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("level", 0));
        assertEquals(2, play.getIntExtra("sub_level", -1));

        // The grid is paused so that resume later runs onResume again.
        controller.pause();
        GameActivity2 game = Robolectric.buildActivity(GameActivity2.class, play).setup().get();
        ((EditText) game.findViewById(R.id.game_answer)).setText("画蛇添足");
        game.findViewById(R.id.game_ok).performClick();
        // Idling two seconds lets the solve animation and the delayed work after it run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.resume();
        // onResume reread the count, now 3, so label 4 has turned playable.
        assertEquals(R.drawable.itembg1, background(select, 4));
    }
}
