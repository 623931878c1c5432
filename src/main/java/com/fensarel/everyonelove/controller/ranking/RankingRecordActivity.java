/*
 * Shows one user's love-record feed in a pull-to-refresh list; the user id and name arrive as
 * intent extras. initView sets the title and wires the adapter, refresh listener and item-click
 * listener, and initData shows the progress bar and calls loadRecords. Collaborators reach the
 * list, adapter, views and page counter through the static accessors. loadRecords requests
 * whatever page is current, so callers move the counter with setPage or nextPage before reloading.
 * typeLabel turns a numeric record type into display text, and setDrawableLeft puts an icon before
 * a text view's label.
 */
package com.fensarel.everyonelove.controller.ranking;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshListView;

import unnamed.BaseListAdapter;
import unnamed.LoadingDrawable;
import unnamed.RankingRecordAdapter;
import unnamed.RankingRecordRefreshListener;
import unnamed.RankingRecordItemClickListener;
import unnamed.RankingRecordLoadCallback;
import unnamed.RequestApi;
import unnamed.Feed;

public class RankingRecordActivity extends BaseExitActivity implements View.OnClickListener {
	
	/**
	 * Intent extra keys: the user id is read as a long and the name as a string.
	 */
	public static final String EXTRA_USER_ID = "userID";
	public static final String EXTRA_USER_NAME = "userName";
	
	private ProgressBar progressBar;
	
	private PullToRefreshListView listView;
	
	private BaseListAdapter<Feed> adapter;
	
	private List<Feed> items = new ArrayList<Feed>();

	/**
	 * Current page number; loadRecords sends it as is and never changes it.
	 */
	private int page = 1;

	// Accessors used by the adapter, listeners and load callback
	public static BaseListAdapter<Feed> getAdapter(RankingRecordActivity activity) {
		return activity.adapter;
	}

	public static List<Feed> getItems(RankingRecordActivity activity) {
		return activity.items;
	}

	public static PullToRefreshListView getListView(RankingRecordActivity activity) {
		return activity.listView;
	}

	public static ProgressBar getProgressBar(RankingRecordActivity activity) {
		return activity.progressBar;
	}

	public static int getPage(RankingRecordActivity activity) {
		return activity.page;
	}

	public static void setPage(RankingRecordActivity activity, int page) {
		activity.page = page;
	}

	/**
	 * Pre-increments, so with page at 1 this stores and returns 2.
	 */
	public static int nextPage(RankingRecordActivity activity) {
		return ++activity.page;
	}

	public static void setDrawableLeft(RankingRecordActivity activity, TextView view, int resId) {
		activity.setDrawableLeft(view, resId);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_heart_record;
	}
	
	@Override
	protected void initView() {
		bindClickIds(new int[] {R.id.imgbtn_action_back});
		String name = getIntent().getStringExtra(EXTRA_USER_NAME);
		TextView tvTitle = findView(R.id.tv_action_title);
		ImageView imgShare = findView(R.id.imgbtn_action_share);
		imgShare.setVisibility(View.VISIBLE);
		imgShare.setClickable(false);
		tvTitle.setText(name + "的爱心记录");
		listView = findView(R.id.listview);
		progressBar = findView(R.id.progress);
		progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(this).
				setInterpolator(new DecelerateInterpolator()).
				setAutoStart(false).build());
		// Hidden here and made visible again in initData just before the first request.
		progressBar.setVisibility(View.GONE);
		adapter = new RankingRecordAdapter(this, this, items, R.layout.item_heart_record);
		listView.setOnRefreshListener(new RankingRecordRefreshListener(this));
		listView.getRefreshableView().setAdapter(adapter);
		listView.getRefreshableView().setOnItemClickListener(new RankingRecordItemClickListener(this));
	}
	
	@Override
	protected void initData() {
		progressBar.setVisibility(View.VISIBLE);
		loadRecords();
	}
	
	private void setDrawableLeft(TextView view, int resId) {
		Drawable drawable = getResources().getDrawable(resId);
		// setCompoundDrawables needs bounds already set, so the drawable is sized to its minimum
		// width and height first; the padding of 5 is in pixels.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		view.setCompoundDrawables(drawable, null, null, null);
		view.setCompoundDrawablePadding(5);
	}

	public void loadRecords() {
		// A missing user id extra falls back to 0.
		long uid = getIntent().getLongExtra(EXTRA_USER_ID, 0);
		long appUid;
		try {
			// Long.parseLong throws NumberFormatException for null as well as for non-numeric
			// text, so either case sends 0 as the app user id.
			appUid = Long.parseLong(App.userId);
		} catch (NumberFormatException e) {
			appUid = 0L;
		}
		RequestApi.listUserFeeds(appUid, uid, page, new RankingRecordLoadCallback(this));
	}
	

	public String typeLabel(int type, String name, long id) {
		// An empty name is replaced by a generic default before any label is built.
		if (name.isEmpty()) {
			name = "用户";
		}
		
		String label = null;
		// Types 1 to 3 embed the name and id, so type 1 with name A and id 42 yields a label
		// ending in @A(42). A type outside 0 to 8 leaves the label null.
		switch (type) {
		case 0:
			label = "平台赠送";
			break;
		case 1:
			label = "送给 @" + name + "(" + id + ")";
			break;
		case 2:
			label = "取自 @" + name + "(" + id + ")";
			break;
		case 3:
			label = "推荐 @" + name + "(" + id + ")注册成功";
			break;
		case 4:
			label = "兑换商品";
			break;
		case 5:
			label = "购买公益商品";
			break;
		case 6:
			label = "捐款";
			break;
		case 7:
			label = "捐物";
			break;
		case 8:
			label = "义拍";
			break;
		}
		return label;
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The back button is the only id registered in initView, and clicking it closes the
		// activity.
		case R.id.imgbtn_action_back:
			finish();
			break;

		default:
			break;
		}

	}
}
