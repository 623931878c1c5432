/*
 * Handles the server's reply to a balance payment. When Flag is true it toasts success, calls
 * OrderPayActivity.paySuccess and closes the pay screen. A null reply or a false Flag toasts
 * failure and leaves the screen open. onFinish runs the base class's onFinish first, then
 * dismisses the pay screen's progress dialog if there is one.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.OrderPayActivity;

import org.json.JSONObject;

/**
 * Reply to paying from the balance on the pay screen. A refusal (short of love or money) shows the
 * server's message through the base class and leaves the screen open.
 */
class AccountPayCallback extends JsonResponseHandler<JSONObject> {

	final OrderPayActivity activity;

	AccountPayCallback(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(JSONObject result) {
		if (result == null || !result.optBoolean("Flag")) {
			ToastUtil.show("支付失败！");
			return;
		}
		ToastUtil.show("支付成功！");
		OrderPayActivity.paySuccess(activity);
		activity.finish();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (OrderPayActivity.getProgressDialog(activity) != null) {
			OrderPayActivity.getProgressDialog(activity).dismiss();
		}
	}
}
