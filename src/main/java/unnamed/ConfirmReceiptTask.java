/*
 * Handles the reply to a confirm-receipt request from the detail screen. A true "Flag" broadcasts
 * status 9 for the activity's current order under the order-state action; otherwise a failure is
 * toasted. The activity is finished either way.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

import org.json.JSONObject;

public class ConfirmReceiptTask extends JsonResponseHandler<JSONObject> {

    final OrderDetailActivity activity;

    public ConfirmReceiptTask(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(JSONObject responseInfo) {

        if (responseInfo.optBoolean("Flag")) {
            ToastUtil.show("成功确认收货");

            Intent intent = new Intent();
            intent.setAction("fensarel.everyonelove.order.state");
            // The order id is read from the activity when the reply arrives, not held by this
            // task.
            intent.putExtra("orderID", OrderDetailActivity.getOrderId(activity));
            intent.putExtra("status", 9);
            activity.sendBroadcast(intent);
        } else {
            ToastUtil.show("确认收货失败");
        }

        activity.finish();
    }
}
