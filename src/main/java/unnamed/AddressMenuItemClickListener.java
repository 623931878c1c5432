/*
 * When a swipe menu item is tapped, looks up the address at that row and sends a delete request
 * for it. The reply handler removes that same object from the activity's list, refreshes the
 * adapter and broadcasts the deleted id. The tapped item's index is not read, since the menu holds
 * only the delete button.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.mine.AddressActivity;

import org.json.JSONObject;

import st.widget.swipemenuListView.SwipeMenu;
import st.widget.swipemenuListView.SwipeMenuListView;

/**
 * "删除" deletes the row's address (U.D.6); once the server agrees, the row goes and the screens
 * that hold an address (publish, order) hear "address.del" with its id.
 */
public class AddressMenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {
	final AddressActivity activity;

	public AddressMenuItemClickListener(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Captured before the request, so the reply removes this address object rather than
		// whatever row sits at this position by then.
		final UserAddress address = AddressActivity.getAddresses(activity).get(position);
		RequestApi.deleteAddress(address.addressId, new JsonResponseHandler<JSONObject>() {
			@Override
			protected void handleResult(JSONObject json) {
				if (json.optBoolean("Flag")) {
					ToastUtil.show("删除成功！");
					AddressActivity.getAddresses(activity).remove(address);
					AddressActivity.getAdapter(activity).notifyDataSetChanged();
					// This action must match the receivers' exactly, including the space.
					Intent intent = new Intent("fensarel.everyonelove .address.del");
					intent.putExtra("id", address.addressId);
					activity.sendBroadcast(intent);
				} else {
					ToastUtil.show("删除失败！");
				}
			}
		});
		return false;
	}
}
