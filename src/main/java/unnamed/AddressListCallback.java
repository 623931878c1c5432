/*
 * Loads addresses into AddressActivity. The reply clears and refills the activity's list, then
 * refreshes its adapter. onFinish hides the screen's progress bar once the request ends.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.AddressActivity;

import java.util.List;

/**
 * 地址列表加载的回调
 */
public class AddressListCallback extends JsonResponseHandler<List<UserAddress>> {
	final AddressActivity activity;

	public AddressListCallback(AddressActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The reply replaces the whole list.
	 */
	protected void handleResult(List<UserAddress> addressList) {
		AddressActivity.getAddresses(activity).clear();
		// A null reply leaves the list empty rather than keeping the old rows.
		if (addressList != null) {
			AddressActivity.getAddresses(activity).addAll(addressList);
		}
		AddressActivity.getAdapter(activity).notifyDataSetChanged();
	}

	public void onFinish() {
		super.onFinish();
		AddressActivity.getProgressBar(activity).setVisibility(View.GONE);
	}
}
