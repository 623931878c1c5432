/*
 * Profile screen for the user whose id arrives in the USER_ID intent extra. It loads the profile
 * through RequestApi and shows three pages in a ViewPager: two UserCenterFragment tabs and a
 * DonateHistoryListFragment. Tab taps and page swipes both go through selectTab to recolor the
 * labels. The fragments list reaches TabPagerAdapter through getFragments, so it is filled before
 * the adapter is set.
 */
package com.fensarel.everyonelove.controller.mine;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import st.widget.circleImageView.CircleImageView;

import unnamed.ScreenUtils;
import unnamed.LoadingDrawable;
import unnamed.TabPagerAdapter;
import unnamed.TabPageChangeListener;
import unnamed.UserProfileCallback;
import unnamed.RequestApi;

public class UserCenterActivity extends BaseExitActivity implements View.OnClickListener {

	/**
	 * The title count also sets the cursor width, one slot per tab.
	 */
	public String[] mTabTitles = { "送出的宝贝", "收到的宝贝", "捐赠纪录" };
	public static final String USER_ID = "userID";

	private ProgressBar progressBar;
	private ViewPager viewPager;
	private ImageView cursorImageView;
	private TextView receivedTab;
	private TextView sentTab;
	private TextView donateTab;
	/**
	 * One tab's share of the screen width, set in initView.
	 */
	private int cursorWidth; // 滚动条的宽

	private CircleImageView userAvatar;
	private ImageView levelIcon;
	private List<Fragment> fragments = new ArrayList<Fragment>();
	private int currentTab = 0;

	// Accessor used by the pager adapter
	public static List<Fragment> getFragments(UserCenterActivity activity) {
		return activity.fragments;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_user_center;
	}

	@Override
	protected void initView() {
		bindClickIds(new int[] { R.id.imgbtn_action_back });

		progressBar = findView(R.id.progressbar);
		LoadingDrawable.Builder builder = new LoadingDrawable.Builder(this);
		DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator();
		builder.setInterpolator(mDecelerateInterpolator).setReversed(false);
		progressBar.setIndeterminateDrawable(builder.build());

		userAvatar = findView(R.id.img_user);
		levelIcon = findView(R.id.img_level);

		viewPager = findView(R.id.vPager);

		receivedTab = findView(R.id.tv_receive);
		sentTab = findView(R.id.tv_send);
		donateTab = findView(R.id.tv_donate);

		cursorImageView = findView(R.id.cursor);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cursorImageView.getLayoutParams();
		// On a 1080-pixel-wide screen with three titles, the cursor is 360 pixels wide.
		params.width = ScreenUtils.getScreenWidth(this) / this.mTabTitles.length;
		cursorWidth = params.width;
		cursorImageView.setLayoutParams(params);

		receivedTab.setOnClickListener(new TabClickListener(0));
		sentTab.setOnClickListener(new TabClickListener(1));
		donateTab.setOnClickListener(new TabClickListener(2));

	}

	@Override
	protected void initData() {
		progressBar.setVisibility(View.VISIBLE);
		receivedTab.setText(this.mTabTitles[0]);
		sentTab.setText(this.mTabTitles[1]);
		donateTab.setText(this.mTabTitles[2]);

		// Without the extra, the id falls back to 0, and every page loads for user 0.
		long userId = getIntent().getLongExtra(USER_ID, 0L);

		loadUserInfo(userId);

		// List order is page order: index 0 is tab 0 (goods), 1 is tab 1 (orders), 2 is donations.
		// TabClickListener indexes must match it.
		fragments.add(UserCenterFragment.newInstance(userId, 0));
		fragments.add(UserCenterFragment.newInstance(userId, 1));
		fragments.add(DonateHistoryListFragment.newInstance(userId));
		FragmentManager fm = getSupportFragmentManager();
		viewPager.setAdapter(new TabPagerAdapter(this, fm));
		viewPager.setCurrentItem(0);
		// A limit of 3 covers all three pages, so switching tabs keeps the fragments alive instead
		// of rebuilding them and reloading their data.
		viewPager.setOffscreenPageLimit(3);
		// Swipes go through TabPageChangeListener, which receives this activity.
		viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
	}

	private void loadUserInfo(long userID) {
		// 获取用户基本信息
		RequestApi.fetchUserProfile(userID, new UserProfileCallback(this));
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.imgbtn_action_back:
			finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Each label's listener holds its page index, so one class serves all three tabs.
	 */
	public class TabClickListener implements View.OnClickListener {
		private int mIndex;

		public TabClickListener(int index) {
			this.mIndex = index;
		}

		@Override
		public void onClick(View v) {
			// Labels are recolored first and then the pager moves.
			UserCenterActivity.this.selectTab(mIndex);
			viewPager.setCurrentItem(mIndex);
		}
	}

	/**
	 * 高亮选中的标签
	 */
	public void selectTab(int pageNum) {
		// Indexes outside 0 to 2 leave every label's color unchanged.
		if (pageNum == 0) {
			receivedTab.setTextColor(getResources().getColor(R.color.action_blue));
			sentTab.setTextColor(getResources().getColor(R.color.black));
			donateTab.setTextColor(getResources().getColor(R.color.black));
		} else if (pageNum == 1) {
			receivedTab.setTextColor(getResources().getColor(R.color.black));
			sentTab.setTextColor(getResources().getColor(R.color.action_blue));
			donateTab.setTextColor(getResources().getColor(R.color.black));
		} else if (pageNum == 2) {
			receivedTab.setTextColor(getResources().getColor(R.color.black));
			sentTab.setTextColor(getResources().getColor(R.color.black));
			donateTab.setTextColor(getResources().getColor(R.color.action_blue));
		}
	}
}
