/*
 * Presses the debug screen's buttons and checks what they write to LevelProgress. With 5 entered,
 * btn_test5 marks levels 1 to 5 solved at 40, but only levels 4 and 5 are flagged unlocked, and
 * btn_test6 clears both. btn_test1 sets the gold to 10000 and btn_test2 sets it to 0.
 */
package com.calvera.tao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.calvera.data.LevelProgress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugModeActivityTest {

    @Test
    public void unlockFillsEveryLevelFromTheGivenOneDownAndResetUndoesIt() {
        DebugModeActivity debug = Robolectric.buildActivity(DebugModeActivity.class).setup().get();
        LevelProgress prefs = new LevelProgress(debug);
        ((EditText) debug.findViewById(R.id.edt_test_unlockLevel)).setText("5");
        debug.findViewById(R.id.btn_test5).performClick();
        // Levels 1 and 5 are full, which bounds the filled range from both ends, and level 6 stays
        // at 0.
        assertEquals(40, prefs.getSolvedCount(1));
        assertEquals(40, prefs.getSolvedCount(5));
        assertEquals(0, prefs.getSolvedCount(6));
        assertTrue(prefs.isUnlocked(5));
        assertTrue(prefs.isUnlocked(4));
        // Level 3 is solved but not flagged unlocked, so the unlock flag stops at 4.
        assertFalse(prefs.isUnlocked(3));

        debug.findViewById(R.id.btn_test6).performClick();
        // The reset zeroes the solved counts and the unlock flags alike.
        assertEquals(0, prefs.getSolvedCount(1));
        assertFalse(prefs.isUnlocked(5));
    }

    @Test
    public void goldButtonsSetTheBalance() {
        DebugModeActivity debug = Robolectric.buildActivity(DebugModeActivity.class).setup().get();
        LevelProgress prefs = new LevelProgress(debug);
        debug.findViewById(R.id.btn_test1).performClick();
        assertEquals(10000, prefs.getGold());
        debug.findViewById(R.id.btn_test2).performClick();
        assertEquals(0, prefs.getGold());
    }
}
