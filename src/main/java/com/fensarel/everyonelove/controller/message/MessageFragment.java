/*
 * Shows the message list with pull-to-refresh, swipe menus and paging, and keeps it in step with
 * broadcasts. initView builds the list, the adapter and the listeners, each given this fragment,
 * and initData registers the receiver and starts the first load. loadMessages resets to page 1 and
 * fetches the unread count on a refresh, or moves to the next page otherwise, then hands the page
 * to MessageListCallback. The static accessors let those helpers reach the messages list, adapter,
 * views and total. The receiver reloads on a new message and marks a matching message read on a
 * delete broadcast.
 */
package com.fensarel.everyonelove.controller.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import st.widget.pullToRefresh.PullToRefreshSwipeListView;

import unnamed.BaseListAdapter;
import unnamed.ChatMessage;
import unnamed.LoadingDrawable;
import unnamed.MarkReadCallback;
import unnamed.MenuItemClickListener;
import unnamed.MessageItemClickListener;
import unnamed.MessageListAdapter;
import unnamed.MessageListCallback;
import unnamed.MessageMenuCreator;
import unnamed.MessageRefreshListener;
import unnamed.RequestApi;
import unnamed.UnreadCountCallback;

public class MessageFragment extends BaseFragment {
	private ProgressBar progressBar;
	private PullToRefreshSwipeListView listView;

	/**
	 * Built in initView over the messages list object itself.
	 */
	private BaseListAdapter<ChatMessage> adapter;

	/**
	 * Written only through setTotal and read through getTotal by the helper classes.
	 */
	private int total;
	private List<ChatMessage> messages = new ArrayList<ChatMessage>();
	/**
	 * Stays 0 until the first load; a refresh sets it to 1 and each later load adds 1, so a
	 * refresh followed by two more loads requests page 3.
	 */
	private int page = 0;

	// Accessors used by the adapter, listeners and callbacks
	public static List<ChatMessage> getMessages(MessageFragment fragment) {
		return fragment.messages;
	}

	public static BaseListAdapter<ChatMessage> getAdapter(MessageFragment fragment) {
		return fragment.adapter;
	}

	public static PullToRefreshSwipeListView getListView(MessageFragment fragment) {
		return fragment.listView;
	}

	public static ProgressBar getProgressBar(MessageFragment fragment) {
		return fragment.progressBar;
	}

	public static int getTotal(MessageFragment fragment) {
		return fragment.total;
	}

	public static void setTotal(MessageFragment fragment, int total) {
		fragment.total = total;
	}

	public static void loadMessages(MessageFragment fragment, boolean refresh) {
		fragment.loadMessages(refresh);
	}

	public static void markRead(MessageFragment fragment, long id) {
		fragment.markRead(id);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_message;
	}

	@Override
	protected void initView() {
		setActionTitle("消息");
		progressBar = findView(R.id.progress);
		progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(getActivity()).setInterpolator(new DecelerateInterpolator())
				.setLooping(false).build());
		// Kept hidden until initData shows it for the first load.
		progressBar.setVisibility(View.GONE);
		listView = findView(R.id.pull_to_refresh_listview);
		listView.setOnRefreshListener(new MessageRefreshListener(this));
		ImageView emptyView = new ImageView(getActivity());
		emptyView.setImageResource(R.drawable.list_empty);
		emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// The list shows this image whenever the adapter has no rows.
		listView.getRefreshableView().setEmptyView(emptyView);
		listView.getRefreshableView().setOnItemClickListener(new MessageItemClickListener(this));
		adapter = new MessageListAdapter(this, getActivity(), messages, R.layout.item_message);
		MessageMenuCreator creator = new MessageMenuCreator(this);
		listView.getRefreshableView().setMenuCreator(creator);
		listView.getRefreshableView().setOnMenuItemClickListener(new MenuItemClickListener(this));
		listView.getRefreshableView().setAdapter(adapter);
	}

	@Override
	protected void initData() {
		// 接收消息广播
		registerActionReceiver(new MessageReceiver(), new String[] { "fensarel.everyonelove.message.add", "fensarel.everyonelove.message.del" });
		progressBar.setVisibility(View.VISIBLE);
		// The first load is a refresh, so it starts at page 1 and also fetches the unread count.
		loadMessages(true);
	}

	private void markRead(long id) {
		RequestApi.markMessageRead(id, new MarkReadCallback(this, id));
	}

	private void loadMessages(boolean refresh) {
		if (refresh) {
			page = 1;
			// The unread count is fetched only on a refresh, not when paging forward.
			RequestApi.fetchUnreadCount(new UnreadCountCallback(this));
		} else {
			page++;
		}
		RequestApi.listMessages(page, new MessageListCallback(this, refresh));
	}

	class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A new-message broadcast reloads from page 1 rather than inserting the new item.
			if (intent.getAction().equals("fensarel.everyonelove.message.add")) {
				// 新消息
				MessageFragment.this.loadMessages(true);
			} else if (intent.getAction().equals("fensarel.everyonelove.message.del")) {
				// 将订单或者商品的消息标记为已读
				String type = intent.getStringExtra("type");
				// An empty or missing type skips the whole update.
				if (!TextUtils.isEmpty(type)) {
					// A missing id reads as 0.
					long id = intent.getLongExtra("id", 0);
					// The loop stops at the first match, so each broadcast marks at most one
					// message; a type other than order or goods matches nothing. The local status
					// is set to 1 before the server request is sent.
					for (ChatMessage message : messages) {
						if (type.equals("order")) {
							if (message.orderId == id) {
								message.status = 1;
								MessageFragment.this.markRead(message.id);
								break;
							}
						} else if (type.equals("goods")) {
							if (message.goodsId == id) {
								message.status = 1;
								MessageFragment.this.markRead(message.id);
								break;
							}
						}
					}
				}
			}
		}

	}
}
