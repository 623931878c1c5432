/*
 * Handles the cancel-collect response for the shown goods. On a true Flag it shows a toast, clears
 * isCollect on the activity's goods detail, broadcasts an intent carrying that goodsId and updates
 * the collect button to the not-collected state; otherwise it shows a failure toast.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

import org.json.JSONObject;

public class GoodsDetailCancelCollectCallback extends JsonResponseHandler<JSONObject> {
    final GoodsDetailActivity activity;

    public GoodsDetailCancelCollectCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(JSONObject json) {
        if (json.optBoolean("Flag")) {
            ToastUtil.show("取消收藏成功！");
            GoodsDetailActivity.getGoodsDetail(activity).isCollect = false;
            Intent intent = new Intent();
            // Sent from the activity, so any receiver registered for this action receives the
            // goodsId.
            intent.setAction("fensarel.everyonelove .collect.cancle");
            intent.putExtra("goodsId", GoodsDetailActivity.getGoodsDetail(activity).goodsId);
            activity.sendBroadcast(intent);
            GoodsDetailActivity.updateCollectButtonFor(activity, false);
        } else {
            ToastUtil.show("取消收藏失败！");
        }
    }
}
