/*
 * Handles the reply to shipping an order from the order list. A null or failed reply only toasts;
 * success broadcasts status 2 for the order under the order-state action.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

import org.json.JSONObject;

public class DeliverOrderTask extends JsonResponseHandler<JSONObject> {

    final OrderActivity activity;
    final long orderId;

    public DeliverOrderTask(OrderActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected void handleResult(JSONObject responseInfo) {
        if (responseInfo == null || !responseInfo.optBoolean("Flag")) {
            ToastUtil.show("发货失败");
            return;
        }

        // Unlike DeliverOrderDetailTask, no activity is finished here, so the list screen stays
        // open after shipping.
        ToastUtil.show("成功发货");
        Intent intent = new Intent();
        intent.setAction("fensarel.everyonelove.order.state");
        intent.putExtra("orderID", orderId);
        intent.putExtra("status", 2);
        activity.sendBroadcast(intent);
    }
}
