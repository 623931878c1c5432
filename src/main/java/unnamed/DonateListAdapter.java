/*
 * Adapter for the donation list fragment; convert hands every row's ViewHolder and DonationDetail
 * to the fragment's renderItemFor, so the row content is set by the fragment.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.home.DonateListFragment;

import java.util.List;

public class DonateListAdapter extends BaseListAdapter<DonationDetail> {
    final DonateListFragment fragment;

    public DonateListAdapter(DonateListFragment fragment, Context context, List originalData, int itemLayout) {
        super(context, originalData, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder vh, final DonationDetail item) {
        DonateListFragment.renderItemFor(fragment, vh, item);
    }
}
