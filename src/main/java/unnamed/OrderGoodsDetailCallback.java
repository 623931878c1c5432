/*
 * Hands a parsed goods detail to GoodsOrderInfoActivity.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;

/**
 * Stores the loaded goods detail on the order screen, then binds it.
 */
public class OrderGoodsDetailCallback extends JsonResponseHandler<GoodsDetail> {
    final GoodsOrderInfoActivity activity;

    public OrderGoodsDetailCallback(GoodsOrderInfoActivity goodsOrderInfoActivity) {
        this.activity = goodsOrderInfoActivity;
    }

    @Override
    protected void handleResult(GoodsDetail goodsDetail) {
        // The detail is stored first because triggerBindGoods takes only the activity and must
        // find the goods already set.
        GoodsOrderInfoActivity.setGoodsInfo(activity, goodsDetail);
        GoodsOrderInfoActivity.triggerBindGoods(activity);
    }
}
