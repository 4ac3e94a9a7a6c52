/*
 * Debug screen whose buttons write directly into the userInfo preferences through LevelProgress.
 * They set gold to 10000 or 0, mark every level up to a typed number as fully solved (unlocking
 * those from 4 up), reset solved counts and unlocks for the first eight levels, and set the VIP
 * flag. onCreate binds the views and creates prefs before any click can arrive. Every change is
 * committed at once, so leaving the screen needs no save step.
 */
package com.calvera.tao;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.calvera.data.LevelProgress;

public class DebugModeActivity extends Activity implements View.OnClickListener{
    private Button test2Button;
    private Button test4Button;
    private EditText unlockLevelInput;
    private Button test3Button;
    private Button test5Button;
    private Button test1Button;
    private Button test6Button;
    private Button test7Button;
    private LevelProgress prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.debug);
        
        test1Button = (Button) findViewById(R.id.btn_test1);
        test2Button = (Button) findViewById(R.id.btn_test2);
        test3Button = (Button) findViewById(R.id.btn_test3);
        test4Button = (Button) findViewById(R.id.btn_test4);
        test5Button = (Button) findViewById(R.id.btn_test5);
        test6Button = (Button) findViewById(R.id.btn_test6);
        test7Button = (Button) findViewById(R.id.btn_test7);
        unlockLevelInput = (EditText) findViewById(R.id.edt_test_unlockLevel);
        
        test1Button.setOnClickListener(this);
        test2Button.setOnClickListener(this);
        test3Button.setOnClickListener(this);
        test4Button.setOnClickListener(this);
        test5Button.setOnClickListener(this);
        test6Button.setOnClickListener(this);
        test7Button.setOnClickListener(this);
        
        prefs = new LevelProgress(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.btn_test1:// 增加金币
                // setGold overwrites rather than adds, so the balance becomes exactly 10000
                // whatever it was before.
                prefs.setGold(10000);
                break;
            case R.id.btn_test2:{// 清空金币
                // Stores an explicit 0, which reads back as 0 rather than getGold's 9999 default
                // for a missing key.
                prefs.setGold(0);
            }
                break;
            case R.id.btn_test5://  解锁
                // Expects a whole number. Empty or non-numeric text reads as 0 and changes nothing.
                int level = 0;
                try{
                    level = Integer.parseInt(unlockLevelInput.getText().toString());
                }catch(NumberFormatException e){
                }
                // Zero and negative numbers skip the switch entirely; numbers above 21 reach
                // default and write nothing.
                if(level > 0){
                    // The cases have no break until case 1, so control enters at the typed level
                    // and falls through every lower case. Typing 6 unlocks levels 6, 5 and 4 and
                    // sets a solved count of 40 for levels 6 down to 1.
                    switch(level){
                        case 21:
                            prefs.setLevelUnlocked(21, true);
                            // 40 is the cap getSolvedCount applies, so writing more would read back the
                            // same.
                            prefs.setSolvedCount(21, 40);
                        case 20:
                            prefs.setLevelUnlocked(20, true);
                            prefs.setSolvedCount(20, 40);
                        case 19:
                            prefs.setLevelUnlocked(19, true);
                            prefs.setSolvedCount(19, 40);
                        case 18:
                            prefs.setLevelUnlocked(18, true);
                            prefs.setSolvedCount(18, 40);
                        case 17:
                            prefs.setLevelUnlocked(17, true);
                            prefs.setSolvedCount(17, 40);
                        case 16:
                            prefs.setLevelUnlocked(16, true);
                            prefs.setSolvedCount(16, 40);
                        case 15:
                            prefs.setLevelUnlocked(15, true);
                            prefs.setSolvedCount(15, 40);
                        case 14:
                            prefs.setLevelUnlocked(14, true);
                            prefs.setSolvedCount(14, 40);
                        case 13:
                            prefs.setLevelUnlocked(13, true);
                            prefs.setSolvedCount(13, 40);
                        case 12:
                            prefs.setLevelUnlocked(12, true);
                            prefs.setSolvedCount(12, 40);
                        case 11:
                            prefs.setLevelUnlocked(11, true);
                            prefs.setSolvedCount(11, 40);
                        case 10:
                            prefs.setLevelUnlocked(10, true);
                            prefs.setSolvedCount(10, 40);
                        case 9:
                            prefs.setLevelUnlocked(9, true);
                            prefs.setSolvedCount(9, 40);
                        case 8:
                            prefs.setLevelUnlocked(8, true);
                            prefs.setSolvedCount(8, 40);
                        case 7:
                            prefs.setLevelUnlocked(7, true);
                            prefs.setSolvedCount(7, 40);
                        case 6:
                            prefs.setLevelUnlocked(6, true);
                            prefs.setSolvedCount(6, 40);
                        case 5:
                            prefs.setLevelUnlocked(5, true);
                            prefs.setSolvedCount(5, 40);
                        case 4:
                            prefs.setLevelUnlocked(4, true);
                            prefs.setSolvedCount(4, 40);
                        case 3:
                            // Levels 3, 2 and 1 get only the solved count; their unlock flags are
                            // left as stored.
                            prefs.setSolvedCount(3, 40);
                        case 2:
                            prefs.setSolvedCount(2, 40);
                        case 1:
                            prefs.setSolvedCount(1, 40);
                            // The only break in the chain; it ends the fall-through once level 1
                            // has been written.
                            break;
                        default:
                    }
                }
                break;
            case R.id.btn_test6://  重置进度
                // Zeroes solved counts for levels 1 to 8 and locks levels 4 to 8. Later levels,
                // the unlock flags of levels 1 to 3, gold and all other keys are left as they are.
                prefs.setSolvedCount(1, 0);
                prefs.setSolvedCount(2, 0);
                prefs.setSolvedCount(3, 0);
                prefs.setSolvedCount(4, 0);
                prefs.setSolvedCount(5, 0);
                prefs.setSolvedCount(6, 0);
                prefs.setSolvedCount(7, 0);
                prefs.setSolvedCount(8, 0);
                prefs.setLevelUnlocked(4, false);
                prefs.setLevelUnlocked(5, false);
                prefs.setLevelUnlocked(6, false);
                prefs.setLevelUnlocked(7, false);
                prefs.setLevelUnlocked(8, false);
                break;
            case R.id.btn_test7:
                prefs.setVipActive();
                break;
        }
    }
}
