/*
 * Bounces the pager off its first and last pages by selecting the neighbouring index whenever
 * either end page becomes selected.
 */
package com.calvera.tao;

import android.support.v4.view.ViewPager;

// 滑到两侧的空白页时退回相邻的关卡页
public class LevelPageChangeListener implements ViewPager.OnPageChangeListener
{

	final LevelSelectActivity2 activity;

	public void onPageScrollStateChanged(int state)
	{
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	public void onPageSelected(int position)
	{
		// With the activity's six pages, selecting 0 jumps to 1 and selecting 5 jumps to 4.
		if (position == 0)
			activity.viewPager.setCurrentItem(position + 1);
		else
		if (position == activity.pages.size() - 1)
			activity.viewPager.setCurrentItem(position - 1);
	}

	public LevelPageChangeListener(LevelSelectActivity2 activity)
	{
		this.activity = activity;
	}
}
