/*
 * Handles the reply to creating an address. When Flag is true it toasts success and closes the
 * edit form; otherwise it toasts failure and leaves the form open for another try.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.AddressEditActivity;

import org.json.JSONObject;

/**
 * 新建地址的回调: closes the form once the server has the address.
 */
public class AddressCreateCallback extends JsonResponseHandler<JSONObject> {
	final AddressEditActivity activity;

	public AddressCreateCallback(AddressEditActivity activity) {
		super();
		this.activity = activity;
	}

	protected void handleResult(JSONObject json) {
		if (json.optBoolean("Flag")) {
			ToastUtil.show("添加成功！");
			activity.finish();
		} else {
			ToastUtil.show("添加失败！");
		}
	}
}
