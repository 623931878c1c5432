/*
 * Handles the take-down response for a goods item. A true Flag broadcasts an intent with the
 * activity's goodsId and shows a success toast; a false Flag shows the failure toast. onFailure
 * shows that same failure toast after the base handling, so a request error and a rejected
 * take-down look alike to the user.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

import org.apache.http.Header;
import org.json.JSONObject;

public class GoodsDetailTakeDownCallback extends JsonResponseHandler<JSONObject> {
    final GoodsDetailActivity activity;

    public GoodsDetailTakeDownCallback(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(JSONObject json) {
        if (json.optBoolean("Flag")) {
            Intent intent = new Intent();
            // The activity stays open and no view changes here; only the broadcast and the toast
            // report the result.
            intent.setAction("fensarel.everyonelove.goods.under");
            intent.putExtra("goodsId", GoodsDetailActivity.getGoodsId(activity));
            activity.sendBroadcast(intent);
            ToastUtil.show("下架成功");
        } else {
            ToastUtil.show("下架失败");
        }
    }

    @Override
    public void onFailure(int status, Header[] headers, String errString, Throwable throwable) {
        super.onFailure(status, headers, errString, throwable);
        ToastUtil.show("下架失败");
    }
}
