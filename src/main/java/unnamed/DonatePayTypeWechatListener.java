package unnamed;

import com.fensarel.everyonelove.controller.home.DonatePayActivity;

/**
 * Sets trade mode 1 before submitting, because DonatePrepayCallback reads that mode. The type
 * argument is ignored.
 */
public class DonatePayTypeWechatListener implements ActionSheetDialog.Callback {
    final DonatePayActivity activity;

    public DonatePayTypeWechatListener(DonatePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayTypeSelected(int type) {
        DonatePayActivity.setTradeMode(activity, 1);
        DonatePayActivity.invokeSubmit(activity);
    }
}
