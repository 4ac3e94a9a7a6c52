/*
 * Shows a swipeable grid of level buttons, gates each level on saved progress, and pays gold for
 * completed levels. onCreate inflates six pages (a blank at each end around four level pages),
 * looks up every button, counter and lock icon, wires all buttons to onClick, sizes them from the
 * screen width, and only then creates the LevelProgress store. onResume re-reads that store on
 * every return to refresh counters and lock icons, then grants at most one completion reward. A
 * click on level N passes when level N-1 has at least 40 solved or N carries an unlock flag;
 * otherwise a dialog explains the lock, and openLevel may offer a paid unlock.
 */
package com.calvera.tao;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calvera.data.LevelProgress;
import com.umeng.analytics.MobclickAgent;

import app.util.PremiumManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is the one click listener for every level button; onClick tells them apart by view
 * id, so a new button needs both a setOnClickListener call in onCreate and a case in the switch.
 */
public class LevelSelectActivity2 extends Activity implements View.OnClickListener{
	
	private int currentLevel=0;
	private String pointsLabel="积分";
	/**
	 * Created at the end of onCreate, before onResume first reads it; the click gates, lock icons,
	 * counters and rewards all query this one object.
	 */
	LevelProgress progress;
	/**
	 * Set to this in onCreate; used as the context for the reward dialog and the swipe hint toast.
	 */
	Context activityContext;

	/**
	 * Also read by LevelPageChangeListener, which moves it off the blank end pages.
	 */
	ViewPager viewPager;
    /**
     * Holds six views in pager order: left blank, level pages 1 to 4, right blank. The same list
     * object goes to the adapter, and the page listener relies on the blanks being first and last.
     */
    List pages=new ArrayList();
    
    View leftEmptyPage;
    View levelPage1;
    View levelPage2;
    View levelPage3;
    View levelPage4;
    View rightEmptyPage;
    
    TextView coinLabel;
    
    /**
     * Progress counters; onResume writes "solved/40" into counters 1 to 22.
     */
    TextView levelText1;
    TextView levelText2;
    TextView levelText3;
    TextView levelText4;
    TextView levelText5;
    TextView levelText6;
    TextView levelText7;
    TextView levelText8;
    TextView levelText9;
    TextView levelText10;
    TextView levelText11;
    TextView levelText12;
    TextView levelText13;
    TextView levelText14;
    TextView levelText15;
    TextView levelText16;
    TextView levelText17;
    TextView levelText18;
    TextView levelText19;
    TextView levelText20;
    TextView levelText21;
    TextView levelText22;
    
    TextView levelText23;
    TextView levelText24;
    /**
     * All are sent to onClick and given the same size in onCreate.
     */
    Button levelButton1;
    Button levelButton2;
    Button levelButton3;
    Button levelButton4;
    Button levelButton5;
    Button levelButton6;
    Button levelButton7;
    Button levelButton8;
    Button levelButton9;
    Button levelButton10;
    Button levelButton11;
    Button levelButton12;
    Button levelButton13;
    Button levelButton14;
    Button levelButton15;
    Button levelButton16;
    Button levelButton17;
    Button levelButton18;
    Button levelButton19;
    Button levelButton20;
    Button levelButton21;
    Button levelButton22;
    
    Button levelButton23;
    Button levelButton24;
    String statusText;
    final Handler handler = new Handler();
    
    /**
     * Lock overlays; onResume hides icon 1 unconditionally and icon N once the same rule as the
     * click gate passes.
     */
    ImageView lockIcon1;
    ImageView lockIcon2;
    ImageView lockIcon3;
    ImageView lockIcon4;
    ImageView lockIcon5;
    ImageView lockIcon6;
    ImageView lockIcon7;
    ImageView lockIcon8;
    ImageView lockIcon9;
    ImageView lockIcon10;
    ImageView lockIcon11;
    ImageView lockIcon12;
    ImageView lockIcon13;
    ImageView lockIcon14;
    ImageView lockIcon15;
    ImageView lockIcon16;
    ImageView lockIcon17;
    ImageView lockIcon18;
    ImageView lockIcon19;
    ImageView lockIcon20;
    ImageView lockIcon21;
    ImageView lockIcon22;
    ImageView lockIcon23;
    ImageView lockIcon24;
	
	final Runnable updateTask = new UpdateTextViewRunnable(this);
	
