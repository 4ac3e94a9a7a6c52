package com.calvera.tao;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.calvera.data.LevelProgress;

/**
 * A level's grid of 40 puzzles. unlockedSubLevel is the number solved in the level, so the puzzle
 * after the last one solved is playable and those after it are locked.
 */
public class CalveraSelectActivity extends Activity {
	int level;
	int unlockedSubLevel;
	private LevelAdapter adapter;
	private LevelProgress prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.calvera_select);
		level = getIntent().getIntExtra("level", 1);
		prefs = new LevelProgress(this);
		adapter = new LevelAdapter(this, this);
		((GridView) findViewById(R.id.grid)).setAdapter(adapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read again on each return from a puzzle, so the grid shows the new count.
		unlockedSubLevel = prefs.getSolvedCount(level);
		adapter.notifyDataSetChanged();
	}
}
