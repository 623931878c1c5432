/*
 * On success puts a page of orders into the fragment's list and redraws it; on finish ends any
 * pull-to-refresh and hides the loading bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderListFragment;

/**
 * Loads one page of orders into OrderListFragment.
 */
public class LoadOrdersCallback extends JsonResponseHandler<PageResult<Order>> {

	final OrderListFragment fragment;

	/**
	 * 是否刷新（如果为false，则说明是下一页数据）
	 */
	final boolean refresh;

	public LoadOrdersCallback(OrderListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	protected void handleResult(PageResult<Order> data) {
		// A refresh replaces the list; a next page is appended.
		if (refresh) {
			OrderListFragment.getOrders(fragment).clear();
		}
		// addAll needs a non-null items list; an empty page leaves the rows as they were, or empty
		// after a refresh.
		OrderListFragment.getOrders(fragment).addAll(data.items);
		OrderListFragment.getAdapter(fragment).notifyDataSetChanged();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		// Both steps check first, so a finish with nothing refreshing and the bar already gone
		// changes nothing.
		if (OrderListFragment.getListView(fragment).isRefreshing()) {
			OrderListFragment.getListView(fragment).onRefreshComplete();
		}
		if (OrderListFragment.getProgressBar(fragment).getVisibility() == View.VISIBLE) {
			OrderListFragment.getProgressBar(fragment).setVisibility(View.GONE);
		}
	}
}