	 @Override
	 public void onClick(View view) {
	    // The intent and bundle are built before the switch, but only the level 1 and level 2
	    // cases use them; the other levels build their own in openLevel.
	    int i=view.getId();
	    Intent intent = new Intent(this, CalveraSelectActivity.class);
	    Bundle bundle=new Bundle();
	    // Each case for level N from 2 to 22 applies one gate: go on if level N-1 has at least 40
	    // solved or N is flagged unlocked, else show the locked dialog. An id with no case matches
	    // nothing and the click has no effect.
	    switch(i){
	    case R.id.bt_level8:
	    	// Example: with level 7 at 39 solved and level 8 not flagged, the dialog shows; at 40
	    	// solved the click goes on to openLevel.
	    	if(progress.getSolvedCount(7)<40 && !progress.isUnlocked(8))
	    		showLockedDialog();
	    	else{
	    		// openLevel branches on this unlock flag alone, not on the solved count checked
	    		// above.
	    		openLevel(8, progress.isUnlocked(8));
	    	}
	    	break;
	    case R.id.bt_level9:
	    	if(progress.getSolvedCount(8)<40 && !progress.isUnlocked(9))
	    		showLockedDialog();
	    	else{
	    		openLevel(9, progress.isUnlocked(9));
	    	}
	    	break;
	    // Unlike the other gated levels, level 2 starts directly here once the gate passes instead
	    // of going through openLevel.
	    case R.id.bt_level2:
	    	if(progress.getSolvedCount(1)<40 && !progress.isUnlocked(2))
	    		showLockedDialog();
	    	else{
	    		// CalveraSelectActivity reads the level number from the "level" extra.
	    		bundle.putInt("level", 2);
	    		intent.putExtras(bundle);
	    		startActivity(intent);
	    	}
	    	break;
	    case R.id.bt_level3:
	    	if(progress.getSolvedCount(2)<40 && !progress.isUnlocked(3))
	    		showLockedDialog();
	    	else{
	    		openLevel(3, progress.isUnlocked(3));
	    	}
	    	break;
	    case R.id.bt_level4:
	    	if(progress.getSolvedCount(3)<40 && !progress.isUnlocked(4))
	    		showLockedDialog();
	    	else{
	    		openLevel(4, progress.isUnlocked(4));
	    	}
	    	break;
	    // Level 1 has no gate; a click always starts it.
	    case R.id.bt_level1:
	    	bundle.putInt("level", 1);
    		intent.putExtras(bundle);
    		startActivity(intent);
	    	break;
	    case R.id.bt_level5:
	    	if(progress.getSolvedCount(4)<40 && !progress.isUnlocked(5))
	    		showLockedDialog();
	    	else{
	    		openLevel(5, progress.isUnlocked(5));
	    	}
	    	break;
	    case R.id.bt_level6:
	    	if(progress.getSolvedCount(5)<40 && !progress.isUnlocked(6))
	    		showLockedDialog();
	    	else{
	    		openLevel(6, progress.isUnlocked(6));
	    	}
	    	break;
	    case R.id.bt_level7:
	    	if(progress.getSolvedCount(6)<40 && !progress.isUnlocked(7))
	    		showLockedDialog();
	    	else{
	    		openLevel(7, progress.isUnlocked(7));
	    	}
	    	break;
	    case R.id.bt_level10:
	    	if(progress.getSolvedCount(9)<40 && !progress.isUnlocked(10))
	    		showLockedDialog();
	    	else{
	    		openLevel(10, progress.isUnlocked(10));
	    	}
	    	break;
	    case R.id.bt_level11:
	    	if(progress.getSolvedCount(10)<40 && !progress.isUnlocked(11))
	    		showLockedDialog();
	    	else{
	    		openLevel(11, progress.isUnlocked(11));
	    	}
	    	break;
	    case R.id.bt_level12:
	    	if(progress.getSolvedCount(11)<40 && !progress.isUnlocked(12))
	    		showLockedDialog();
	    	else{
	    		openLevel(12, progress.isUnlocked(12));
	    	}
	    	break;
	    case R.id.bt_level13:
	    	if(progress.getSolvedCount(12)<40 && !progress.isUnlocked(13))
	    		showLockedDialog();
	    	else{
	    		openLevel(13, progress.isUnlocked(13));
	    	}
	    	break;
	    case R.id.bt_level14:
	    	if(progress.getSolvedCount(13)<40 && !progress.isUnlocked(14))
	    		showLockedDialog();
	    	else{
	    		openLevel(14, progress.isUnlocked(14));
	    	}
	    	break;
	    case R.id.bt_level15:
	    	if(progress.getSolvedCount(14)<40 && !progress.isUnlocked(15))
	    		showLockedDialog();
	    	else{
	    		openLevel(15, progress.isUnlocked(15));
	    	}
	    	break;
	    case R.id.bt_level16:
	    	if(progress.getSolvedCount(15)<40 && !progress.isUnlocked(16))
	    		showLockedDialog();
	    	else{
	    		openLevel(16, progress.isUnlocked(16));
	    	}
	    	break;
	    case R.id.bt_level17:
	    	if(progress.getSolvedCount(16)<40 && !progress.isUnlocked(17))
	    		showLockedDialog();
	    	else{
	    		openLevel(17, progress.isUnlocked(17));
	    	}
	    	break;
	    case R.id.bt_level18:
	    	if(progress.getSolvedCount(17)<40 && !progress.isUnlocked(18))
	    		showLockedDialog();
	    	else{
	    		openLevel(18, progress.isUnlocked(18));
	    	}
	    	break;
	    case R.id.bt_level19:
	    	if(progress.getSolvedCount(18)<40 && !progress.isUnlocked(19))
	    		showLockedDialog();
	    	else{
	    		openLevel(19, progress.isUnlocked(19));
	    	}
	    	break;
	    case R.id.bt_level20:
	    	if(progress.getSolvedCount(19)<40 && !progress.isUnlocked(20))
	    		showLockedDialog();
	    	else{
	    		openLevel(20, progress.isUnlocked(20));
	    	}
	    	break;
	    case R.id.bt_level21:
	    	if(progress.getSolvedCount(20)<40 && !progress.isUnlocked(21))
	    		showLockedDialog();
	    	else{
	    		openLevel(21, progress.isUnlocked(21));
	    	}
	    	break;
	    case R.id.bt_level22:
	    	if(progress.getSolvedCount(21)<40 && !progress.isUnlocked(22))
	    		showLockedDialog();
	    	else{
	    		openLevel(22, progress.isUnlocked(22));
	    	}
	    	break;
	    }
	 }
	 
