/*
 * Routes both pull gestures to MessageFragment.loadMessages, with a refresh flag that
 * MessageListCallback uses to replace or extend the list.
 */
package unnamed;

import com.fensarel.everyonelove.controller.message.MessageFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Pull down reloads the messages from page 1; pull up loads the next page while the server has
 * more than the list shows.
 */
public class MessageRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final MessageFragment fragment;

	public MessageRefreshListener(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh() {
		MessageFragment.loadMessages(fragment, true);
	}

	@Override
	public void onPullUpToRefresh() {
		if (MessageFragment.getMessages(fragment).size() < MessageFragment.getTotal(fragment)) {
			MessageFragment.loadMessages(fragment, false);
		} else {
			// No request runs here, so no onFinish would end the pull; it is ended by hand.
			MessageFragment.getListView(fragment).onRefreshComplete();
			ToastUtil.show("没有更多消息了");
		}
	}
}
