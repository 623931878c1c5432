/*
 * Adapter for the donated goods list whose convert hands each row's ViewHolder and DonationItem to
 * the activity's renderItemFor, so the row content is set by the activity.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.home.DonateGoodsListActivity;

import java.util.List;

public class DonateGoodsListAdapter extends BaseListAdapter<DonationItem> {
    final DonateGoodsListActivity activity;

    public DonateGoodsListAdapter(DonateGoodsListActivity activity, Context context, List originalData, int itemLayout) {
        super(context, originalData, itemLayout);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder vh, final DonationItem item) {
        DonateGoodsListActivity.renderItemFor(activity, vh, item);
    }
}
