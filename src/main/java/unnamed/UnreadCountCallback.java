/*
 * Broadcasts the reply's Count as msg_count through App.instance rather than the fragment, so no
 * attached fragment is needed. A Count that is absent or not convertible to a number gives 0.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.controller.message.MessageFragment;

import org.json.JSONObject;

/**
 * The number of unread messages (M.S.3), handed to the main screen's badge as the go.count
 * broadcast.
 */
public class UnreadCountCallback extends JsonResponseHandler<JSONObject> {

	final MessageFragment fragment;

	public UnreadCountCallback(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void handleResult(JSONObject result) {
		Intent intent = new Intent("fensarel.everyonelove.go.count");
		intent.putExtra("msg_count", result.optInt("Count"));
		App.instance.sendBroadcast(intent);
	}
}
