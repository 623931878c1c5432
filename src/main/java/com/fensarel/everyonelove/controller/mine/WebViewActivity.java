/*
 * Loads a web page whose address and title come from the starting intent, in a progress web view
 * with DOM storage and JavaScript turned on. The back key and the back button both step through
 * page history before leaving the screen, but each decides when to leave by a different rule.
 */
package com.fensarel.everyonelove.controller.mine;

import android.view.KeyEvent;
import android.view.View;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import st.widget.ProgressWebView;

import unnamed.WebPageClient;

public class WebViewActivity extends BaseExitActivity implements View.OnClickListener {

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
        bindClickIds(new int[]{R.id.imgbtn_action_back});
        webView = findView(R.id.wv_webview);
        webView.setWebViewClient(new WebPageClient(this));
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void initData() {
        setActionTitle(getIntent().getStringExtra(EXTRA_TITLE));
        url = getIntent().getStringExtra(EXTRA_URL);
        // 没有协议头时补上 http://
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // The hardware back key steps back in history only while the current page's address does
        // not contain the starting url. Once the page's address includes it, the key leaves
        // through onBackPressed. The method returns true only when history consumed the key.
        if (webView != null && webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK
                && !webView.getUrl().contains(url)) {
            webView.goBack();
            result = true;
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed();
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                // Unlike the back key, the toolbar button goes back whenever any history exists,
                // without comparing against the starting url.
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

}
