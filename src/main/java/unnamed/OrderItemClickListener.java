package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

public class OrderItemClickListener implements AdapterView.OnItemClickListener {
	final OrderActivity activity;
	public OrderItemClickListener(OrderActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of order indexes, so position 1 opens the first order and
        // position 0 would index -1.
        Order order = OrderActivity.getOrders(activity).get(position - 1);
        Navigator.openOrderDetail(view.getContext(), order.orderId);
	}
}
