/*
 * Auto-scrolling promotion banner. newInstance packs promotion type, hideTitle and height into the
 * arguments, and onCreate unpacks them into fields. initView sizes the container, connects the
 * pager to AdvertisePagerAdapter and the line indicator, and starts auto-scroll while banners is
 * still empty. initData then requests promotions of promotionType. AdvertiseDataHandler fills
 * banners and updates the views through the static accessors.
 */
package com.fensarel.everyonelove.controller.home;

import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import java.util.ArrayList;

import st.widget.AutoScrollViewPager;
import st.widget.viewPager.LinePageIndicator;

import unnamed.ShopApi;
import unnamed.AdvertiseDataHandler;
import unnamed.AdvertisePagerAdapter;
import unnamed.Promotion;

public class AdvertiseFragment extends BaseFragment {
	private static final String KEY_HIDE_TITLE = "hideTitle";
	private static final String KEY_PROMOTION_TYPE = "promotionType";
	private static final String KEY_HEIGHT = "height";
	private AutoScrollViewPager bannerPager;
	private LinePageIndicator indicator;
	private RelativeLayout bannerContainer;
	private FragmentPagerAdapter pagerAdapter;
	private ArrayList<Promotion> banners = new ArrayList<Promotion>();
	private int bannerHeight;
	/**
	 * Defaults to true and is overwritten from the arguments in onCreate.
	 */
	public boolean hideTitle = true;
	/**
	 * Defaults to 1 and is kept only when the fragment has no arguments.
	 */
	protected int promotionType = 1;

	// 供外部回调和适配器类访问
	public static RelativeLayout getBannerContainer(AdvertiseFragment fragment) {
		return fragment.bannerContainer;
	}

	public static AutoScrollViewPager getBannerPager(AdvertiseFragment fragment) {
		return fragment.bannerPager;
	}

	public static ArrayList<Promotion> getBanners(AdvertiseFragment fragment) {
		return fragment.banners;
	}

	public static LinePageIndicator getIndicator(AdvertiseFragment fragment) {
		return fragment.indicator;
	}

	public static FragmentPagerAdapter getPagerAdapter(AdvertiseFragment fragment) {
		return fragment.pagerAdapter;
	}

	public static AdvertiseFragment newInstance(int type, boolean hideTitle,
			int height) {
		AdvertiseFragment fragment = new AdvertiseFragment();
		Bundle args = new Bundle();
		args.putBoolean(KEY_HIDE_TITLE, hideTitle);
		args.putInt(KEY_PROMOTION_TYPE, type);
		args.putInt(KEY_HEIGHT, height);
		fragment.setArguments(args);
		return fragment;
	}

	public AdvertiseFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			promotionType = getArguments().getInt(KEY_PROMOTION_TYPE);
			hideTitle = getArguments().getBoolean(KEY_HIDE_TITLE);
			// Missing keys fall back to Bundle defaults. Arguments without a height give 0, and a
			// fragment built without newInstance keeps hideTitle true, type 1 and height 0.
			bannerHeight = getArguments().getInt(KEY_HEIGHT);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_advertise;
	}

	@Override
	protected void initView() {
		bannerContainer = findView(R.id.rl_advertise);
		// The height passed to newInstance becomes the container height unchanged; the width wraps
		// its content.
		FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				bannerHeight);
		bannerContainer.setLayoutParams(containerParams);

		bannerPager = findView(R.id.view_page);
		indicator = findView(R.id.view_indicator);

		pagerAdapter = new AdvertisePagerAdapter(this, getChildFragmentManager());
		bannerPager.setAdapter(pagerAdapter);
		// Pages rotate every 5000 ms; a factor of 1 leaves the scroll duration unscaled.
		bannerPager.setInterval(5000);
		bannerPager.setScrollDurationFactor(1);
		indicator.setViewPager(bannerPager);
		bannerPager.startAutoScroll();
	}

	@Override
	protected void initData() {
		loadBanners();
	}

	/**
	 * Each call issues a new request with a new handler, so this can also be used to reload.
	 */
	protected void loadBanners() {
		ShopApi.loadPromotions(promotionType, new AdvertiseDataHandler(this));
	}
}
