/*
 * Shows a pull-to-refresh, paged list of activities. initView builds the list, its empty view and
 * an adapter over the items list, and initData shows the progress bar and loads page 1. loadPage
 * keeps the page counter and hands the refresh flag to ActivityDataHandler. That handler, the
 * adapter and the listeners reach items, adapter, list and progress bar through the static
 * accessors, and the adapter draws each row through callBindItem.
 */
package com.fensarel.everyonelove.controller.home;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshListView;

import unnamed.ActivityDataHandler;
import unnamed.ActivityInfo;
import unnamed.ActivityItemClickListener;
import unnamed.ActivityListAdapter;
import unnamed.BaseListAdapter;
import unnamed.DateFormatter;
import unnamed.FragmentRefreshListener;
import unnamed.LoadingDrawable;
import unnamed.ShopApi;
import unnamed.ViewHolder;

public class ActivityFragment extends BaseFragment {

	private BaseListAdapter<ActivityInfo> adapter;
	private PullToRefreshListView refreshList;
	/**
	 * The adapter receives this list instance when it is built in initView.
	 */
	private List<ActivityInfo> items = new ArrayList<ActivityInfo>();
	/**
	 * One-based number of the most recently requested page.
	 */
	private int page;
	private ProgressBar progressBar;

	// Accessors used by the adapter, listeners and data handler
	public static List<ActivityInfo> getItems(ActivityFragment fragment) {
		return fragment.items;
	}

	public static BaseListAdapter<ActivityInfo> getAdapter(ActivityFragment fragment) {
		return fragment.adapter;
	}

	public static PullToRefreshListView getRefreshList(ActivityFragment fragment) {
		return fragment.refreshList;
	}

	public static ProgressBar getProgressBar(ActivityFragment fragment) {
		return fragment.progressBar;
	}

	public static void callBindItem(ActivityFragment fragment, ViewHolder holder, ActivityInfo item) {
		fragment.bindItem(holder, item);
	}

	public static void callLoadPage(ActivityFragment fragment, boolean refresh) {
		fragment.loadPage(refresh);
	}

	public static ActivityFragment newInstance() {
		return new ActivityFragment();
	}

	public ActivityFragment() {
		// Required empty public constructor
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_list_divider;
	}

	@Override
	protected void initView() {
		progressBar = findView(R.id.progress);
		// Spinner with a custom decelerating drawable; it stays hidden until initData shows it for
		// the first load.
		progressBar
				.setIndeterminateDrawable(new LoadingDrawable.Builder(getActivity())
						.setInterpolator(new DecelerateInterpolator()).setReversed(false).build());
		progressBar.setVisibility(View.GONE);
		refreshList = findView(R.id.pull_to_refresh_listview);
		// An image shown by the list whenever the adapter has no rows.
		ImageView emptyView = new ImageView(getActivity());
		emptyView.setImageResource(R.drawable.list_empty);
		emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		refreshList.getRefreshableView().setEmptyView(emptyView);
		refreshList.setOnRefreshListener(new FragmentRefreshListener(this));
		refreshList
				.getRefreshableView()
				.setOnItemClickListener(new ActivityItemClickListener(this));
		adapter = new ActivityListAdapter(this, getActivity(),
				items, R.layout.item_activity);
		refreshList.getRefreshableView().setAdapter(adapter);
	}

	@Override
	protected void initData() {
		progressBar.setVisibility(View.VISIBLE);
		loadPage(true);
	}

	/**
	 * Fills one row with the cover image, the title, a "begin 至 end" date range and a status
	 * label.
	 */
	private void bindItem(ViewHolder holder, ActivityInfo item) {
		holder.setImageUrl(R.id.img_cover, item.imageUrl);
		holder.setText(R.id.tv_title, item.activityName);
		String time = String.format("%s 至 %s", DateFormatter.formatDate(item.beginDate),
				DateFormatter.formatDate(item.endDate));
		holder.setText(R.id.tv_time, time);
		TextView statusView = holder.getView(R.id.tv_state);
		// Status 1 reads not started and 2 reads ongoing; any other value, such as 0 or 3, reads
		// ended.
		if (item.status == 1) {
			statusView.setText("未开始");
		} else if (item.status == 2) {
			statusView.setText("进行中");
		} else {
			statusView.setText("已结束");
		}
	}

	/**
	 * A refresh resets the counter to 1; otherwise it advances before the request. After pages 1
	 * and 2, a load-more asks for 3. The counter moves when the request is issued, not when it
	 * returns.
	 */
	private void loadPage(boolean refresh) {
		if (refresh) {
			page = 1;
		} else {
			page++;
		}
		ShopApi.loadActivities(page, new ActivityDataHandler(this,
				refresh));
	}

	/**
	 * The restart argument is ignored; this always reloads from page 1.
	 */
	public void refresh(boolean restart) {
		loadPage(true);
	}

}
