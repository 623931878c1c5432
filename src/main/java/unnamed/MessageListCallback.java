/*
 * On success applies a page of messages and the server's total to the fragment; on finish stops
 * any pull-to-refresh and hides the bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.message.MessageFragment;

/**
 * One page of messages: a refresh replaces the list, a further page extends it.
 */
public class MessageListCallback extends JsonResponseHandler<PageResult<ChatMessage>> {

	final MessageFragment fragment;
	final boolean refresh;

	public MessageListCallback(MessageFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	protected void handleResult(PageResult<ChatMessage> result) {
		if (refresh) {
			MessageFragment.getMessages(fragment).clear();
		}
		MessageFragment.getMessages(fragment).addAll(result.items);
		// The total is what MessageRefreshListener compares against to decide whether another page
		// exists.
		MessageFragment.setTotal(fragment, result.total);
		MessageFragment.getAdapter(fragment).notifyDataSetChanged();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		if (MessageFragment.getListView(fragment).isRefreshing()) {
			MessageFragment.getListView(fragment).onRefreshComplete();
		}
		// Hidden without a visibility check, unlike LoadOrdersCallback; setting GONE twice changes
		// nothing.
		MessageFragment.getProgressBar(fragment).setVisibility(View.GONE);
	}
}
