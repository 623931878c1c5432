/*
 * Merges one page of orders into the order list screen. A refresh load replaces the activity's
 * orders, a next-page load appends to them, and the adapter is notified either way. When the
 * request finishes, any pull-to-refresh in progress is ended and the progress bar hidden.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

public class OrderListLoadTask extends JsonResponseHandler<PageResult<Order>> {

    final OrderActivity activity;

    /**
     * 是否刷新（如果为false，则说明是下一页数据）
     */
    final boolean refresh;

    public OrderListLoadTask(OrderActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    protected void handleResult(PageResult<Order> data) {
        if (refresh) {
            // Cleared only on refresh, so a next-page load keeps earlier pages, while a refresh
            // that returns no items leaves the list empty.
            OrderActivity.getOrders(activity).clear();
        }
        OrderActivity.getOrders(activity).addAll(data.items);
        OrderActivity.getAdapter(activity).notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        super.onFinish();

        if (OrderActivity.getListView(activity).isRefreshing()) {
            OrderActivity.getListView(activity).onRefreshComplete();
        }

        if (OrderActivity.getProgressBar(activity).getVisibility() == View.VISIBLE) {
            OrderActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
    }
}
