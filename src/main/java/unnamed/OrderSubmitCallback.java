/*
 * Handles the reply to an order submission. Success opens payment for the returned OrderID,
 * broadcasts an order success event carrying the goods id and closes the order screen. Failure can
 * redirect to GuideNoLoveActivity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;
import com.fensarel.everyonelove.controller.home.GuideNoLoveActivity;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderSubmitCallback extends JsonResponseHandler<JSONObject> {
    final GoodsOrderInfoActivity activity;

    public OrderSubmitCallback(GoodsOrderInfoActivity goodsOrderInfoActivity) {
        this.activity = goodsOrderInfoActivity;
    }

    @Override
    protected void handleResult(JSONObject object) {
        // A missing OrderID reads as 0 through optLong. Payment is opened before finish is called
        // on the order screen.
        Navigator.openOrderPay(activity, object.optLong("OrderID"), 0);
        Intent intent = new Intent();
        intent.setAction("fensarel.everyonelove.order.success");
        intent.putExtra("goodsId", GoodsOrderInfoActivity.getGoodsId(activity));
        activity.sendBroadcast(intent);
        activity.finish();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        super.onFailure(statusCode, headers, responseString, throwable);
        // Only an error body that parses as JSON with code 6003 opens GuideNoLoveActivity. An
        // empty or non-JSON body stops after the base failure handling.
        if (!TextUtils.isEmpty(responseString)) {
            try {
                JSONObject json = new JSONObject(responseString);
                if ("6003".equals(json.optString("code"))) {
                    Navigator.openActivity(activity, GuideNoLoveActivity.class);
                }
            } catch (JSONException e) {
            }
        }
    }
}
