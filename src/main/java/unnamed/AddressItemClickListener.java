/*
 * Opens AddressEditActivity from the address list. A tap on an address row passes that address's
 * addressId as EXTRA_ADDRESS_ID. Any other position, such as the header or the footer, opens the
 * form with no id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.mine.AddressActivity;
import com.fensarel.everyonelove.controller.mine.AddressEditActivity;

/**
 * A row opens its address for editing; the "添加" footer below the rows opens an empty form.
 */
public class AddressItemClickListener implements AdapterView.OnItemClickListener {
	final AddressActivity activity;

	public AddressItemClickListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions are one ahead of the addresses (the list's header row).
		int index = position - 1;
		Intent intent = new Intent(activity, AddressEditActivity.class);
		// With two addresses, position 2 gives index 1, the second address. Position 3 gives index
		// 2, which is out of range, so no id is put.
		if (index >= 0 && index < AddressActivity.getAddresses(activity).size()) {
			intent.putExtra(AddressEditActivity.EXTRA_ADDRESS_ID,
					AddressActivity.getAddresses(activity).get(index).addressId);
		}
		activity.startActivity(intent);
	}
}
