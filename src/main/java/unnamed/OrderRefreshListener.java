package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

import st.widget.pullToRefresh.PullToRefreshBase;

public class OrderRefreshListener implements PullToRefreshBase.c {
	final OrderActivity activity;
	public OrderRefreshListener(OrderActivity activity) {
		this.activity = activity;
	}
	
    /**
     * Both callbacks call loadOrders on the same activity; only the boolean differs, true here and
     * false below.
     */
    @Override
    public void a() {
        OrderActivity.loadOrders(activity, true);
    }
    @Override
    public void b() {
        OrderActivity.loadOrders(activity, false);
    }
}
