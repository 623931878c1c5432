/*
 * Handles the server reply to a collect request on the goods detail screen. On success it marks
 * the goods as collected, sends a broadcast so other screens can react, and switches the collect
 * button to its collected state.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

import org.json.JSONObject;

public class CollectCallback extends JsonResponseHandler<JSONObject> {
    final GoodsDetailActivity activity;

    public CollectCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    protected void handleResult(JSONObject jsonObject) {
        // Success is read only from the Flag field. A missing field counts as failure and only
        // shows the failure toast.
        if (jsonObject.optBoolean("Flag")) {
            ToastUtil.show("收藏成功！");
            GoodsDetailActivity.getGoodsDetail(activity).isCollect = true;
            Intent intent = new Intent();
            intent.setAction("fensarel.everyonelove .collect.success");
            activity.sendBroadcast(intent);
            GoodsDetailActivity.updateCollectButtonFor(activity, true);
            return;
        }
        ToastUtil.show("收藏失败！");
    }
}
