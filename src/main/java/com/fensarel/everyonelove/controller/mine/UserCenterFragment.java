/*
 * One user-center tab: a grid of the user's goods when tabId is 0, or of their orders for any
 * other tabId, fetched page by page. newInstance stores userId and tabId, onCreate reads them,
 * initView attaches the matching adapter, and loadData picks the matching request.
 * ScrollLoadListener and the load callbacks work through the static accessors: they check
 * canLoadMore and totalCount, advance page with nextPage, and then call reload. Only the latest
 * RequestHandle is kept in request.
 */
package com.fensarel.everyonelove.controller.mine;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.loopj.android.http.RequestHandle;
import unnamed.BaseListAdapter;
import unnamed.UserGoodsCallback;
import unnamed.ScrollLoadListener;
import unnamed.UserCenterPhotoAdapter;
import unnamed.UserCenterTagAdapter;
import unnamed.UserOrdersCallback;
import unnamed.OrderApi;
import unnamed.RequestApi;
import unnamed.Goods;
import unnamed.Order;

public class UserCenterFragment extends BaseFragment {

	public static final String USER_ID = "userId";
	public static final String TAB_ID = "tabId";

	private GridView gridView;
	private long userId;
	private int tabId;

	/**
	 * Starts at 1 and is reset to 1 in initData; loadData always requests the current value.
	 */
	private int page = 1;
	private List<Order> orders = new ArrayList<Order>();
	private List<Goods> goods = new ArrayList<Goods>();
	private BaseListAdapter<Order> ordersAdapter;
	private BaseListAdapter<Goods> goodsAdapter;
	private boolean canLoadMore = true;
	private int totalCount;
	/**
	 * Overwritten by every load, so it holds only the most recent request.
	 */
	private RequestHandle request;

	// Accessors used by the scroll listener and the load callbacks. totalCount holds the server's
	// total for this tab: loading stops once the grid shows that many items.
	public static int getTotalCount(UserCenterFragment fragment) {
		return fragment.totalCount;
	}

	public static void setTotalCount(UserCenterFragment fragment, int total) {
		fragment.totalCount = total;
	}

	public static RequestHandle getRequest(UserCenterFragment fragment) {
		return fragment.request;
	}

	public static boolean canLoadMore(UserCenterFragment fragment) {
		return fragment.canLoadMore;
	}

	public static void setCanLoadMore(UserCenterFragment fragment, boolean canLoadMore) {
		fragment.canLoadMore = canLoadMore;
	}

	/**
	 * Increments before returning, so from page 1 it returns 2. It must be called before reload,
	 * because loadData reads page.
	 */
	public static int nextPage(UserCenterFragment fragment) {
		return ++fragment.page;
	}

	public static void reload(UserCenterFragment fragment) {
		fragment.loadData();
	}

	public static List<Goods> getGoods(UserCenterFragment fragment) {
		return fragment.goods;
	}

	public static List<Order> getOrders(UserCenterFragment fragment) {
		return fragment.orders;
	}

	public static BaseListAdapter<Goods> getGoodsAdapter(UserCenterFragment fragment) {
		return fragment.goodsAdapter;
	}

	public static BaseListAdapter<Order> getOrdersAdapter(UserCenterFragment fragment) {
		return fragment.ordersAdapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Without arguments, userId and tabId stay 0, which selects the goods tab.
		if (getArguments() != null) {
			this.userId = getArguments().getLong(USER_ID);
			this.tabId = getArguments().getInt(TAB_ID);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_usercenter_gridview;
	}

	public static UserCenterFragment newInstance(long userId, int tabId) {
		UserCenterFragment fragment = new UserCenterFragment();
		Bundle data = new Bundle();
		data.putLong(USER_ID, userId);
		data.putInt(TAB_ID, tabId);
		fragment.setArguments(data);
		return fragment;
	}

	@Override
	protected void initView() {
		gridView = findView(R.id.pull_to_refresh_listview);
		gridView.setOnScrollListener(new ScrollLoadListener(this));

		// 空view
		ImageView imageView = new ImageView(getActivity());
		imageView.setImageResource(R.drawable.list_empty);
		imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// The empty image fills the grid's parent and is shown only while the attached adapter has
		// no rows.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		((ViewGroup) gridView.getParent()).addView(imageView, layoutParams);
		gridView.setEmptyView(imageView);

		// Both adapters are always created so the accessors never return null, but only the one
		// for this tab is attached to the grid.
		goodsAdapter = new UserCenterPhotoAdapter(this, getActivity(), goods, R.layout.item_user_goodsdetails);
		ordersAdapter = new UserCenterTagAdapter(this, getActivity(), orders, R.layout.item_user_goodsdetails);
		if (tabId == 0) {
			gridView.setAdapter(goodsAdapter);
		} else {
			gridView.setAdapter(ordersAdapter);
		}
	}

	@Override
	protected void initData() {
		this.page = 1;
		loadData();
	}

	private void loadData() {
		if (tabId == 0) {
			loadUserGoods(userId);
		} else {
			loadUserOrders(userId);
		}
	}

	private void loadUserOrders(long userId) {
		// Note the argument order: getUserOrders takes the user first, while listUserGoods below
		// takes the page first.
		request = OrderApi.getUserOrders(userId, page, new UserOrdersCallback(this));
	}
	private void loadUserGoods(long userID) {
		request = RequestApi.listUserGoods(page, userID, new UserGoodsCallback(this));
	}
}
