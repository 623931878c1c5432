/*
 * Sends a delete request for the swiped row's message; the row leaves the list only when
 * MessageDeleteCallback succeeds.
 */
package unnamed;

import com.fensarel.everyonelove.controller.message.MessageFragment;

import st.widget.swipemenuListView.SwipeMenu;
import st.widget.swipemenuListView.SwipeMenuListView;

/**
 * The swipe menu's "删除" deletes that message on the server (M.S.4).
 */
public class MenuItemClickListener implements SwipeMenuListView.OnMenuItemClickListener {

	final MessageFragment fragment;

	public MenuItemClickListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		// Here position indexes the messages directly, unlike MessageItemClickListener's, which is
		// one ahead.
		ChatMessage message = MessageFragment.getMessages(fragment).get(position);
		RequestApi.deleteMessage(message.id, new MessageDeleteCallback(fragment, message));
		return false;
	}
}
