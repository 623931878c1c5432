/*
 * Handles the reply to a receipt confirmation. A true Flag field moves the order to status 9, the
 * success state in OrderAdapter, while false or a missing field only shows a failure toast.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

import org.json.JSONObject;

public class ReceiveConfirmCallback extends JsonResponseHandler<JSONObject> {
	final OrderActivity activity;
	final long orderId;
	
	public ReceiveConfirmCallback(OrderActivity activity, long orderId) {
		this.activity = activity;
		this.orderId = orderId;
	}
	
    @Override
    protected void handleResult(JSONObject result) {
        if (result.optBoolean("Flag")) {
            ToastUtil.show("成功确认收货");
            OrderActivity.updateOrderStatus(activity, orderId, 9);
        } else {
            ToastUtil.show("确认收货失败");
        }
    }
}
