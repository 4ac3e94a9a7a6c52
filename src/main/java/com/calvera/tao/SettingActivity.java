/*
 * Settings screen. Clear asks for confirmation through an AlertDialog, about shows the version
 * name, back finishes, help answers opens Umeng feedback, and ten or more taps on the debug button
 * open an input dialog handled by DebugModeUnlockListener. clearSolvedCounts is a static helper
 * that zeroes stored solved counts through the activity's prefs.
 */
package com.calvera.tao;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.calvera.data.LevelProgress;
import com.umeng.fb.UMFeedbackService;

import app.util.PremiumManager;

public class SettingActivity extends Activity implements View.OnClickListener {
	private Button backButton, updateButton, clearButton, helpAnsButton,
			 activateButton, aboutButton, debugModeButton;
	
	LevelProgress prefs;
	
	private int debugTapCount = 0;

	// 清除所有关卡的星级记录
	static void clearSolvedCounts(SettingActivity activity) {
		// Runs for levels 1 to 19 only; unlock flags, gold, awards and paper strips are not
		// touched.
		for (int i = 1; i < 20; i++) {
			activity.prefs.setSolvedCount(i, 0);
		}
		Toast.makeText(activity, "数据清除成功", Toast.LENGTH_SHORT).show();
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.seeting);
		
		backButton = (Button) this.findViewById(R.id.btn_back);
		updateButton = (Button) this.findViewById(R.id.btn_update);
		clearButton = (Button) this.findViewById(R.id.btn_clear);
		helpAnsButton = (Button) this.findViewById(R.id.btn_helpAns);
		activateButton = (Button) this.findViewById(R.id.btn_jihuo);
		aboutButton = (Button) this.findViewById(R.id.btn_about);
		debugModeButton = (Button) this.findViewById(R.id.btn_debugMode);
		
		backButton.setOnClickListener(this);
		updateButton.setOnClickListener(this);
		updateButton.setOnClickListener(this);
		helpAnsButton.setOnClickListener(this);
		activateButton.setOnClickListener(this);
		aboutButton.setOnClickListener(this);
		debugModeButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);
		prefs = new LevelProgress(this);
		
		// Reset on every onCreate, so the ten taps must all land on the same activity instance; a
		// recreated activity starts counting from 0.
		debugTapCount = 0;

	}

	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_clear:
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
        		builder.setMessage("注意：您的所有答题记录都将被删除，小纸条等道具可以保留");
        		builder.setTitle("清除数据");
        		builder.setCancelable(false);
        		builder.setPositiveButton("确认", new SettingActionDialogListener(this));
        		builder.setNegativeButton("取消", new CloseSettingDialogListener(this));
        		builder.create().show();

				break;
			case R.id.btn_about:
                
        		String version  = PremiumManager.getVersionName(this);
        		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        		builder2.setMessage("成语玩命猜" + version);
        		builder2.setTitle("关于我们");
        		builder2.setCancelable(false);
        		builder2.setPositiveButton("确认", new HideSettingDialogListener(this));
        		builder2.create().show();
                
				break;
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_helpAns:
				UMFeedbackService.openUmengFeedbackSDK(this);
				break;
			case R.id.btn_debugMode:
				// The count is never reset after reaching 10, so taps 10, 11 and 12 each open a
				// new dialog.
				++debugTapCount;
				if(debugTapCount >= 10){
					AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
					LayoutInflater inflater = LayoutInflater.from(this);
					View view = inflater.inflate(R.layout.debug_input, null);
					builder3.setTitle("两只小白兔");
					builder3.setView(view);
					builder3.setPositiveButton("确认", new DebugModeUnlockListener(this, view));
	            	AlertDialog dlg3 = builder3.create();
	            	dlg3.show();
				}
				break;
		}
	}
}
