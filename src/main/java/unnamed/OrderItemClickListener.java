/*
 * Opens order detail for a tapped row. The order is read from whichever owner the constructor
 * received: the fragment when it is set, otherwise the activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.mine.OrderActivity;
import com.fensarel.everyonelove.controller.mine.OrderListFragment;

public class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final OrderActivity activity;
	final OrderListFragment fragment;
	public OrderItemClickListener(OrderActivity activity) {
		this.activity = activity;
		this.fragment = null;
	}

	public OrderItemClickListener(OrderListFragment fragment) {
		this.activity = null;
		this.fragment = fragment;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is offset by one, so row position 3 reads index 2 of the owner's order
        // list.
        Order order = (fragment != null ? OrderListFragment.getOrders(fragment)
                : OrderActivity.getOrders(activity)).get(position - 1);
        Navigator.openOrderDetail(view.getContext(), order.orderId);
	}
}
