/*
 * Handles the password-reset reply: progress is dismissed on every path, a true Flag shows a toast
 * and finishes the screen, and anything else shows a toast and stays.
 */
package unnamed;

import com.fensarel.everyonelove.controller.RegisterActivity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The reply to resetting a forgotten password with an SMS code (U.A.14): back to the log-in.
 */
public class ResetPasswordHandler extends JsonResponseHandler<JSONObject> {

	final RegisterActivity activity;

	public ResetPasswordHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(JSONObject result) {
		RegisterActivity.dismissProgress(activity);
		if (result.optBoolean("Flag")) {
			ToastUtil.show("密码重置成功，请重新登录");
			activity.finish();
		} else {
			ToastUtil.show("密码重置失败");
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// Progress is dismissed before super.onFailure, so the dialog is gone whatever the base
		// class shows.
		RegisterActivity.dismissProgress(activity);
		super.onFailure(statusCode, headers, responseString, throwable);
	}
}
