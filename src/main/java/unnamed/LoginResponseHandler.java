/*
 * Both outcomes first close LoginActivity's progress dialog if one is showing; success then stores
 * the session in App and preferences and calls saveAndEnter, while failure leaves the rest to the
 * base handler.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.controller.LoginActivity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The log-in reply (U.A.2): keeps the user id and token, remembers the phone number for the next
 * log-in and enters the app.
 */
public class LoginResponseHandler extends JsonResponseHandler<JSONObject> {

	final LoginActivity activity;
	final String phone;

	public LoginResponseHandler(LoginActivity activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	protected void handleResult(JSONObject result) {
		dismissProgress();
		// optString yields an empty string for a missing key, which Navigator.checkLoggedIn treats
		// as logged out.
		App.userId = result.optString("UserID");
		App.token = result.optString("Token");
		PreferenceUtil.putString(activity, "userPhone", phone);
		LoginActivity.saveAndEnter(activity);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		dismissProgress();
		super.onFailure(statusCode, headers, responseString, throwable);
	}

	private void dismissProgress() {
		DialogFragment dialog = LoginActivity.getProgressDialog(activity);
		if (dialog != null) {
			// The state-loss variant, so a reply landing after the activity saved its state
			// doesn't throw.
			dialog.dismissAllowingStateLoss();
		}
	}
}