	 //锁定关卡，现实锁定的对话框
	 private void showLockedDialog() {
		 AlertDialog.Builder b = new AlertDialog.Builder(this).setTitle("提示")
		                                .setMessage("需要先完成前面的关卡！")
		                                .setNeutralButton("知道了~", new EmptyLevelDialogListener(this));
	        b.show();
	}

	//开启关卡
	 private void openLevel(int level,boolean isUnlocked) {
		 if(isUnlocked){//关卡已经解锁
			//调标准模式
			Intent intent = new Intent(this, CalveraSelectActivity.class);
	  	    Bundle bundle=new Bundle();
			// Uses the same "level" key as the direct starts in onClick, so CalveraSelectActivity
			// gets the level number the same way on both paths.
			bundle.putInt("level", level);
			intent.putExtras(bundle);
			startActivity(intent);
			}else{//关卡未解锁
				// PremiumManager decides for this context whether a paid unlock is offered; when
				// it says no, the user gets the same dialog as a failed gate.
				if(PremiumManager.isUnlockEnabled(this)){//启动收费，提示收费解锁
					AlertDialog.Builder b = new AlertDialog.Builder(this);
					b.setTitle("提示");
					b.setMessage("您真是聪明绝伦，智勇双全。我们为您准备了更多更有趣的内容，不要再犹豫，马上解锁开始吧~~（需150金币解锁）");
					// Not cancelable, so the back key cannot close it; the user must pick one of
					// the two buttons.
					b.setCancelable(false);
					b.setPositiveButton("立即解锁", new LevelUnlockDialogListener(this,level));
					b.setNegativeButton("取消", new DismissLevelDialogListener(this));
					b.create().show();
				}else{
					showLockedDialog();
				}
			}
	}

	//标记关卡为已解锁
	static void unlockLevel(LevelSelectActivity2 activity, int level) {
		activity.progress.setLevelUnlocked(level, true);
	}


