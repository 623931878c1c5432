package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.DonatePayActivity;

/**
 * Pays the activity's current order from the balance, as trade object 1 (a donation) with an empty password.
 */
public class DonatePayClickListener implements View.OnClickListener {
    final DonatePayActivity activity;

    public DonatePayClickListener(DonatePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OrderApi.payOrder(DonatePayActivity.getOrderId(activity), 1, "", new DonatePayResultCallback(this));
    }
}
