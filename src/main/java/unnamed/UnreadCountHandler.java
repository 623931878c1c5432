/*
 * Sends the same count broadcast as UnreadCountCallback, but from the main activity. A Count that
 * is absent or not convertible to a number goes out as 0.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.MainFragmentActivity;

import org.json.JSONObject;

/**
 * The number of unread messages (M.S.3), handed to the main screen's badge as the go.count
 * broadcast.
 */
public class UnreadCountHandler extends JsonResponseHandler<JSONObject> {

	final MainFragmentActivity activity;

	public UnreadCountHandler(MainFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(JSONObject result) {
		Intent intent = new Intent("fensarel.everyonelove.go.count");
		intent.putExtra("msg_count", result.optInt("Count"));
		activity.sendBroadcast(intent);
	}
}
