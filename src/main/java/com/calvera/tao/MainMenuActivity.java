/*
 * Main menu. onCreate installs the bundled database into the files directory, sizes the title and
 * buttons from the screen, shows either the shop or the help button depending on level-1 progress,
 * and converts paper strips into gold. Clicks open level select, a help popup or the Umeng
 * feedback screen, or pass the context to e.a. onResume shows the tongguan button only once level
 * 2 has 30 or more solved, and the MobclickAgent calls bracket each visible period.
 */
package com.calvera.tao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvera.data.LevelProgress;
import com.umeng.analytics.MobclickAgent;
import com.umeng.fb.NotificationType;
import com.umeng.fb.UMFeedbackService;
import com.umeng.fb.util.FeedBackListener;

import app.util.PremiumManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainMenuActivity extends Activity implements View.OnClickListener {
	Button startButton;
	Button shopButton;
	Button feedbackButton;
	Button helpButton;
	Button tongguanButton;
	ImageView titleImage;
	TextView versionText;
	LevelProgress prefs;
	View helpView;
	RelativeLayout helpLayout;
	
	private Button helpOkButton;
	
	private FeedBackListener feedbackListener;
	Context context;
	
	TextView weixinText;

	PopupWindow helpPopup = null;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Set first because updateOnlineConfig below and the shop and tongguan clicks read this
		// field.
		context = this;
		// Created before the database check, the star check and the strip conversion, all of which
		// read it.
		prefs = new LevelProgress(this);
		
		setContentView(R.layout.main);
		
		UMFeedbackService.enableNewReplyNotification(this, NotificationType.AlertDialog);
		MobclickAgent.updateOnlineConfig(context);
		
		feedbackListener = new FeedbackContactListener(this);
        UMFeedbackService.setFeedBackListener(feedbackListener);

        com.xiaoerlag.e.a(this, "YOUR_APP_KEY"); 
        com.xiaoerlag.e.a((Context) this, "1234"); 
        com.xiaoerlag.e.b("com.xiaoerlag.MdhjftGoogleActivity"); 
        com.xiaoerlag.e.a("com.xiaoerlag.MdhjftGoogleService"); 
        
        
        // Checks the same file CalveraDbHelper opens, dbFileName in the files directory.
        File dbFile = new File(getFilesDir(), dbFileName);
        
        // A missing file is always copied. An existing file is recopied only when the stored
        // version differs from 110, and 110 is then recorded so later launches skip the copy.
        if(!dbFile.exists()){
        	copyDbFromRaw();
        }else{
        	
        	if(prefs.getVersion() != 110) {
        		copyDbFromRaw();
        		prefs.markVersionUpdated();
        	}
        }
        
        titleImage = (ImageView) findViewById(R.id.main_title);

        
		startButton = (Button) this.findViewById(R.id.bt_start);
		shopButton = (Button) this.findViewById(R.id.bt_shop);
		feedbackButton = (Button) this.findViewById(R.id.bt_fankui);
		helpButton = (Button) this.findViewById(R.id.bt_help);
		versionText = (TextView) this.findViewById(R.id.txt_ver);
		
		weixinText = (TextView) this.findViewById(R.id.txt_weixin);
		
		tongguanButton = (Button) this.findViewById(R.id.btn_gameTongguan);

		startButton.setOnClickListener(this);
		shopButton.setOnClickListener(this);
		feedbackButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		this.weixinText.setOnClickListener(this);
		
		tongguanButton.setOnClickListener(this);

        Display display = getWindowManager().getDefaultDisplay();
        float w = display.getWidth();
        float h = display.getHeight();
        float ratio = h/w;
        // Screens whose height-to-width ratio lies between 1.3 and 1.35 are sized from h/1.6
        // instead of the width. At 480x640 the ratio is 1.333, so w becomes 400 and the title
        // width 360 instead of 432.
        if(ratio > 1.3 && ratio < 1.35){
        	w = (float)(h/1.6);
        }
        
        // The title height is 0.694 of its width: a width of 432 gives (int)299.808 = 299.
        int title_width = (int)(w*0.9);
        int title_height = (int)(title_width*0.694);
        titleImage.setMinimumWidth(title_width);
        titleImage.setMaxWidth(title_width);
        titleImage.setMinimumHeight(title_height);
        titleImage.setMaxHeight(title_height);
        
        // Buttons are 0.625 of w wide and 0.376 of that tall, so w = 480 gives 300 by (int)112.8 =
        // 112. The tongguan button is not sized here.
        int btn_width = (int)(w*0.625);
        int btn_height = (int)(btn_width*0.376);
        startButton.setMinimumWidth(btn_width);
        startButton.setMinimumHeight(btn_height);
        
        shopButton.setMinimumWidth(btn_width);
        shopButton.setMinimumHeight(btn_height);
        
        feedbackButton.setMinimumWidth(btn_width);
        feedbackButton.setMinimumHeight(btn_height);
        
        helpButton.setMinimumWidth(btn_width);
        helpButton.setMinimumHeight(btn_height);
     
        versionText.setText("ver " + PremiumManager.getVersionName(this));
        
        // Three or more solved in level 1 shows the shop button and hides help; fewer shows help
        // instead, so exactly one of the two is visible.
        if(PremiumManager.hasEnoughStars(this)){
        	helpButton.setVisibility(View.GONE);
        	shopButton.setVisibility(View.VISIBLE);
        }else{
        	shopButton.setVisibility(View.GONE);
        	helpButton.setVisibility(View.VISIBLE);
        }
        
        // paperStrips to Gold
        if(prefs.getPaperStrips()>0){
        	// Each strip is worth 10 gold, so 4 strips add 40. The amount is computed before
        	// clearPaperStrips resets the count, and it adds to getGold, which is 9999 if no gold
        	// was ever stored.
        	int xiaozhitiao = prefs.getPaperStrips()*10;
        	prefs.setGold(prefs.getGold()+xiaozhitiao);
        	prefs.clearPaperStrips();
			Toast.makeText(MainMenuActivity.this,
					"小纸条已转换成等量金币~ "+"金币+"+xiaozhitiao, 1000).show();
        }
	}
	
	/**
	 * Instance initializers run at construction, so this is set before onCreate reads it. It names
	 * the same file as CalveraDbHelper's DB_NAME.
	 */
	String dbFileName= "calvera.db";

	// 将 res/raw 中的数据库文件复制到应用的 files 目录
	private void copyDbFromRaw() {
		// Overwrites dbFileName in the files directory with the bytes of R.raw.bg3, since
		// MODE_PRIVATE replaces any existing file. An IOException is printed and swallowed, so the
		// caller gets no signal of failure.
		InputStream is = this.getResources().openRawResource(R.raw.bg3);
		try {
			FileOutputStream fos = this.openFileOutput(dbFileName, MODE_PRIVATE);
			byte[] mByteBuffer = new byte[is.available()];
			is.read(mByteBuffer);
			fos.write(mByteBuffer);
			fos.close();
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	
	
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.bt_start:
				this.startActivity(new Intent(this, LevelSelectActivity2.class));
				break;
			case R.id.bt_shop:
				com.xiaoerlag.e.a(context);
				break;
			case R.id.bt_help:
				
				// The popup is built on the first help click and kept; later clicks only show the
				// same instance again.
				if(helpPopup == null){
					LayoutInflater inflater = LayoutInflater.from(this);
					helpView = inflater.inflate(R.layout.help, null);
					helpLayout = (RelativeLayout)helpView.findViewById(R.id.help_lyt);
					helpOkButton = (Button)helpView.findViewById(R.id.help_ok);
					helpOkButton.setOnClickListener(new DismissMenuDialogListener(this));
					helpPopup = new PopupWindow(helpView, android.view.ViewGroup.LayoutParams.FILL_PARENT, android.view.ViewGroup.LayoutParams.FILL_PARENT);
					helpPopup.setAnimationStyle(R.style.bottom_in_animations);
					helpPopup.update();
				}
				helpPopup.showAtLocation((View) findViewById(R.id.main_menu_lyt), Gravity.CENTER_VERTICAL, 0, 0);
				break;
			case R.id.bt_fankui:
				UMFeedbackService.openUmengFeedbackSDK(this);
				break;
			case R.id.btn_gameTongguan:
				com.xiaoerlag.e.a(context);
				break;
			default:
				break;
		}
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		menu.add(0, 1, 1, "版本信息");
		menu.add(0, 2, 2, "设置");
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	protected void onDestroy() {
		// Dismisses a showing popup before the activity goes away, so its window does not outlive
		// the activity.
		if(helpPopup != null && helpPopup.isShowing()){
			helpPopup.dismiss();
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// Ids 1 and 2 match the items added in onCreateOptionsMenu. True is returned for every
		// item, including ids not handled here.
		switch (item.getItemId()) {
            case 1:
                    
            		String version  = PremiumManager.getVersionName(this);
            		AlertDialog.Builder builder = new AlertDialog.Builder(this);
            		builder.setMessage("  成语玩命猜"+version);
            		builder.setTitle("版本");
            		builder.setCancelable(false);
            		builder.setPositiveButton("确认", new DismissOnlyDialogListener());
            		builder.create().show();
            
                    break;
                    
            case 2:
            		this.startActivity(new Intent(this, SettingActivity.class));
            		break;
		}
		
		return true;
	}
	@Override
	public void onPause() {
	   super.onPause();
	   MobclickAgent.onPause(this);
	}
	@Override
	public void onResume() {
	   super.onResume();
	   MobclickAgent.onResume(this);
	   // getSolvedCount caps at 40, so any stored value from 30 up shows the button. Checking in
	   // onResume updates it on every return to this screen.
	   if(prefs.getSolvedCount(2)>=30){
		   tongguanButton.setVisibility(View.VISIBLE);
	   }else{
		   tongguanButton.setVisibility(View.GONE);
	   }
	}
}
