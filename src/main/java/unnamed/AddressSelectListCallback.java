/*
 * Works like AddressListCallback but for AddressManageActivity. The reply clears and refills the
 * picker's list, then refreshes its adapter. onFinish hides the picker's progress bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.AddressManageActivity;

import java.util.List;

/**
 * 选择地址列表加载的回调
 */
public class AddressSelectListCallback extends JsonResponseHandler<List<UserAddress>> {
	final AddressManageActivity activity;

	public AddressSelectListCallback(AddressManageActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The reply replaces the whole list.
	 */
	protected void handleResult(List<UserAddress> addressList) {
		AddressManageActivity.getAddresses(activity).clear();
		// A null reply leaves the picker empty.
		if (addressList != null) {
			AddressManageActivity.getAddresses(activity).addAll(addressList);
		}
		AddressManageActivity.getAdapter(activity).notifyDataSetChanged();
	}

	public void onFinish() {
		super.onFinish();
		AddressManageActivity.getProgressBar(activity).setVisibility(View.GONE);
	}
}
