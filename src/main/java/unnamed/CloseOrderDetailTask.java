/*
 * Handles the server reply to closing an order from the detail screen. A true "Flag" broadcasts
 * status 10 for this order under the order-state action. A null reply or a missing or false flag
 * only toasts the failure.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

import org.json.JSONObject;

public class CloseOrderDetailTask extends JsonResponseHandler<JSONObject> {

    final OrderDetailActivity activity;
    final long orderId;

    public CloseOrderDetailTask(OrderDetailActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected void handleResult(JSONObject responseInfo) {
        if (responseInfo == null || !responseInfo.optBoolean("Flag")) {
            ToastUtil.show("关闭失败！");
        } else {
            ToastUtil.show("关闭成功！");
            Intent intent = new Intent();
            intent.setAction("fensarel.everyonelove.order.state");
            intent.putExtra("orderID", orderId);
            intent.putExtra("status", 10);
            activity.sendBroadcast(intent);
        }

        // Runs on both branches, so the detail screen closes whatever the outcome.
        activity.finish();
    }
}