	//检测过关拿奖励
 	 private void awardPassedLevels() {
		//逐个关卡检测是否过关
			for(int i=1;i<=22;i++){
				// 通过设置过关奖励表示来确定是否已经领取，以关卡编号作为ID
				if(progress.isAwardClaimed(i)){
					continue;
				}
				if(progress.getSolvedCount(i) >= 40)	{// 已经通关
					// The claim is saved before the dialog is shown, so leaving the screen without
					// tapping a button cannot earn the same award twice.
					progress.setAwardClaimed(i);// 更新关卡奖励表示
					// Example: 100 gold becomes 106.
					progress.setGold(progress.getGold()+6);//领取金币
					AlertDialog.Builder b = new AlertDialog.Builder(activityContext);
					b.setTitle("过关啦~");
					b.setCancelable(false);
					// Levels 1 to 4 get a two-button dialog that asks for a rating; later levels
					// get a single confirm button.
					if(i<5){
					b.setMessage("恭喜您完成第"+ i +"期内容，奖励金币x6！去应用市场评价一下我们吧，我们会做的更好~~");
					b.setNegativeButton("评价我们", new RateAppListener(this));
					b.setPositiveButton("残忍的拒绝", new CloseLevelDialogListener(this));
					}else{
					b.setMessage("恭喜您完成第"+ i +"期内容，奖励金币x5！");
					b.setPositiveButton("确认", new HideLevelDialogListener(this));
					}
					b.create().show();
					// Any other completed, unclaimed levels are picked up by later calls, lowest
					// level number first.
					break;//一次只发放一个关卡的奖励
				}
			}
		}

	//金币不足，提示去免费获取金币
	static void showNotEnoughCoinsDialog(LevelSelectActivity2 activity) {
		new AlertDialog.Builder(activity).setTitle("金币不足").setCancelable(false)
				.setMessage("是否去免费获取一些金币，仅需2分钟，海量金币等你拿")
				.setPositiveButton("免费金币", new ExecuteLevelActionListener(activity))
				.setNeutralButton("稍后再说", new NoOpLevelDialogListener(activity)).show();
	}
	 
	 
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        setContentView(R.layout.tab_viewpage);
        activityContext=this;
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // The listener only reads pages when a page is selected, so registering it before the
        // pages are added is harmless.
        viewPager.setOnPageChangeListener(new LevelPageChangeListener(this));
        
        // Inflated with a null parent, so each view stays unattached until the adapter adds it to
        // the pager.
        leftEmptyPage=LayoutInflater.from(this).inflate(R.layout.level_select_content_nothing_left, null);
        // The order of these adds fixes the pager positions 0 to 5 that the page listener and
        // setCurrentItem(1) depend on.
        pages.add(leftEmptyPage);
        levelPage1=LayoutInflater.from(this).inflate(R.layout.level_select_content1, null);
        pages.add(levelPage1);
        levelPage2=LayoutInflater.from(this).inflate(R.layout.level_select_content2, null);
        pages.add(levelPage2);
        levelPage3=LayoutInflater.from(this).inflate(R.layout.level_select_content3, null);
        pages.add(levelPage3);
        levelPage4=LayoutInflater.from(this).inflate(R.layout.level_select_content4, null);
        pages.add(levelPage4);
        rightEmptyPage=LayoutInflater.from(this).inflate(R.layout.level_select_content_nothing_right, null);
        pages.add(rightEmptyPage);

