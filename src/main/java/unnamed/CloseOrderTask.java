/*
 * Handles the reply to closing an order from the order list. A null reply or a missing or false
 * "Flag" toasts a failure and stops; otherwise it toasts success and passes the order id and
 * status 10 to OrderActivity.updateOrderStatus.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

import org.json.JSONObject;

public class CloseOrderTask extends JsonResponseHandler<JSONObject> {

    final OrderActivity activity;
    final long orderId;

    public CloseOrderTask(OrderActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected void handleResult(JSONObject responseInfo) {
        if (responseInfo == null || !responseInfo.optBoolean("Flag")) {
            ToastUtil.show("关闭失败！");
            return;
        }
        ToastUtil.show("关闭成功！");
        OrderActivity.updateOrderStatus(activity, orderId, 10);
    }
}
