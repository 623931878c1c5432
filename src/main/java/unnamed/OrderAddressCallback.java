/*
 * Passes a fetched address straight to the order screen's address handler. Unlike
 * DefaultAddressCallback, it makes no emptiness check first.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;

public class OrderAddressCallback extends JsonResponseHandler<UserAddress> {
    final GoodsOrderInfoActivity activity;

    public OrderAddressCallback(GoodsOrderInfoActivity goodsOrderInfoActivity) {
        this.activity = goodsOrderInfoActivity;
    }

    @Override
    protected void handleResult(UserAddress userAddress) {
        GoodsOrderInfoActivity.triggerApplyAddress(activity, userAddress);
    }
}
