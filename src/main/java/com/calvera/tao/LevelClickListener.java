/*
 * Handles a tap on a level-grid button. It recovers the zero-based position from the view id and
 * refuses positions past the activity's unlockedSubLevel with a toast asking the player to finish
 * earlier levels first. Otherwise it starts GameActivity2 with "level" and "sub_level" extras.
 */
package com.calvera.tao;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

final class LevelClickListener implements View.OnClickListener {

    final LevelAdapter adapter;

    LevelClickListener(final LevelAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // With unlockedSubLevel at 2, id 10003 gives 3 >= 3 and is refused, while id 10002 opens
        // position 2.
        if (id - 10000 >= adapter.activity.unlockedSubLevel + 1) {
            Toast.makeText(adapter.activity, "需要先完成前面的关卡", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent mIntent = new Intent(adapter.activity, GameActivity2.class);
        Bundle bundle = new Bundle();
        bundle.putInt("level", adapter.activity.level);
        id -= 10000;
        bundle.putInt("sub_level", id);
        mIntent.putExtras(bundle);
        adapter.activity.startActivity(mIntent);
    }
}
