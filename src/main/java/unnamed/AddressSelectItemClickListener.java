/*
 * Used when AddressManageActivity picks an address. A tap on an address row returns its addressId
 * under EXTRA_ID with RESULT_OK and closes the screen. A tap outside the address rows, such as on
 * the header, does nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.mine.AddressManageActivity;

/**
 * Returns the tapped address's id to the caller as "id", then closes.
 */
public class AddressSelectItemClickListener implements AdapterView.OnItemClickListener {
	final AddressManageActivity activity;

	public AddressSelectItemClickListener(AddressManageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are one ahead of the addresses (the list's header row).
		int index = position - 1;
		// Position 1 is the first address, so it returns getAddresses(activity).get(0).
		if (index >= 0 && index < AddressManageActivity.getAddresses(activity).size()) {
			Intent intent = new Intent();
			intent.putExtra(AddressManageActivity.EXTRA_ID,
					AddressManageActivity.getAddresses(activity).get(index).addressId);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
