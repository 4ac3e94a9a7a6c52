/*
 * Buys a locked level with coins from a level-select dialog: with enough gold it unlocks the
 * level, takes the price and opens the select screen for that level, and otherwise it shows the
 * not-enough-coins dialog.
 */
package com.calvera.tao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

final class LevelUnlockDialogListener implements DialogInterface.OnClickListener
{

    final LevelSelectActivity2 activity;
    /**
     * Index of the level this dialog offers, passed both to unlockLevel and as the "level" extra
     * of the next screen.
     */
    private final int level;

    LevelUnlockDialogListener(LevelSelectActivity2 levelSelectActivity, int levelIndex)
    {
        activity = levelSelectActivity;
        level = levelIndex;
    }

    public void onClick(DialogInterface dialog, int which)
    {
        // unlocking a level costs 150 coins
        if(activity.progress.getGold() >= 150)
        {
            LevelSelectActivity2.unlockLevel(activity, level);
            // Gold is read again after unlocking and reduced by the price; for example 200 coins
            // leaves 50, and exactly 150 is enough and leaves 0.
            activity.progress.setGold(activity.progress.getGold() - 150);
            Intent intent = new Intent(activity, CalveraSelectActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("level", level);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            return;
        } else
        {
            LevelSelectActivity2.showNotEnoughCoinsDialog(activity);
            return;
        }
    }
}
