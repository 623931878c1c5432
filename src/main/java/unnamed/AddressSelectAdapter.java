/*
 * Draws the rows of AddressManageActivity's picker list. It holds the activity but draws every row
 * with AddressListAdapter.bindAddress, so both lists show addresses the same way.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.mine.AddressManageActivity;

import java.util.List;

/**
 * The rows of the address picker, drawn as in the address list.
 */
public class AddressSelectAdapter extends BaseListAdapter<UserAddress> {
	final AddressManageActivity activity;

	public AddressSelectAdapter(AddressManageActivity activity, Context context,
			List<UserAddress> list, int layoutId) {
		super(context, list, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, UserAddress address) {
		AddressListAdapter.bindAddress(holder, address);
	}
}
