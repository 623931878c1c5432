package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.mine.DonateHistoryListFragment;

/**
 * Opens the donation detail page for the tapped history row, using the donation id of that row's
 * record.
 */
public class DonateHistoryItemClickListener implements AdapterView.OnItemClickListener {

	final DonateHistoryListFragment fragment;

	public DonateHistoryItemClickListener(DonateHistoryListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tap position is shifted down by one to index the fragment's items, so a tap at
		// position 1 reads item 0.
		DonationItem item = DonateHistoryListFragment.getItems(fragment).get(position - 1);

		if (item != null) {
			Navigator.openDonateDetail(fragment.getActivity(), item.donationId);
		}

	}
}
