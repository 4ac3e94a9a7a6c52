/*
 * Hands a ready-made list of page views to a ViewPager, which creates none itself: instantiateItem
 * attaches the view at that position and returns it as the page key, and destroyItem detaches it
 * again.
 */
package com.calvera.tao;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class LevelPagerAdapter extends PagerAdapter
{

	final LevelSelectActivity2 activity;
	public List pages;

	public void destroyItem(View container, int position, Object object)
	{
		((ViewPager)container).removeView((View)pages.get(position));
	}

	public void finishUpdate(View container)
	{
	}

	public int getCount()
	{
		return pages.size();
	}

	public Object instantiateItem(View container, int position)
	{
		((ViewPager)container).addView((View)pages.get(position), 0);
		return pages.get(position);
	}

	public boolean isViewFromObject(View view, Object object)
	{
		// This matches only because instantiateItem returns the very View it added.
		return view == object;
	}

	public void restoreState(Parcelable state, ClassLoader loader)
	{
	}

	public Parcelable saveState()
	{
		// Returning null means the pager has no adapter state to save or restore.
		return null;
	}

	public void startUpdate(View container)
	{
	}

	public LevelPagerAdapter(LevelSelectActivity2 activity, List pages)
	{
		super();
		this.activity = activity;
		this.pages = pages;
	}
}
