/*
 * Binds each UserAddress to its row through BaseListAdapter's convert. The binding is a static
 * method, so AddressSelectAdapter draws the picker's rows the same way.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.AddressActivity;

import java.util.List;

/**
 * One address per row: receiver, phone, region and street, and a mark on the default one.
 */
public class AddressListAdapter extends BaseListAdapter<UserAddress> {
	final AddressActivity activity;

	public AddressListAdapter(AddressActivity activity, Context context,
			List<UserAddress> list, int layoutId) {
		super(context, list, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, UserAddress address) {
		bindAddress(holder, address);
	}

	/** Shared with the picker's rows (AddressSelectAdapter). */
	static void bindAddress(ViewHolder holder, UserAddress address) {
		holder.setText(R.id.tv_name, address.trueName);
		holder.setText(R.id.tv_phone, address.phone);
		// Joins the region and street parts with no separator: "A", "B", "C" and "D" show as
		// "ABCD". A null part shows as the text null.
		holder.setText(R.id.tv_address, address.province + address.city + address.district + address.address);
		// GONE, not INVISIBLE, so rows that are not the default leave no gap where the mark would
		// be.
		holder.getView(R.id.tv_default).setVisibility(address.isDefault ? View.VISIBLE : View.GONE);
	}
}
