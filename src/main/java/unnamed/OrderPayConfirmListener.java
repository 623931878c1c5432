/*
 * On click, asks the server to pay an order with trade type 0 and an empty password, passing this
 * listener to the response callback, which gives it the activity and order fields.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

public class OrderPayConfirmListener implements View.OnClickListener {
    
	final OrderActivity activity;
    final Order order;
    
    public OrderPayConfirmListener(OrderActivity activity, Order order) {
    	this.activity = activity;
		this.order = order;
	}
    
    @Override
    public void onClick(View v) {
        // The response goes to OrderPayRequestCallback, which sets this order to status 1.
        OrderApi.payOrder(order.orderId, 0, "", new OrderPayRequestCallback(this));
    }
}