        // Each level layout holds six levels: page 1 has 1 to 6, page 2 has 7 to 12, page 3 has 13
        // to 18, page 4 has 19 to 24. findViewById returns null for an id looked up on the wrong
        // page.
        levelText1 = (TextView) levelPage1.findViewById(R.id.tx_level_1);
        levelText2 = (TextView) levelPage1.findViewById(R.id.tx_level_2);
        levelText3 = (TextView) levelPage1.findViewById(R.id.tx_level_3);
        levelText4 = (TextView) levelPage1.findViewById(R.id.tx_level_4);
        levelText5 = (TextView) levelPage1.findViewById(R.id.tx_level_5);
        levelText6 = (TextView) levelPage1.findViewById(R.id.tx_level_6);
        levelText7 = (TextView) levelPage2.findViewById(R.id.tx_level_7);
        levelText8 = (TextView) levelPage2.findViewById(R.id.tx_level_8);
        levelText9 = (TextView) levelPage2.findViewById(R.id.tx_level_9);
        levelText10 = (TextView) levelPage2.findViewById(R.id.tx_level_10);
        levelText11 = (TextView) levelPage2.findViewById(R.id.tx_level_11);
        levelText12 = (TextView) levelPage2.findViewById(R.id.tx_level_12);
        levelText13 = (TextView) levelPage3.findViewById(R.id.tx_level_13);
        levelText14 = (TextView) levelPage3.findViewById(R.id.tx_level_14);
        levelText15 = (TextView) levelPage3.findViewById(R.id.tx_level_15);
        levelText16 = (TextView) levelPage3.findViewById(R.id.tx_level_16);
        levelText17 = (TextView) levelPage3.findViewById(R.id.tx_level_17);
        levelText18 = (TextView) levelPage3.findViewById(R.id.tx_level_18);
        levelText19 = (TextView) levelPage4.findViewById(R.id.tx_level_19);
        levelText20 = (TextView) levelPage4.findViewById(R.id.tx_level_20);
        levelText21 = (TextView) levelPage4.findViewById(R.id.tx_level_21);
        levelText22 = (TextView) levelPage4.findViewById(R.id.tx_level_22);
        levelText23 = (TextView) levelPage4.findViewById(R.id.tx_level_23);
        levelText24 = (TextView) levelPage4.findViewById(R.id.tx_level_24);
        lockIcon1 = (ImageView) levelPage1.findViewById(R.id.lock_level_1);
        lockIcon2 = (ImageView) levelPage1.findViewById(R.id.lock_level_2);
        lockIcon3 = (ImageView) levelPage1.findViewById(R.id.lock_level_3);
        lockIcon4 = (ImageView) levelPage1.findViewById(R.id.lock_level_4);
        lockIcon5 = (ImageView) levelPage1.findViewById(R.id.lock_level_5);
        lockIcon6 = (ImageView) levelPage1.findViewById(R.id.lock_level_6);
        lockIcon7 = (ImageView) levelPage2.findViewById(R.id.lock_level_7);
        lockIcon8 = (ImageView) levelPage2.findViewById(R.id.lock_level_8);
        lockIcon9 = (ImageView) levelPage2.findViewById(R.id.lock_level_9);
        lockIcon10 = (ImageView) levelPage2.findViewById(R.id.lock_level_10);
        lockIcon11 = (ImageView) levelPage2.findViewById(R.id.lock_level_11);
        lockIcon12 = (ImageView) levelPage2.findViewById(R.id.lock_level_12);
        lockIcon13 = (ImageView) levelPage3.findViewById(R.id.lock_level_13);
        lockIcon14 = (ImageView) levelPage3.findViewById(R.id.lock_level_14);
        lockIcon15 = (ImageView) levelPage3.findViewById(R.id.lock_level_15);
        lockIcon16 = (ImageView) levelPage3.findViewById(R.id.lock_level_16);
        lockIcon17 = (ImageView) levelPage3.findViewById(R.id.lock_level_17);
        lockIcon18 = (ImageView) levelPage3.findViewById(R.id.lock_level_18);
        lockIcon19 = (ImageView) levelPage4.findViewById(R.id.lock_level_19);
        lockIcon20 = (ImageView) levelPage4.findViewById(R.id.lock_level_20);
        lockIcon21 = (ImageView) levelPage4.findViewById(R.id.lock_level_21);
        lockIcon22 = (ImageView) levelPage4.findViewById(R.id.lock_level_22);
        lockIcon23 = (ImageView) levelPage4.findViewById(R.id.lock_level_23);
        lockIcon24 = (ImageView) levelPage4.findViewById(R.id.lock_level_24);
        levelButton1 = (Button) levelPage1.findViewById(R.id.bt_level1);
        levelButton2 = (Button) levelPage1.findViewById(R.id.bt_level2);
        levelButton3 = (Button) levelPage1.findViewById(R.id.bt_level3);
        levelButton4 = (Button) levelPage1.findViewById(R.id.bt_level4);
        levelButton5 = (Button) levelPage1.findViewById(R.id.bt_level5);
        levelButton6 = (Button) levelPage1.findViewById(R.id.bt_level6);
        levelButton7 = (Button) levelPage2.findViewById(R.id.bt_level7);
        levelButton8 = (Button) levelPage2.findViewById(R.id.bt_level8);
        levelButton9 = (Button) levelPage2.findViewById(R.id.bt_level9);
        levelButton10 = (Button) levelPage2.findViewById(R.id.bt_level10);
        levelButton11 = (Button) levelPage2.findViewById(R.id.bt_level11);
        levelButton12 = (Button) levelPage2.findViewById(R.id.bt_level12);
        levelButton13 = (Button) levelPage3.findViewById(R.id.bt_level13);
        levelButton14 = (Button) levelPage3.findViewById(R.id.bt_level14);
        levelButton15 = (Button) levelPage3.findViewById(R.id.bt_level15);
        levelButton16 = (Button) levelPage3.findViewById(R.id.bt_level16);
        levelButton17 = (Button) levelPage3.findViewById(R.id.bt_level17);
        levelButton18 = (Button) levelPage3.findViewById(R.id.bt_level18);
        levelButton19 = (Button) levelPage4.findViewById(R.id.bt_level19);
        levelButton20 = (Button) levelPage4.findViewById(R.id.bt_level20);
        levelButton21 = (Button) levelPage4.findViewById(R.id.bt_level21);
        levelButton22 = (Button) levelPage4.findViewById(R.id.bt_level22);
        levelButton23 = (Button) levelPage4.findViewById(R.id.bt_level23);
        levelButton24 = (Button) levelPage4.findViewById(R.id.bt_level24);
        
