/*
 * Handles the register reply: it clears the progress dialog, stores UserID and Token in App's
 * static fields, then notifies the activity; a failed request clears the progress dialog before
 * the base failure handling.
 */
package unnamed;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.controller.RegisterActivity;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The register reply (U.A.1): the new user is logged in with the id and token it gives.
 */
public class RegisterResponseHandler extends JsonResponseHandler<JSONObject> {

	final RegisterActivity activity;

	public RegisterResponseHandler(RegisterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(JSONObject result) {
		RegisterActivity.dismissProgress(activity);
		// optString turns a missing key into "", and registerSuccess still runs.
		App.userId = result.optString("UserID");
		App.token = result.optString("Token");
		// App.userId and App.token are set before this call, so registerSuccess can read them.
		RegisterActivity.registerSuccess(activity);
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		RegisterActivity.dismissProgress(activity);
		super.onFailure(statusCode, headers, responseString, throwable);
	}
}
