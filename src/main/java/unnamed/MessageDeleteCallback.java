/*
 * On success removes the captured message from the list, lowers the total, redraws and asks for
 * the unread count again.
 */
package unnamed;

import com.fensarel.everyonelove.controller.message.MessageFragment;

import org.json.JSONObject;

/**
 * The server deleted the message: its row goes, and the badge is counted again.
 */
public class MessageDeleteCallback extends JsonResponseHandler<JSONObject> {

	final MessageFragment fragment;
	final ChatMessage message;

	public MessageDeleteCallback(MessageFragment fragment, ChatMessage message) {
		this.fragment = fragment;
		this.message = message;
	}

	@Override
	protected void handleResult(JSONObject result) {
		MessageFragment.getMessages(fragment).remove(message);
		// Keeping the total in step matters: MessageRefreshListener loads more only while the list
		// is shorter than it.
		MessageFragment.setTotal(fragment, MessageFragment.getTotal(fragment) - 1);
		MessageFragment.getAdapter(fragment).notifyDataSetChanged();
		RequestApi.fetchUnreadCount(new UnreadCountCallback(fragment));
	}
}
