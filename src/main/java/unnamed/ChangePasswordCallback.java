/*
 * Handles the server's answer to a password change. A true Flag shows a success toast and closes
 * the reset screen; a false or missing Flag only shows a failure toast and leaves the screen open.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.ResetPasswordActivity;

import org.json.JSONObject;

/**
 * The reply to changing the password with the old one (U.A.11).
 */
public class ChangePasswordCallback extends JsonResponseHandler<JSONObject> {

	final ResetPasswordActivity activity;

	public ChangePasswordCallback(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(JSONObject result) {
		if (result.optBoolean("Flag")) {
			ToastUtil.show("密码修改成功！");
			activity.finish();
		} else {
			ToastUtil.show("密码修改失败！");
		}
	}
}
