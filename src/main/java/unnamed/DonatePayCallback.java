package unnamed;

import com.fensarel.everyonelove.controller.home.DonatePayActivity;

/**
 * Reports the outcome of an order payment.
 */
public class DonatePayCallback implements OrderPayHelper.OrderCallback {
    final DonatePayActivity activity;

    public DonatePayCallback(DonatePayActivity activity) {
        this.activity = activity;
    }

    /**
     * The order id and pay type are not read. Success closes the activity.
     */
    @Override
    public void onPaid(long orderId, int payType) {
        ToastUtil.show("支付成功！");
        activity.finish();
    }

    /**
     * Shows the failure notice and leaves the activity open.
     */
    @Override
    public void onPayFailed() {
        ToastUtil.show("支付失败！");
    }
}
