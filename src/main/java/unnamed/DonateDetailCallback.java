/*
 * Fills the donation detail screen from the loaded DonationDetail: it reveals the share icon,
 * stores the info on the activity and only then calls refreshView, so the redraw runs after the
 * new info is set. onFinish hides the progress bar after the base handling.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.DonateDetailActivity;

public class DonateDetailCallback extends JsonResponseHandler<DonationDetail> {
    final DonateDetailActivity activity;

    public DonateDetailCallback(DonateDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(DonationDetail info) {
        DonateDetailActivity.findView(activity, R.id.img_share).setVisibility(View.VISIBLE);
        DonateDetailActivity.setDonateInfo(activity, info);
        DonateDetailActivity.refreshView(activity);
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // The bar is only changed while visible, so a later finish leaves it gone.
        if (DonateDetailActivity.getProgressBar(activity).getVisibility() == View.VISIBLE)
            DonateDetailActivity.getProgressBar(activity).setVisibility(View.GONE);
    }
}
