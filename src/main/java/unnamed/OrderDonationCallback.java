/*
 * Forwards a donation detail parsed from a JSON reply to GoodsOrderInfoActivity, which binds it;
 * the handler keeps that activity from construction until the reply arrives.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;

/**
 * Binds the loaded donation detail to the order screen.
 */
public class OrderDonationCallback extends JsonResponseHandler<DonationDetail> {
    final GoodsOrderInfoActivity activity;

    public OrderDonationCallback(GoodsOrderInfoActivity goodsOrderInfoActivity) {
        this.activity = goodsOrderInfoActivity;
    }

    @Override
    protected void handleResult(DonationDetail donationDetail) {
        GoodsOrderInfoActivity.triggerBindDonation(activity, donationDetail);
    }
}
