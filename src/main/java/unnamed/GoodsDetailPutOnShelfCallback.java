/*
 * Response handler for putting goods up for sale: a true "Flag" in the reply sends an app
 * broadcast with the goods id and shows a success toast, and anything else shows only a failure
 * toast.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

import org.json.JSONObject;

/**
 * Handles the answer to putting the goods up for sale.
 */
public class GoodsDetailPutOnShelfCallback extends JsonResponseHandler<JSONObject> {
    final GoodsDetailActivity activity;

    public GoodsDetailPutOnShelfCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    protected void handleResult(JSONObject jsonObject) {
        // optBoolean gives false when "Flag" is missing, so a missing flag counts as failure.
        if (jsonObject.optBoolean("Flag")) {
            Intent intent = new Intent();
            // Only receivers registered for exactly this action string get the update, so a rename
            // must be made on both the sending and the receiving side.
            intent.setAction("fensarel.everyonelove.edit.success");
            // Receivers of the broadcast learn which goods changed from the goodsId extra.
            intent.putExtra("goodsId", GoodsDetailActivity.getGoodsId(activity));
            activity.sendBroadcast(intent);
            ToastUtil.show("上架成功");
        } else {
            ToastUtil.show("上架失败");
        }
    }
}
