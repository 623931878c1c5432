/*
 * Handles the loaded delivery address for the publish screen. A real address goes to
 * PublishActivity.setAddress, while a missing one is replaced on screen by a prompt.
 */
package unnamed;

import com.fensarel.everyonelove.controller.publish.PublishActivity;

/**
 * 地址信息加载成功的回调
 * <p/>
 * 用户的收货地址
 */
public class AddressCheckCallback extends JsonResponseHandler<UserAddress> {

	final PublishActivity activity;

	public AddressCheckCallback(PublishActivity activity) {
		super();
		this.activity = activity;
	}

	protected void handleResult(UserAddress userAddress) {
		// The address field is compared with the four-letter text "null", not with a null
		// reference.
		if (userAddress.address.equals("null")) {
			PublishActivity.getPhoneText(activity).setText("请创建默认收货地址！");
			PublishActivity.getDetailAddressText(activity).setText("");
			PublishActivity.getContactDetailText(activity).setText("");
		} else {
			PublishActivity.setAddress(activity, userAddress);
		}
	}

}
