/*
 * Passes each loaded address straight to PublishActivity.setAddress, without the "null" address
 * check that AddressCheckCallback makes.
 */
package unnamed;

import com.fensarel.everyonelove.controller.publish.PublishActivity;

/**
 * 地址信息加载成功的回调
 * <p/>
 * 用户的收货地址
 */
public class AddressLoadCallback extends JsonResponseHandler<UserAddress> {
	final PublishActivity activity;

	public AddressLoadCallback(PublishActivity activity) {
		super();
		this.activity = activity;
	}

	protected void handleResult(UserAddress userAddress) {
		PublishActivity.setAddress(activity, userAddress);
	}
}
