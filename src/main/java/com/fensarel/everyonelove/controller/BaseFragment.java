/*
 * Fragment counterpart to BaseActivity. onCreateView inflates getLayoutId(), then
 * onActivityCreated calls initView, initData and onAfterCreate in that order, once both the view
 * and the host activity exist. It keeps one receiver registered on the host activity and
 * unregisters it on destroy. It also offers findView and click binding against the fragment's root
 * view.
 */
package com.fensarel.everyonelove.controller;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensarel.everyonelove.R;

public abstract class BaseFragment extends Fragment {

	private BroadcastReceiver receiver = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// These run here rather than in onCreateView because findView relies on getView, which is
		// only set after onCreateView returns.
		this.initView();
		this.initData();
		this.onAfterCreate();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the framework adds the returned view to the container
		// itself.
		return inflater.inflate(this.getLayoutId(), container, false);
	}

	protected abstract int getLayoutId();

	protected abstract void initView();

	protected abstract void initData();

	/**
	 * 注册动作
	 */
	protected void registerActionReceiver(BroadcastReceiver receiver, String... actions) {
		if (receiver != null) {
			this.receiver = receiver;
			IntentFilter filter = new IntentFilter();
			for (String action : actions) {
				filter.addAction(action);
			}
			// The receiver is registered on the host activity, so getActivity must be non-null at
			// this point; only the latest receiver is kept for onDestroy.
			this.getActivity().registerReceiver(this.receiver, filter);
		}
	}

	/**
	 * 初始化后执行
	 */
	protected void onAfterCreate() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			try {
				this.getActivity().unregisterReceiver(receiver);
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
		return (T) getView().findViewById(id);
	}

	/**
	 * 设置点击监听
	 */
	protected final void bindClickIds(int... ids) {
		if (ids != null) {
			for (int id : ids) {
				View view = findView(id);
				// Here each id must exist in the layout and the fragment must implement
				// OnClickListener, since neither is checked as in bindClickViews.
				view.setOnClickListener((android.view.View.OnClickListener) this);
			}
		}
	}

	/**
	 * 设置点击监听
	 */
	protected final void bindClickViews(View... views) {
		if (views != null) {
			for (View view : views) {
				if (view != null && this instanceof android.view.View.OnClickListener) {
					view.setOnClickListener((android.view.View.OnClickListener) this);
				}
			}
		}
	}

}