        // Every button routes to onClick on this activity, which dispatches on the view id.
        levelButton1.setOnClickListener(this);
        levelButton2.setOnClickListener(this);
        levelButton3.setOnClickListener(this);
        levelButton4.setOnClickListener(this);
        levelButton5.setOnClickListener(this);
        levelButton6.setOnClickListener(this);
        levelButton7.setOnClickListener(this);
        levelButton8.setOnClickListener(this);
        levelButton9.setOnClickListener(this);
        levelButton10.setOnClickListener(this);
        levelButton11.setOnClickListener(this);
        levelButton12.setOnClickListener(this);
        levelButton13.setOnClickListener(this);
        levelButton14.setOnClickListener(this);
        levelButton15.setOnClickListener(this);
        levelButton16.setOnClickListener(this);
        levelButton17.setOnClickListener(this);
        levelButton18.setOnClickListener(this);
        levelButton19.setOnClickListener(this);
        levelButton20.setOnClickListener(this);
        levelButton21.setOnClickListener(this);
        levelButton22.setOnClickListener(this);
        levelButton23.setOnClickListener(this);
        levelButton24.setOnClickListener(this);
        

        // The adapter gets the same list object as the field, so both see any change to pages.
        viewPager.setAdapter(new LevelPagerAdapter(this, pages));
        // Opens on the first level page rather than the blank at position 0.
        viewPager.setCurrentItem(1);
        
        Display display= getWindowManager().getDefaultDisplay();
        double ratio= 0.42;
        // Example: on a 720-pixel-wide display, w = (int)(720 × 0.42) = 302 and h = (int)(302 ×
        // 0.8) = 241, so every button gets the same 302 by 241 size.
        int w= (int) (display.getWidth()*ratio);
        int h= (int) (w*0.8);
        
        levelButton1.setWidth(w);
        levelButton1.setHeight(h);
        levelButton2.setWidth(w);
        levelButton2.setHeight(h);
        levelButton3.setWidth(w);
        levelButton3.setHeight(h);
        levelButton4.setWidth(w);
        levelButton4.setHeight(h);
        levelButton5.setWidth(w);
        levelButton5.setHeight(h);
        levelButton6.setWidth(w);
        levelButton6.setHeight(h);
        levelButton7.setWidth(w);
        levelButton7.setHeight(h);
        levelButton8.setWidth(w);
        levelButton8.setHeight(h);
        levelButton9.setWidth(w);
        levelButton9.setHeight(h);
        levelButton10.setWidth(w);
        levelButton10.setHeight(h);
        levelButton11.setWidth(w);
        levelButton11.setHeight(h);
        levelButton12.setWidth(w);
        levelButton12.setHeight(h);
        levelButton13.setWidth(w);
        levelButton13.setHeight(h);
        levelButton14.setWidth(w);
        levelButton14.setHeight(h);
        levelButton15.setWidth(w);
        levelButton15.setHeight(h);
        levelButton16.setWidth(w);
        levelButton16.setHeight(h);
        levelButton17.setWidth(w);
        levelButton17.setHeight(h);
        levelButton18.setWidth(w);
        levelButton18.setHeight(h);
        levelButton19.setWidth(w);
        levelButton19.setHeight(h);
        levelButton20.setWidth(w);
        levelButton20.setHeight(h);
        levelButton21.setWidth(w);
        levelButton21.setHeight(h);
        levelButton22.setWidth(w);
        levelButton22.setHeight(h);
        levelButton23.setWidth(w);
        levelButton23.setHeight(h);
        levelButton24.setWidth(w);
        levelButton24.setHeight(h);

