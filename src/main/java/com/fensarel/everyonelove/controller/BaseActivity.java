/*
 * Template base for the app's activities. onCreate fixes portrait, sets up a translucent, tinted
 * status bar, then calls the subclass hooks in a fixed order: onBeforeContent,
 * setContentView(getLayoutId()), initView, initData, onAfterInit. It holds at most one broadcast
 * receiver, which is unregistered on destroy. It also offers typed view lookup and click binding
 * that only takes effect when the subclass implements OnClickListener, and it reports resume and
 * pause to the analytics and push SDKs.
 */
package com.fensarel.everyonelove.controller;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.fensarel.everyonelove.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.StatusBarTint;

public abstract class BaseActivity extends FragmentActivity {
	private BroadcastReceiver receiver;
	private StatusBarTint tintManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 竖屏显示
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
		}
		// The tint is applied before onBeforeContent, so a subclass calling disableTint there
		// turns it off after it was first applied.
		tintManager = new StatusBarTint(this);
		tintManager.setTintEnabled(true); // 打开状态栏管理模式
		tintManager.setTintResource(R.color.action_blue);// 设置状态栏背景色
		tintManager.applyTint(false, this);
		onBeforeContent();

		// initView runs after setContentView so findView can reach the inflated layout; initData
		// runs after initView so it can use those views.
		setContentView(getLayoutId());
		initView();
		initData();
		onAfterInit();
	}

	/**
	 * Only usable from onBeforeContent onward, because tintManager is created in onCreate.
	 */
	protected void disableTint() {
		tintManager.setTintEnabled(false);
	}

	/**
	 * 将要初始化视图
	 */
	protected void onBeforeContent() {
	}

	protected abstract int getLayoutId();

	protected abstract void initView();

	protected abstract void initData();

	/**
	 * 初始化后执行
	 */
	protected void onAfterInit() {
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// Only the translucent-status bit is set or cleared; other window flags are kept.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

	/**
	 * 注册动作监听
	 */
	protected void registerActionReceiver(BroadcastReceiver receiver,
			String... actions) {
		if (receiver != null) {
			// Only one receiver is kept: a second call replaces the field, so only the latest one
			// is unregistered in onDestroy.
			this.receiver = receiver;
			IntentFilter filter = new IntentFilter();
			for (String action : actions) {
				filter.addAction(action);
			}
			this.registerReceiver(this.receiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.receiver != null) {
			try {
				// Errors from unregistering are ignored so teardown continues.
				this.unregisterReceiver(this.receiver);
				this.receiver = null;
			} catch (Exception e) {

			}
		}
	}

	/**
	 * 设置动作栏标题
	 */
	protected final void setActionTitle(String title) {
		TextView titleView = findView(R.id.tv_action_title);
		// A null or empty title leaves the current text in place.
		if (titleView != null && !TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}
	}

	/**
	 * 设置动作栏标题
	 */
	protected final void setActionTitleRes(int titleId) {
		this.setActionTitle(this.getResources().getString(titleId));
	}

	/**
	 * 查找View
	 */
	@SuppressWarnings("unchecked")
	protected final <T extends View> T findView(int id) {
		// This is an unchecked cast: a wrong T at the call site fails with ClassCastException
		// where the result is used.
		return (T) this.findViewById(id);
	}

	/**
	 * 查找子View
	 */
	@SuppressWarnings("unchecked")
	protected final <T extends View> T findChildView(View parentView, int id) {
		return (T) parentView.findViewById(id);
	}

	/**
	 * 设置点击监听
	 */
	protected final void bindClickIds(int... ids) {
		if (ids != null) {
			for (int id : ids) {
				View v = this.findView(id);
				this.bindClickViews(v);
			}
		}
	}

	/**
	 * 设置点击监听
	 */
	protected final void bindClickViews(View... views) {
		if (views != null) {
			for (View v : views) {
				// Null views are skipped, and so is every view when this activity is not an
				// OnClickListener.
				if (v != null && this instanceof android.view.View.OnClickListener) {
					v.setOnClickListener((android.view.View.OnClickListener) this);
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 友盟上报
		MobclickAgent.onResume(this);
		// 推送上报
		JPushInterface.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 友盟上报
		MobclickAgent.onPause(this);
		// 推送上报
		JPushInterface.onPause(this);
	}
}
