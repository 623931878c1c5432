/*
 * Stores the user's usable love count from the UsableLoveNum field and shows it on the order
 * screen. It then recomputes the price, so the price update sees the new count.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;

import org.json.JSONObject;

public class OrderPointsCallback extends JsonResponseHandler<JSONObject> {
    final GoodsOrderInfoActivity activity;

    public OrderPointsCallback(GoodsOrderInfoActivity goodsOrderInfoActivity) {
        this.activity = goodsOrderInfoActivity;
    }

    @Override
    protected void handleResult(JSONObject object) {
        // A missing UsableLoveNum field reads as 0 through optInt.
        GoodsOrderInfoActivity.setUserLoveCount(activity, object.optInt("UsableLoveNum"));
        GoodsOrderInfoActivity.getUserLoveNumView(activity).setText(String.valueOf(GoodsOrderInfoActivity.getUserLoveCount(activity)));
        GoodsOrderInfoActivity.triggerUpdatePrice(activity);
    }
}
