/*
 * Handles the reply to deleting an order from the order list. A null reply or a missing or false
 * "Flag" toasts a failure and stops; otherwise it toasts success and has
 * OrderActivity.removeOrderById drop the order by its id.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

import org.json.JSONObject;

public class DeleteOrderTask extends JsonResponseHandler<JSONObject> {

    final OrderActivity activity;
    final long orderId;

    public DeleteOrderTask(OrderActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected void handleResult(JSONObject responseInfo) {
        if (responseInfo == null || !responseInfo.optBoolean("Flag")) {
            ToastUtil.show("删除失败！");
            return;
        }
        ToastUtil.show("删除成功！");
        OrderActivity.removeOrderById(activity, orderId);
    }
}
