/*
 * Adapts a list of orders to rows of the given layout and delegates the binding of each row to a
 * static method of OrderListFragment, so the fragment keeps all row logic.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.mine.OrderListFragment;

import java.util.List;

/**
 * Order rows of OrderListFragment; the fragment binds each row (status text and buttons).
 */
public class OrderListAdapter extends BaseListAdapter<Order> {

	final OrderListFragment fragment;

	public OrderListAdapter(OrderListFragment fragment, Context context, List<Order> orders, int layoutId) {
		super(context, orders, layoutId);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder holder, Order order) {
		OrderListFragment.bindOrderItem(fragment, holder, order);
	}
}
