/*
 * Chooses which confirmation dialog an order row's button opens, from the order's status, and
 * passes the order id.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderListFragment;

/**
 * The second button of an order row: close (status 0, 1) or delete (status 9, 10).
 */
public class OrderInfoClickListener implements View.OnClickListener {

	final OrderListFragment fragment;
	final Order order;

	public OrderInfoClickListener(OrderListFragment fragment, Order order) {
		this.fragment = fragment;
		this.order = order;
	}

	@Override
	public void onClick(View v) {
		// Status is read at click time from the Order captured at bind, so a later change to that
		// object changes what the button does; any other status does nothing.
		if (order.status == 0 || order.status == 1) { // 关闭订单
			OrderListFragment.showCloseDialog(fragment, order.orderId);
		} else if (order.status == 9 || order.status == 10) { // 删除订单
			OrderListFragment.showDeleteDialog(fragment, order.orderId);
		}
	}
}
