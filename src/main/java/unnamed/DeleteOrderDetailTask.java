/*
 * Handles the server's answer to deleting the order shown on the detail screen. On success it
 * broadcasts the order id, so that order lists listening for that action can drop the row, and
 * then closes the screen.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

import org.json.JSONObject;

/**
 * Reply to the delete dialog of the order detail: on success the lists drop the order and the
 * detail screen closes.
 */
public class DeleteOrderDetailTask extends JsonResponseHandler<JSONObject> {

    final OrderDetailActivity activity;

    public DeleteOrderDetailTask(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(JSONObject responseInfo) {
        // A null reply or a missing or false Flag counts as failure, and the screen stays open.
        if (responseInfo == null || !responseInfo.optBoolean("Flag")) {
            ToastUtil.show("删除失败！");
            return;
        }
        ToastUtil.show("删除成功！");
        Intent intent = new Intent();
        // Receivers must register this exact action string and read the id from the orderID extra.
        intent.setAction("fensarel.everyonelove.order.del");
        intent.putExtra("orderID", OrderDetailActivity.getOrderId(activity));
        activity.sendBroadcast(intent);
        activity.finish();
    }
}
