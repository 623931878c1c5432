/*
 * Main screen with four bottom tabs hosted by FragmentTabManager in the tabcontent container.
 * initView builds the tabs and opens Home. initData, only when a user id and token are present,
 * fetches the unread count, registers a receiver for publish, message add, message delete and
 * count broadcasts, and checks for updates. The message and mine tabs require login and fall back
 * to Home otherwise. The unread badge keeps its number in messageCountView's text, with GONE
 * treated as zero, and the receiver updates it by parsing and rewriting that text.
 */
package com.fensarel.everyonelove.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.HomeGridFragment;
import com.fensarel.everyonelove.controller.message.MessageFragment;
import com.fensarel.everyonelove.controller.mine.MineFragment;
import com.fensarel.everyonelove.controller.ranking.RankingFragment;

import java.util.Date;

import st.widget.FlowRadioGroup;

import unnamed.FragmentTabManager;
import unnamed.Navigator;
import unnamed.RequestApi;
import unnamed.ToastUtil;
import unnamed.UnreadCountHandler;
import unnamed.UpdateChecker;

/**
 * 主界面
 */

public class MainFragmentActivity extends BaseExitActivity
		implements View.OnClickListener {
	private static final String TAB_HOME = "主页";
	private static final String TAB_RANKING = "排行";
	private static final String TAB_MESSAGE = "消息";
	private static final String TAB_MINE = "我的";
	private FlowRadioGroup tabGroup;
	private FragmentTabManager tabHost = null;
	private TextView messageCountView;
	/**
	 * 0 at start, so the first back press is always more than 2000 ms after it and only shows the
	 * toast.
	 */
	private long lastBackPressTime = 0;
	/**
	 * In milliseconds: 2 * 1000 = 2000, compared with the gap between two back presses.
	 */
	private long backPressInterval = 2 * 1000; // 有效的双击事件时间

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_main;
	}

	@Override
	protected void initView() {
		this.messageCountView = this.findView(R.id.tv_message_count);

		// 底部Tab
		this.tabGroup = this.findView(R.id.rg_action_bar_bottom);
		this.bindClickIds(R.id.rb_home, R.id.rb_ranking, R.id.rb_message,
				R.id.rb_mine);
		this.tabHost = new FragmentTabManager(this, android.R.id.tabcontent);
		this.tabHost.addTab(TAB_HOME,
				HomeGridFragment.class);
		this.tabHost.addTab(TAB_RANKING,
				RankingFragment.class);
		this.tabHost.addTab(TAB_MESSAGE,
				MessageFragment.class);
		this.tabHost.addTab(TAB_MINE,
				MineFragment.class);
		this.tabHost.switchTab(TAB_HOME);
	}

	@Override
	protected void initData() {
		// Without a stored login nothing below runs, so this screen receives none of the four
		// broadcasts and skips the update check.
		if (TextUtils.isEmpty(App.userId) ||
				TextUtils.isEmpty(App.token)) {
			return;
		}

		// 获取未读消息数
		RequestApi.fetchUnreadCount(new UnreadCountHandler(this));

		// 注册广播
		registerActionReceiver(new MainReceiver(),
				"fensarel.everyonelove.publish.success",
				"fensarel.everyonelove.message.add",
				"fensarel.everyonelove.message.del",
				"fensarel.everyonelove.go.count");

		// 检查软件升级
		this.checkUpdate();
	}

	/**
	 * 检查软件升级
	 */
	private void checkUpdate() {
		UpdateChecker.getInstance()
				.check(this, this.getSupportFragmentManager(), false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_home:
			this.tabHost.switchTab(TAB_HOME);
			break;
		case R.id.rb_ranking:
			this.tabHost.switchTab(TAB_RANKING);
			break;
		case R.id.rb_message:
			// 检查是否已登陆，没登陆则跳到登陆页面
			if (Navigator
					.checkLoggedIn(MainFragmentActivity.this)) {
				this.tabHost.switchTab(TAB_MESSAGE);
			} else {
				// The tapped radio button may already show as checked, so Home is checked again to
				// match the tab that is displayed.
				this.selectHomeTab();
			}
			break;
		case R.id.rb_mine:
			// 检查是否已登陆，没登陆则跳到登陆页面
			if (Navigator
					.checkLoggedIn(MainFragmentActivity.this)) {
				this.tabHost.switchTab(TAB_MINE);
				// 发送刷新我的余额界面
				Intent refreshIntent = new Intent();
				refreshIntent
						.setAction("fensarel.everyonelove .refresh.balance");
				sendBroadcast(refreshIntent);
			} else {
				this.selectHomeTab();
			}
			break;
		default:
			break;
		}
	}

	private void selectHomeTab() {
		this.tabHost.switchTab(TAB_HOME);
		((RadioButton) this.tabGroup.findViewById(R.id.rb_home))
				.setChecked(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 点击返回键2秒内再按一次退出应用
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			long currentTime = new Date().getTime();
			// Example: presses at 10000 and 11500 ms differ by 1500, which is under 2000, so the
			// second press goes to the default handler; a gap of 2500 only restarts the window and
			// shows the toast again.
			if (currentTime - lastBackPressTime < backPressInterval) {
				return super.onKeyDown(keyCode, event);
			} else {
				lastBackPressTime = currentTime;
				ToastUtil.show("再按一次返回键退出");
				// Returning true consumes the first press so the activity stays open.
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 主页广播接收
	 */
	class MainReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"fensarel.everyonelove.publish.success")) {
				// After a publish the screen returns to Home.
				MainFragmentActivity.this.selectHomeTab();
			} else if (intent.getAction()
					.equals("fensarel.everyonelove.message.add")) {
				// A hidden badge counts as 0, so the first add shows "1" without parsing any text.
				if (getMessageCountView(MainFragmentActivity.this)
						.getVisibility() == View.GONE) {
					getMessageCountView(MainFragmentActivity.this).setText(
							String.valueOf(1));
					getMessageCountView(MainFragmentActivity.this)
							.setVisibility(View.VISIBLE);
				} else {
					try {
						// Badge text that cannot be parsed hides the badge instead of throwing.
						int count = Integer.parseInt(getMessageCountView(
								MainFragmentActivity.this).getText().toString());
						count += 1;
						getMessageCountView(MainFragmentActivity.this).setText(
								String.valueOf(count));
					} catch (NumberFormatException e) {
						getMessageCountView(MainFragmentActivity.this)
								.setVisibility(View.GONE);
					}
				}
			} else if (intent.getAction()
					.equals("fensarel.everyonelove.message.del")) {
				if (getMessageCountView(MainFragmentActivity.this)
						.getVisibility() == View.VISIBLE) {
					try {
						int count = Integer.parseInt(getMessageCountView(
								MainFragmentActivity.this).getText().toString());
						count -= 1;
						// From "1" the count becomes 0, so "0" is written and the badge is hidden;
						// below that nothing is written and the badge is hidden.
						if (count >= 0) {
							getMessageCountView(MainFragmentActivity.this)
									.setText(String.valueOf(count));
						}
						if (count <= 0) {
							getMessageCountView(MainFragmentActivity.this)
									.setVisibility(View.GONE);
						}
					} catch (NumberFormatException e) {
						getMessageCountView(MainFragmentActivity.this)
								.setVisibility(View.GONE);
					}
				}
			} else if (intent.getAction().equals(
					"fensarel.everyonelove.go.count")) {
				// The count replaces the badge outright; a missing extra reads as 0 and hides the
				// badge.
				int unreadCount = intent.getIntExtra("msg_count", 0);
				getMessageCountView(MainFragmentActivity.this)
						.setText(String.valueOf(unreadCount));
				if (unreadCount <= 0) {
					// 消息数
					getMessageCountView(MainFragmentActivity.this)
							.setVisibility(
									View.GONE);
				} else {
					// 消息数
					getMessageCountView(MainFragmentActivity.this)
							.setVisibility(
									View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Static access to the badge view; the inner receiver reads it through here.
	 */
	public static TextView getMessageCountView(MainFragmentActivity activity) {
		return activity.messageCountView;
	}
}
