/*
 * Handles the reply to saving an edited address. When Flag is true it toasts success and closes
 * the form; otherwise it toasts failure and keeps the form open.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.AddressEditActivity;

import org.json.JSONObject;

/**
 * 修改地址的回调 (the form's changes, or making it the default): closes the form once saved.
 */
public class AddressUpdateCallback extends JsonResponseHandler<JSONObject> {
	final AddressEditActivity activity;

	public AddressUpdateCallback(AddressEditActivity activity) {
		super();
		this.activity = activity;
	}

	protected void handleResult(JSONObject json) {
		if (json.optBoolean("Flag")) {
			ToastUtil.show("保存成功！");
			activity.finish();
		} else {
			ToastUtil.show("保存失败！");
		}
	}
}
