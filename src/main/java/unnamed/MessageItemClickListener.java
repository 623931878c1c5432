/*
 * Handles a tap on a message row: maps the list position to a message, marks it read if needed and
 * opens the page it refers to.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.message.MessageFragment;

/**
 * Opens a message: an unread one is marked read, then its order (type 1) or goods (type 2) opens.
 */
public class MessageItemClickListener implements AdapterView.OnItemClickListener {

	final MessageFragment fragment;

	public MessageItemClickListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions run one ahead of the messages (the list's header row).
		ChatMessage message = MessageFragment.getMessages(fragment).get(position - 1);
		if (message.status == 0) {
			// The read request isn't awaited; the detail screen opens at once, and a msgType other
			// than 1 or 2 opens nothing.
			MessageFragment.markRead(fragment, message.id);
		}
		if (message.msgType == 1) {
			Navigator.openOrderDetail(fragment.getActivity(), message.orderId);
		} else if (message.msgType == 2) {
			Navigator.openGoodsDetail(fragment.getActivity(), message.goodsId, false);
		}
	}
}
