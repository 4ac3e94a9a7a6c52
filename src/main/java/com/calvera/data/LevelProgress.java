/*
 * Wraps the private "userInfo" SharedPreferences file with one getter or setter per key and no
 * caching: each call fetches the preferences again, and each setter commits synchronously before
 * returning. Per-level keys are a prefix plus the level number, so level 3's solved count lives
 * under "s3". Absent keys read as 0 for counts and the version, false for flags, and 9999 for
 * gold. Solved counts and paper strips are clamped on read, not on write.
 */
package com.calvera.data;

import android.content.Context;
import android.content.SharedPreferences;

public final class LevelProgress {
	
	private  Context context;
	public LevelProgress(Context context){
		this.context = context;
	}
	
	/**
	 * No method in this class writes "xiaofeiNum", so here it only reads; the default is 0.
	 */
	public final int getXiaofeiNum(){
	    SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	    return settings.getInt("xiaofeiNum", 0);
	}
	
	public final void setGold(int num){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("gold", num);
        editor.commit();
	}
	
	/**
	 * Stores num unchanged with no upper limit; getSolvedCount clamps on read, so writing 55 and
	 * then reading gives 40.
	 */
	public final void setSolvedCount(int level, int num){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("s" + level, num);
        editor.commit();
	}
	
	public final void setLevelUnlocked(int level, boolean unlocked){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("lv" + level, unlocked);
        editor.commit();
	}
	
	/**
	 * Only values above 40 are clamped, so a stored 55 reads as 40, while 0 or a negative value
	 * passes through unchanged.
	 */
	public final int getSolvedCount(int level){
	    SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
	    int num = settings.getInt("s" + level, 0);
	    if(num > 40) num = 40;
	    return num;
	}
	
	/**
	 * Only ever writes true; no method in this class reads or clears "vipsts".
	 */
	public final void setVipActive(){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("vipsts",true);
        editor.commit();
	}
	
	/**
	 * Returns 0 until markVersionUpdated stores 110; MainMenuActivity compares the result with 110
	 * to decide whether to recopy the bundled database.
	 */
	public final int getVersion(){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        return settings.getInt("ver", 0);
	}
	
	
	public final boolean isUnlocked(int level){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        return settings.getBoolean("lv" + level, false);
	}
	
	public final void markVersionUpdated(){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("ver", 110);
        editor.commit();
	}
	
	/**
	 * The key prefix "aword_lv" is shared with setAwardClaimed, so renaming it in one method alone
	 * would make every award read as unclaimed.
	 */
	public final boolean isAwardClaimed(int level){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        return settings.getBoolean("aword_lv" + level, false);
	}

	public final int getPaperStrips(){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        int num = settings.getInt("xiaozhitiao", 0);
        // Caps the reading at 99, so MainMenuActivity's conversion at 10 gold per strip adds at
        // most 990 in one go.
        if(num > 99) num = 99;
        return num;
	}

	public final void setAwardClaimed(int level){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("aword_lv" + level, true);
        editor.commit();
	}

	public final void clearPaperStrips(){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt("xiaozhitiao", 0);
        editor.commit();
	}

	public final int getGold(){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // An absent "gold" key reads as 9999, so a fresh install starts with that balance until
        // setGold stores a value; a stored 0 then reads back as 0.
        return settings.getInt("gold", 9999);
	}

	public final boolean isAdsActive(){
        SharedPreferences settings = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        // No method in this class writes "adsts", so here it only reads; the default is false.
        return settings.getBoolean("adsts", false);
	}
}
