/*
 * Adapter for the donation payment record list; convert passes each row's ViewHolder and
 * DonationRecord to the activity's renderItemFor, which sets how a record row looks.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.home.DonatePayListActivity;

import java.util.List;

public class DonatePayListAdapter extends BaseListAdapter<DonationRecord> {
    final DonatePayListActivity activity;

    public DonatePayListAdapter(DonatePayListActivity activity, Context context, List originalData, int itemLayout) {
        super(context, originalData, itemLayout);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder vh, final DonationRecord item) {
        DonatePayListActivity.renderItemFor(activity, vh, item);
    }
}
