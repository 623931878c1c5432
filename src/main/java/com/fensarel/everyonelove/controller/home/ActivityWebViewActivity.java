/*
 * Displays a web page whose URL and title come from the intent, with JavaScript and DOM storage
 * enabled. The URL gets an https scheme if it has none, plus UserID and Token query parameters
 * from App. Back, from the key or the title button, walks web history before leaving. A receiver
 * registered after init closes the page when a payment-success broadcast carries trade type 2.
 */
package com.fensarel.everyonelove.controller.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import st.widget.ProgressWebView;

import unnamed.AppWebViewClient;

public class ActivityWebViewActivity extends BaseExitActivity implements
		View.OnClickListener {
	public static final String EXTRA_URL = "url";
	public static final String EXTRA_TITLE = "title";
	private ProgressWebView webView;
	private String url;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_webview;
	}

	@Override
	protected void initView() {
		bindClickIds(new int[] { R.id.imgbtn_action_back });
		webView = findView(R.id.wv_webview);
		webView.setWebViewClient(new AppWebViewClient());
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		WebSettings webSettings = webView.getSettings();
		webSettings.setDomStorageEnabled(true);
		webSettings.setJavaScriptEnabled(true);
	}

	@Override
	protected void initData() {
		setActionTitle(getIntent().getStringExtra(EXTRA_TITLE));
		url = getIntent().getStringExtra(EXTRA_URL);
		if (!url.startsWith("http://") && !url.startsWith("https://")) {
			url = "https://" + url;
		}
		webView.loadUrl(appendParams(url));
	}

	@Override
	protected void onAfterInit() {
		super.onAfterInit();
		String[] payReceiverActions = new String[] { "fensarel.everyonelove.pay.success" };
		registerActionReceiver(new PayResultReceiver(), payReceiverActions);
	}

	/**
	 * 根据URL地址添加登录所必须的参数。
	 * 
	 * @param url
	 *            登录的URL地址
	 * @return 包含登录参数的URL地址.
	 */
	private String appendParams(String url) {
		StringBuilder sb = new StringBuilder(url);
		if (url.contains("?")) {
			sb.append("&");
		} else {
			sb.append("?");
		}
		sb.append(String.format("UserID=%s&Token=%s", App.userId, App.token));
		return sb.toString();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// When there is history, the back key goes back a page and is consumed; otherwise it calls
		// onBackPressed and returns false.
		if (webView != null && webView.canGoBack() && (keyCode == KeyEvent.KEYCODE_BACK)) {
			webView.goBack();
			return true;
		}
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		}
		return false;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_action_back:
			if (webView != null && webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		default:
			break;
		}
	}

	class PayResultReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("fensarel.everyonelove.pay.success")) {
				intent.getLongExtra("tradeId", 0L);
				int tradeType = intent.getIntExtra("tradeType", 0);
				// Only trade type 2 closes this page; other values and the default 0 are ignored.
				if (tradeType == 2) {
					finish();
				}
			}
		}

	}
}