        // Created last in onCreate, but still before onResume, which is the first method to read
        // it.
        progress=new LevelProgress(this);
        //第5关进度超过30时，提示可以左右滑动翻页
        if(progress.getSolvedCount(5)>30){
        	 //Toast提示
        	Toast.makeText(activityContext, "左右滑动翻页切换题库", 1000).show();
        	
        }
	}
	
	@Override
	public void onPause() {
		super.onPause();
		//统计页面
	    MobclickAgent.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		
		//提醒统计进度
		levelText1.setText(progress.getSolvedCount(1)+"/40");
		// Each counter shows the solved count over 40; for example, 12 solved shows "12/40".
		levelText2.setText(progress.getSolvedCount(2)+"/40");
		levelText3.setText(progress.getSolvedCount(3)+"/40");
		levelText4.setText(progress.getSolvedCount(4)+"/40");
		levelText5.setText(progress.getSolvedCount(5)+"/40");
		levelText6.setText(progress.getSolvedCount(6)+"/40");
		levelText7.setText(progress.getSolvedCount(7)+"/40");
		levelText8.setText(progress.getSolvedCount(8)+"/40");
		levelText9.setText(progress.getSolvedCount(9)+"/40");
		levelText10.setText(progress.getSolvedCount(10)+"/40");
		levelText11.setText(progress.getSolvedCount(11)+"/40");
		levelText12.setText(progress.getSolvedCount(12)+"/40");
		levelText13.setText(progress.getSolvedCount(13)+"/40");
		levelText14.setText(progress.getSolvedCount(14)+"/40");
		levelText15.setText(progress.getSolvedCount(15)+"/40");
		levelText16.setText(progress.getSolvedCount(16)+"/40");
		levelText17.setText(progress.getSolvedCount(17)+"/40");
		levelText18.setText(progress.getSolvedCount(18)+"/40");
		levelText19.setText(progress.getSolvedCount(19)+"/40");
		levelText20.setText(progress.getSolvedCount(20)+"/40");
		levelText21.setText(progress.getSolvedCount(21)+"/40");
		levelText22.setText(progress.getSolvedCount(22)+"/40");
		
		//关卡解锁
		lockIcon1.setVisibility(View.GONE);
		// Icons are only ever hidden here, never made visible again. The rule matches the onClick
		// gate; for example, 40 solved in level 1 hides icon 2.
		if (progress.getSolvedCount(1) >= 40 || progress.isUnlocked(2)) {
			lockIcon2.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(2) >= 40 || progress.isUnlocked(3)) {
			lockIcon3.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(3) >= 40 || progress.isUnlocked(4)) {
			lockIcon4.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(4) >= 40 || progress.isUnlocked(5)) {
			lockIcon5.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(5) >= 40 || progress.isUnlocked(6)) {
			lockIcon6.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(6) >= 40 || progress.isUnlocked(7)) {
			lockIcon7.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(7) >= 40|| progress.isUnlocked(8)) {
			lockIcon8.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(8) >= 40  || progress.isUnlocked(9)) {
			lockIcon9.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(9) >= 40 || progress.isUnlocked(10)) {
			lockIcon10.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(10) >= 40 || progress.isUnlocked(11)) {
			lockIcon11.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(11) >= 40 || progress.isUnlocked(12)) {
			lockIcon12.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(12) >= 40 || progress.isUnlocked(13)) {
			lockIcon13.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(13) >= 40 || progress.isUnlocked(14)) {
			lockIcon14.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(14) >= 40 || progress.isUnlocked(15)) {
			lockIcon15.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(15) >= 40 || progress.isUnlocked(16)) {
			lockIcon16.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(16) >= 40 || progress.isUnlocked(17)) {
			lockIcon17.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(17) >= 40 || progress.isUnlocked(18)) {
			lockIcon18.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(18) >= 40 || progress.isUnlocked(19)) {
			lockIcon19.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(19) >= 40 || progress.isUnlocked(20)) {
			lockIcon20.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(20) >= 40 || progress.isUnlocked(21)) {
			lockIcon21.setVisibility(View.GONE);
		}
		if (progress.getSolvedCount(21) >= 40 || progress.isUnlocked(22)) {
			lockIcon22.setVisibility(View.GONE);
		}

		// 检测并发放过关奖励
		awardPassedLevels();
	}
	
}
