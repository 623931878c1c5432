package unnamed;

import com.fensarel.everyonelove.controller.message.MessageFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Pull down reloads the messages from page 1; pull up loads the next page while the server has
 * more than the list shows.
 */
public class MessageRefreshListener implements PullToRefreshBase.c {

	final MessageFragment fragment;

	public MessageRefreshListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a() {
		MessageFragment.loadMessages(fragment, true);
	}

	@Override
	public void b() {
		if (MessageFragment.getMessages(fragment).size() < MessageFragment.getTotal(fragment)) {
			MessageFragment.loadMessages(fragment, false);
		} else {
			MessageFragment.getListView(fragment).f();
			ToastUtil.show("没有更多消息了");
		}
	}
}
