/*
 * Forwards pull gestures to loadOrders on either OrderListFragment or OrderActivity, whichever the
 * constructor received.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderActivity;
import com.fensarel.everyonelove.controller.mine.OrderListFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

public class OrderRefreshListener implements PullToRefreshBase.OnRefreshListener {
	final OrderActivity activity;
	final OrderListFragment fragment;
	/**
	 * Each constructor sets one owner and leaves the other null. Both callbacks check the fragment
	 * first, so a null fragment sends the call to the activity.
	 */
	public OrderRefreshListener(OrderActivity activity) {
		this.activity = activity;
		this.fragment = null;
	}

	public OrderRefreshListener(OrderListFragment fragment) {
		this.activity = null;
		this.fragment = fragment;
	}
	
    /**
     * Both callbacks call loadOrders on the same screen; only the boolean differs, true here and
     * false below.
     */
    @Override
    public void onPullDownToRefresh() {
        if (fragment != null) {
            OrderListFragment.loadOrders(fragment, true);
            return;
        }
        OrderActivity.loadOrders(activity, true);
    }
    @Override
    public void onPullUpToRefresh() {
        if (fragment != null) {
            OrderListFragment.loadOrders(fragment, false);
            return;
        }
        OrderActivity.loadOrders(activity, false);
    }
}
