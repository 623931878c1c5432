/*
 * Handles the server's answer to deleting an order. A true Flag shows a success toast and has the
 * fragment remove the order with the orderId captured at creation; anything else, including null,
 * only shows a failure toast.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderListFragment;

import org.json.JSONObject;

/**
 * Reply to deleting an order from the order list: the row goes only once the server agrees.
 */
public class DeleteOrderCallback extends JsonResponseHandler<JSONObject> {

	final OrderListFragment fragment;
	final long orderId;

	public DeleteOrderCallback(OrderListFragment fragment, long orderId) {
		this.fragment = fragment;
		this.orderId = orderId;
	}

	@Override
	protected void handleResult(JSONObject result) {
		if (result == null || !result.optBoolean("Flag")) {
			ToastUtil.show("删除失败！");
			return;
		}
		ToastUtil.show("删除成功！");
		OrderListFragment.removeOrder(fragment, orderId);
	}
}
