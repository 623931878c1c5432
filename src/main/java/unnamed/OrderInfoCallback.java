package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;

/**
 * Binds the loaded donation detail to the order screen.
 */
public class OrderInfoCallback extends JsonResponseHandler<DonationDetail> {
    final GoodsOrderInfoActivity activity;

    public OrderInfoCallback(GoodsOrderInfoActivity goodsOrderInfoActivity) {
        this.activity = goodsOrderInfoActivity;
    }

    @Override
    protected void handleResult(DonationDetail donationDetail) {
        GoodsOrderInfoActivity.triggerBindDonation(activity, donationDetail);
    }
}
