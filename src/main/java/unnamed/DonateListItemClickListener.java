/*
 * Opens the donation detail screen for the tapped row, reading the DonationDetail at position
 * minus one from the fragment's items and passing its donationId.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.home.DonateListFragment;

public class DonateListItemClickListener implements AdapterView.OnItemClickListener {
    final DonateListFragment fragment;

    public DonateListItemClickListener(DonateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: position 1 reads index 0, position 4 reads index 3.
        DonationDetail item = (DonationDetail) DonateListFragment.getItems(fragment).get(position - 1);
        // Only a null entry is skipped; the computed index must still lie inside the list.
        if (item != null)
            Navigator.openDonateDetail(fragment.getActivity(), item.donationId);
    }
}
