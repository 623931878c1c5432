/*
 * Hands the address the server returned to AddressEditActivity.setAddress, which fills the form;
 * this callback does nothing else.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.AddressEditActivity;

/**
 * 地址详情加载的回调: fills the edit form with the address.
 */
public class AddressDetailCallback extends JsonResponseHandler<UserAddress> {
	final AddressEditActivity activity;

	public AddressDetailCallback(AddressEditActivity activity) {
		super();
		this.activity = activity;
	}

	protected void handleResult(UserAddress userAddress) {
		AddressEditActivity.setAddress(activity, userAddress);
	}
}
