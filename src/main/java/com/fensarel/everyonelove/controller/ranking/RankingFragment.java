/*
 * Shows a paged ranking list with pull-to-refresh. initView builds the views and wires the refresh
 * listener, item-click listener and adapter, each of which is handed this fragment; initData then
 * shows the progress bar and requests page 1. Those collaborators reach back through the public
 * static accessors to read the shared item list, adapter and views, to bind rows, or to start
 * another load. The page counter is the only request state: it is reset to 1 on refresh and
 * advanced for each further load.
 */
package com.fensarel.everyonelove.controller.ranking;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import st.widget.circleImageView.CircleImageView;
import st.widget.pullToRefresh.PullToRefreshSwipeListView;

import unnamed.BaseListAdapter;
import unnamed.ViewHolder;
import unnamed.LoadingDrawable;
import unnamed.RankingRefreshListener;
import unnamed.RankingAdapter;
import unnamed.RankingItemClickListener;
import unnamed.RankingButtonClickListener;
import unnamed.RankingLoadCallback;
import unnamed.RequestApi;
import unnamed.RankingItem;
import unnamed.TagResourceUtil;

public class RankingFragment extends BaseFragment {
	
	private ProgressBar progressBar;
	
	private PullToRefreshSwipeListView refreshListView;
	
	private BaseListAdapter<RankingItem> adapter;
	
	/**
	 * The same list instance is handed to the adapter and returned by getItems, so the rows come
	 * from whatever this list holds.
	 */
	private List<RankingItem> items = new ArrayList<RankingItem>();
	
	/**
	 * 1-based number of the last page requested; only loadPage changes it.
	 */
	private int page = 1;

	// Accessors used by the adapter, listeners and load callback
	public static void bindItem(RankingFragment fragment, ViewHolder holder, RankingItem item) {
		fragment.bindItemViews(holder, item);
	}

	public static BaseListAdapter<RankingItem> getAdapter(RankingFragment fragment) {
		return fragment.adapter;
	}

	public static List<RankingItem> getItems(RankingFragment fragment) {
		return fragment.items;
	}

	public static ProgressBar getProgressBar(RankingFragment fragment) {
		return fragment.progressBar;
	}

	public static PullToRefreshSwipeListView getRefreshListView(RankingFragment fragment) {
		return fragment.refreshListView;
	}

	public static void reloadPage(RankingFragment fragment, boolean isRefresh) {
		fragment.loadPage(isRefresh);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_ranking;
	}

	@Override
	protected void initView() {
		setActionTitle("排行榜");
		progressBar = findView(R.id.progress);
		progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(
				getActivity()).setInterpolator(new DecelerateInterpolator())
				.setAutoStart(false).build());
		refreshListView = findView(R.id.pull_to_refresh_listview);
		// Shown in place of the list while the adapter has no rows, scaled down to fit without
		// cropping.
		ImageView emptyImage = new ImageView(getActivity());
		emptyImage.setImageResource(R.drawable.list_empty);
		emptyImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		refreshListView.getRefreshableView().setEmptyView(emptyImage);
		refreshListView.setOnRefreshListener(new RankingRefreshListener(this));
		adapter = new RankingAdapter(this, getActivity(), items, R.layout.item_rink_list);
		refreshListView.getRefreshableView().setAdapter(adapter);
		refreshListView.getRefreshableView().setOnItemClickListener(new RankingItemClickListener(this));
	}

	@Override
	protected void initData() {
		// Relies on initView having already assigned progressBar; the bar is shown before the
		// first request starts.
		progressBar.setVisibility(View.VISIBLE);
		loadPage(true);
	}
	
	private void bindItemViews(ViewHolder holder, RankingItem item) {
		CircleImageView headerImage = holder.getView(R.id.img_header);
		// A new listener is made on each bind, so a click on a recycled row's avatar refers to the
		// item bound now and not to an earlier one.
		headerImage.setOnClickListener(new RankingButtonClickListener(this, item));
		holder.setImageUrl(R.id.img_header, item.headImageUrl);
		holder.setText(R.id.tv_rink, String.valueOf(item.ranking));
		holder.setText(R.id.tv_name, item.nickname);
		ImageView iconLevel = holder.getView(R.id.iv_level);
		TagResourceUtil.setLevelImage(iconLevel, item.userLevel);
		// The value is cast to int before formatting, so it shows with no decimal part.
		holder.setText(R.id.tv_love, String.valueOf((int)item.loveValue));
	}
	
	private void loadPage(boolean isRefresh) {
		// A refresh restarts at page 1, and any other call advances the counter first; for
		// example, after page 3 the next load asks for page 4.
		if (isRefresh) {
			page = 1;
		} else {
			page++;
		}
		RequestApi.listRecommendations(page, new RankingLoadCallback(this, isRefresh));
	}
}
