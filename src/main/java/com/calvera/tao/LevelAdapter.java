/*
 * Supplies CalveraSelectActivity with a fixed grid of 40 buttons labelled 1 to 40. Each button's
 * background shows whether its zero-based position lies beyond the activity's unlockedSubLevel,
 * and a LevelClickListener handles its taps.
 */
package com.calvera.tao;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

final class LevelAdapter extends BaseAdapter {

    final CalveraSelectActivity activity;
	
	private Context context;

    public LevelAdapter(final CalveraSelectActivity activity, Context c) {
        super();
        this.activity = activity;
        context = c;
    }

	@Override
	public final int getCount() {
		return 40;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Button btn;
		if(convertView == null){
			btn = new Button(context);
		}else{
			btn = (Button) convertView;
		}
		
		// With unlockedSubLevel at 2, positions 0 to 2 get itembg1 and positions 3 and up get
		// itembg2.
		if(position>activity.unlockedSubLevel)
			btn.setBackgroundResource(R.drawable.itembg2);
		else
			btn.setBackgroundResource(R.drawable.itembg1);
		// LevelClickListener subtracts the same 10000 to recover the position, so the two offsets
		// must stay equal.
		btn.setId(position+10000);
		btn.setText(String.valueOf(position + 1));
		btn.setOnClickListener(new LevelClickListener(this));
		
		return btn;
	}

}
