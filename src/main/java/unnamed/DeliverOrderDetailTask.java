/*
 * Handles the reply to shipping an order from the detail screen. A true "Flag" broadcasts status 2
 * for the order under the same order-state action the other detail tasks use. Either way the
 * outcome is toasted and the detail activity finished.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

import org.json.JSONObject;

public class DeliverOrderDetailTask extends JsonResponseHandler<JSONObject> {

    final OrderDetailActivity activity;
    final long orderId;

    public DeliverOrderDetailTask(OrderDetailActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected void handleResult(JSONObject responseInfo) {
        if (responseInfo == null || !responseInfo.optBoolean("Flag")) {
            ToastUtil.show("发货失败");
        } else {
            ToastUtil.show("成功发货");
            Intent intent = new Intent();
            intent.setAction("fensarel.everyonelove.order.state");
            intent.putExtra("orderID", orderId);
            intent.putExtra("status", 2);
            activity.sendBroadcast(intent);
        }

        activity.finish();
    }
}
