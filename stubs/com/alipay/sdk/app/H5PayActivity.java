// Stands in for the Alipay SDK's web cashier screen: a plain activity showing the page given as
// the "url" extra. Its page's JavaScript prompts are shown as dialogs (JsPromptConfirmListener
// answers them). Nothing is paid here: the screen always answers RESULT_CANCELED.
package com.alipay.sdk.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import unnamed.JsPromptConfirmListener;

public class H5PayActivity extends Activity {
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new PageChromeClient());
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /** The page's chrome client. */
    public class PageChromeClient extends WebChromeClient {
        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                JsPromptResult result) {
            new AlertDialog.Builder(H5PayActivity.this).setMessage(message).setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new JsPromptConfirmListener(this, result)).show();
            return true;
        }
    }
}
