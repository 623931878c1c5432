/*
 * Shows a paged grid of goods, filtered by the city, district and community ID from the launching
 * intent. initData resets pageIndex to 1 and calls fetchGoods, which sends one search request per
 * call with a page size of 10. CommunityLoadCallback and CommunityScrollListener receive the
 * activity. Through the static accessors they read and update pageIndex, totalCount, canLoadMore,
 * items and the adapter, and triggerFetch lets them request another page.
 */
package com.fensarel.everyonelove.controller.home;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseListAdapter;
import unnamed.CommunityListAdapter;
import unnamed.CommunityLoadCallback;
import unnamed.CommunityScrollListener;
import unnamed.Goods;
import com.loopj.android.http.RequestHandle;
import unnamed.ShopApi;

public class CommunityActivity extends BaseExitActivity implements
		OnClickListener {
	/**
	 * The values "city" and "district" are also compared against the EXTRA_TYPE string to choose
	 * the title.
	 */
	public static final String EXTRA_CITY = "city";
	public static final String EXTRA_DISTRICT = "district";
	public static final String EXTRA_TYPE = "type";
	public static final String EXTRA_COMMUNITY_ID = "communityID";

	private GridView gridView;
	private List<Goods> items = new ArrayList<Goods>();
	private BaseListAdapter<Goods> adapter;
	private String city;
	private String district;
	/**
	 * Stays 0 when the communityID extra is missing or not a number.
	 */
	private int communityId;
	/**
	 * The 1-based page that the next fetchGoods call requests.
	 */
	private int pageIndex = 1;
	private RequestHandle loadTask;
	private int totalCount;
	/**
	 * Starts false and changes only through setCanLoadMore.
	 */
	private boolean canLoadMore = false;

	public static boolean canLoadMore(CommunityActivity activity) {
		return activity.canLoadMore;
	}

	/**
	 * Returns the value just assigned, so a caller can use it inside an expression.
	 */
	public static boolean setCanLoadMore(CommunityActivity activity, boolean canLoadMore) {
		activity.canLoadMore = canLoadMore;
		return canLoadMore;
	}

	public static int getTotalCount(CommunityActivity activity) {
		return activity.totalCount;
	}

	public static int setTotalCount(CommunityActivity activity, int totalCount) {
		activity.totalCount = totalCount;
		return totalCount;
	}

	public static RequestHandle getLoadTask(CommunityActivity activity) {
		return activity.loadTask;
	}

	/** 页码加一，返回加一之前的页码 */
	public static int nextPageIndex(CommunityActivity activity) {
		return activity.pageIndex++;
	}

	public static void triggerFetch(CommunityActivity activity) {
		activity.fetchGoods();
	}

	public static int getPageIndex(CommunityActivity activity) {
		return activity.pageIndex;
	}

	public static List getItems(CommunityActivity activity) {
		return activity.items;
	}

	public static BaseListAdapter getAdapter(CommunityActivity activity) {
		return activity.adapter;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_action_back:
			 finish();
			break;
		}

	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_community;
	}

	@Override
	protected void initView() {
		bindClickIds(new int[] { R.id.imgbtn_action_back });
		// The intent must carry EXTRA_TYPE: getStringExtra returns null when it is absent, and
		// type.equals then throws. A type that matches neither value leaves the title unset.
		String type = getIntent().getStringExtra(EXTRA_TYPE);
		city = getIntent().getStringExtra(EXTRA_CITY);
		district = getIntent().getStringExtra(EXTRA_DISTRICT);

		if (type.equals(EXTRA_CITY)) {
			setActionTitle(city);
		} else if (type.equals(EXTRA_DISTRICT)) {
			setActionTitle(district);
		}
		// parseInt throws on null or non-numeric text; the exception is swallowed and communityId
		// stays 0.
		try {
			communityId = Integer.parseInt(getIntent().getStringExtra(
					EXTRA_COMMUNITY_ID));
		} catch (NumberFormatException e) {
		}
		gridView = findView(R.id.gridview);
		adapter = new CommunityListAdapter(this, this, items,
				R.layout.item_user_goodsdetails);
		gridView.setAdapter(adapter);
		// setEmptyView only toggles visibility, so the image is first added to the grid's parent
		// to be part of the hierarchy.
		ImageView emptyView = new ImageView(this);
		emptyView.setImageResource(R.drawable.list_empty);
		emptyView.setScaleType(ScaleType.CENTER_INSIDE);
		((ViewGroup) gridView.getParent()).addView(emptyView);
		gridView.setEmptyView(emptyView);
		gridView.setOnScrollListener(new CommunityScrollListener(this));
	}

	@Override
	protected void initData() {
		// Resetting to page 1 makes each initData call start from the first page.
		pageIndex = 1;
		fetchGoods();
	}

	private void fetchGoods() {
		// City and District may be null when the extras are missing. CategoryID, SortFlag and
		// GoodsType are fixed, and getLoadTask exposes the returned handle.
		Map<String, Object> paramMap = new HashMap<String, Object>();
		paramMap.put("CategoryID", 0);
		paramMap.put("City", city);
		paramMap.put("District", district);
		paramMap.put("CommunityID", communityId);
		paramMap.put("SortFlag", 0);
		paramMap.put("GoodsType", 1);
		paramMap.put("PageIndex", pageIndex);
		paramMap.put("PageSize", 10);
		loadTask = ShopApi.searchGoods(paramMap, new CommunityLoadCallback(this));
	}

}
