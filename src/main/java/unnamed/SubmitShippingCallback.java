/*
 * Reads a shipping reply. A missing reply, or a false or absent Flag, shows a failure toast.
 * Otherwise it shows a success toast and broadcasts the order id with status 2 from the fragment's
 * activity.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.mine.OrderListFragment;

import org.json.JSONObject;

/**
 * Reply to shipping (or confirming a pickup) from the order list. Status 2 goes out on the
 * order-state broadcast, which the lists apply.
 */
public class SubmitShippingCallback extends JsonResponseHandler<JSONObject> {

	final OrderListFragment fragment;
	final long orderId;

	public SubmitShippingCallback(OrderListFragment fragment, long orderId) {
		this.fragment = fragment;
		this.orderId = orderId;
	}

	@Override
	protected void handleResult(JSONObject result) {
		// optBoolean gives false when Flag is missing.
		if (result == null || !result.optBoolean("Flag")) {
			ToastUtil.show("发货失败");
			return;
		}
		ToastUtil.show("成功发货");
		Intent intent = new Intent();
		intent.setAction("fensarel.everyonelove.order.state");
		intent.putExtra("orderID", orderId);
		intent.putExtra("status", 2);
		fragment.getActivity().sendBroadcast(intent);
	}
}
