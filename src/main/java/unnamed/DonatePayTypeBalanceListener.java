/*
 * Links the donation pay sheet to DonatePayActivity: a selection goes straight to submission
 * through the activity's static helpers, with no confirmation step in between.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.DonatePayActivity;

/**
 * Sets trade mode 1 before submitting, because DonatePrepayCallback reads that mode. The type
 * argument is ignored.
 */
public class DonatePayTypeBalanceListener implements ActionSheetDialog.Callback {
    final DonatePayActivity activity;

    public DonatePayTypeBalanceListener(DonatePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayTypeSelected(int type) {
        DonatePayActivity.setTradeMode(activity, 1);
        DonatePayActivity.invokeSubmit(activity);
    }
}
