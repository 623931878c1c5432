/*
 * Called when a pay type is chosen in the action sheet; it sets the activity's trade mode to 2 and
 * submits, whatever type value is passed in.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.DonatePayActivity;

public class DonatePayTypeAlipayListener implements ActionSheetDialog.Callback {
    final DonatePayActivity activity;

    public DonatePayTypeAlipayListener(DonatePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPayTypeSelected(int type) {
        DonatePayActivity.setTradeMode(activity, 2);
        DonatePayActivity.invokeSubmit(activity);
    }
}
