/*
 * On success marks the matching message read locally, redraws the list and starts a fresh
 * unread-count request.
 */
package unnamed;

import com.fensarel.everyonelove.controller.message.MessageFragment;

import org.json.JSONObject;

/**
 * The server took the message as read: its row loses the unread dot and the badge is counted
 * again.
 */
public class MarkReadCallback extends JsonResponseHandler<JSONObject> {

	final MessageFragment fragment;
	final long messageId;

	public MarkReadCallback(MessageFragment fragment, long messageId) {
		this.fragment = fragment;
		this.messageId = messageId;
	}

	@Override
	protected void handleResult(JSONObject result) {
		for (ChatMessage message : MessageFragment.getMessages(fragment)) {
			// Matched by id, not position, so it still works after rows move; an id no longer
			// listed changes no row, yet the redraw and recount still happen.
			if (message.id == messageId) {
				message.status = 1;
				break;
			}
		}
		MessageFragment.getAdapter(fragment).notifyDataSetChanged();
		RequestApi.fetchUnreadCount(new UnreadCountCallback(fragment));
	}
}
