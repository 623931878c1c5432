/*
 * Lists donation records for the donation history fragment. All row binding is handed to the
 * fragment's static bindItem, so this adapter only carries the fragment, the items and the layout.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.mine.DonateHistoryListFragment;

import java.util.List;

public class DonateHistoryAdapter extends BaseListAdapter<DonationItem> {

	final DonateHistoryListFragment fragment;

	public DonateHistoryAdapter(DonateHistoryListFragment fragment, Context context, List<DonationItem> items, int itemLayoutId) {
		super(context, items, itemLayoutId);

		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder viewHolder, DonationItem item) {
		DonateHistoryListFragment.bindItem(fragment, viewHolder, item);
	}
}
