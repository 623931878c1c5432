/*
 * First-run guide screen. initView attaches a GuideAdapter to the pager while the image list is
 * still empty. initData then writes the isFirstLogin flag as false, fills the list with four
 * images and notifies the adapter of the change. The adapter can read the list through
 * getImageIds.
 */
package com.fensarel.everyonelove.controller;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.fensarel.everyonelove.R;

import java.util.ArrayList;

import unnamed.GuideAdapter;
import unnamed.PreferenceUtil;

/**
 * 首次启动应用程序的用户指南
 */
public class GuideFirstLoginActivity extends BaseExitActivity {
	private FragmentPagerAdapter pagerAdapter;
	private ViewPager viewPager;
	private ArrayList<Integer> imageIds = new ArrayList<Integer>();

	public static ArrayList<Integer> getImageIds(GuideFirstLoginActivity activity) {
		return activity.imageIds;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_guide_first_login;
	}

	@Override
	public void onBeforeContent() {
		super.onBeforeContent();
		// The guide pages are shown with the status bar tint turned off.
		disableTint();
	}

	@Override
	protected void initView() {
		this.viewPager = this.findView(R.id.view_page);
		this.viewPager.setAdapter(this.pagerAdapter = new GuideAdapter(this, getSupportFragmentManager()));
	}

	@Override
	protected void initData() {
		// The flag is written as false as soon as the guide opens, before any page is viewed or
		// the start button is pressed.
		PreferenceUtil.putBoolean(this, "isFirstLogin", false);
		imageIds.add(R.drawable.introductory_page1);
		imageIds.add(R.drawable.introductory_page2);
		imageIds.add(R.drawable.introductory_page3);
		imageIds.add(R.drawable.introductory_page4);
		this.pagerAdapter.notifyDataSetChanged();

	}
}
