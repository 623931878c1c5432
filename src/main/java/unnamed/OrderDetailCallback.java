/*
 * Passes the order detail parsed by the base JSON handler to the pay screen, which shows its
 * amount and loveNum; the target activity is fixed at construction.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.OrderPayActivity;

/**
 * Shows what a goods order costs on the pay screen: its money amount and its love.
 */
public class OrderDetailCallback extends JsonResponseHandler<OrderDetail> {

	final OrderPayActivity activity;

	public OrderDetailCallback(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(OrderDetail order) {
		OrderPayActivity.setPayAmount(activity, order.amount, order.loveNum);
	}
}
