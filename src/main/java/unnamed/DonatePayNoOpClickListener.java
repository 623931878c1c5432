/*
 * Click listener holding a DonatePayActivity whose onClick body is empty, so a click on the view
 * it is set on does nothing.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.DonatePayActivity;

public class DonatePayNoOpClickListener implements View.OnClickListener {
    final DonatePayActivity activity;
    public DonatePayNoOpClickListener(DonatePayActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {}
}
