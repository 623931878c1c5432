/*
 * Handles the server's answer to closing an order. A null reply or a false or missing Flag only
 * shows a failure toast. Otherwise the fragment is told to set the status of the order with the
 * orderId captured at creation to 10.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderListFragment;

import org.json.JSONObject;

/**
 * Reply to closing an order from the order list: the row stays with status 10 (交易关闭).
 */
public class CloseOrderCallback extends JsonResponseHandler<JSONObject> {

	final OrderListFragment fragment;
	final long orderId;

	public CloseOrderCallback(OrderListFragment fragment, long orderId) {
		this.fragment = fragment;
		this.orderId = orderId;
	}

	@Override
	protected void handleResult(JSONObject result) {
		if (result == null || !result.optBoolean("Flag")) {
			ToastUtil.show("关闭失败！");
			return;
		}
		ToastUtil.show("关闭成功！");
		OrderListFragment.updateOrderStatus(fragment, orderId, 10);
	}
}
