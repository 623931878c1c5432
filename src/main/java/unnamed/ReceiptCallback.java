/*
 * Handles the server's reply to a receipt confirmation for one order id captured at construction.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderListFragment;

import org.json.JSONObject;

/**
 * Reply to confirming receipt from the order list: success sets status 9 (交易成功).
 */
public class ReceiptCallback extends JsonResponseHandler<JSONObject> {

	final OrderListFragment fragment;
	final long orderId;

	public ReceiptCallback(OrderListFragment fragment, long orderId) {
		this.fragment = fragment;
		this.orderId = orderId;
	}

	@Override
	protected void handleResult(JSONObject result) {
		// A null result, or a missing or false Flag, counts as failure and leaves the order's
		// status unchanged.
		if (result != null && result.optBoolean("Flag")) {
			ToastUtil.show("成功确认收货");
			OrderListFragment.updateOrderStatus(fragment, orderId, 9);
		} else {
			ToastUtil.show("确认收货失败");
		}
	}
}
