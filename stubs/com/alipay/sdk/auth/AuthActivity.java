// Stands in for the Alipay SDK's authorisation screen: a plain activity showing the page given as
// the "url" extra in a WebView run by the SDK's own pieces in unnamed (AuthWebViewClient,
// AuthChromeClient, BridgeHandler and their runnables and dialog listeners). The page speaks to
// the bridge through console messages and gets the replies as JavaScript; loading the
// "redirectUri" extra ends the screen. Nothing is authorised here: every way out answers
// RESULT_CANCELED ("not authorised").
package com.alipay.sdk.auth;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AuthChromeClient;
import unnamed.AuthDismissRunnable;
import unnamed.AuthReloadRunnable;
import unnamed.AuthResultCallback;
import unnamed.AuthTimeoutRunnable;
import unnamed.AuthUrlRunnable;
import unnamed.AuthWebViewClient;
import unnamed.BridgeHandler;
import unnamed.BridgeMessage;
import unnamed.CancelClickListener;
import unnamed.ExitClickListener;
import unnamed.JsEvaluatorRunnable;
import unnamed.RetryClickListener;

public class AuthActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_REDIRECT_URI = "redirectUri";
    /** How long a loading page may stay silent before the load counts as failed. */
    private static final long TIMEOUT_MS = 30000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable timeout;
    private WebView webView;
    private BridgeHandler bridge;
    private String url;
    private String redirectUri;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        redirectUri = getIntent().getStringExtra(EXTRA_REDIRECT_URI);
        timeout = new AuthTimeoutRunnable(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new AuthWebViewClient(this));
        webView.setWebChromeClient(new AuthChromeClient(this));
        setContentView(webView);
        bridge = new BridgeHandler(this, new AuthResultCallback(this));
        handler.post(new AuthUrlRunnable(this, getIntent().getStringExtra(EXTRA_URL)));
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        showProgress(this, null);
        super.onDestroy();
    }

    /** Loads the page again (the error dialog's retry); off the main thread it moves there first. */
    public static void reload(AuthActivity activity) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(new AuthReloadRunnable(activity));
        } else {
            loadUrl(activity, activity.url);
        }
    }

    /** Shows a progress dialog with the message, which can cancel the screen; null closes the open dialog. */
    public static void showProgress(AuthActivity activity, String message) {
        if (activity.dialog != null) {
            activity.dialog.dismiss();
            activity.dialog = null;
        }
        if (message != null && !activity.isFinishing()) {
            ProgressDialog progress = new ProgressDialog(activity);
            progress.setMessage(message);
            progress.setCancelable(false);
            progress.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new CancelClickListener(activity));
            progress.show();
            activity.dialog = progress;
        }
    }

    /** Hands the bridge's reply to the page. */
    public static void sendToPage(AuthActivity activity, BridgeMessage message) {
        JSONObject json = new JSONObject();
        try {
            json.put("msgType", message.getType()).put("clientId", message.getClientId())
                    .put("func", message.getFunc()).put("param", message.getParam());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        activity.runOnUiThread(new JsEvaluatorRunnable(activity,
                "window.onBridgeMessage && window.onBridgeMessage(" + json + ")"));
    }

    public static WebView getWebView(AuthActivity activity) {
        return activity.webView;
    }

    /** The page could not be shown: says why (null: no connection) and offers retry or exit. */
    public static void showLoadError(AuthActivity activity, String message) {
        showProgress(activity, null);
        if (activity.isFinishing()) {
            return;
        }
        activity.dialog = new AlertDialog.Builder(activity)
                .setMessage(message != null ? message : "网络连接失败，请稍后重试").setCancelable(false)
                .setPositiveButton("重试", new RetryClickListener(activity))
                .setNegativeButton("退出", new ExitClickListener(activity)).show();
    }

    /** Loads the page; it has TIMEOUT_MS to speak to the bridge. */
    public static void loadUrl(AuthActivity activity, String url) {
        activity.url = url;
        if (TextUtils.isEmpty(url)) {
            showLoadError(activity, null);
            return;
        }
        showProgress(activity, "加载中…");
        activity.handler.removeCallbacks(activity.timeout);
        activity.handler.postDelayed(activity.timeout, TIMEOUT_MS);
        activity.webView.loadUrl(url);
    }

    /** True when the page has loaded the redirect address, its answer: the screen ends. */
    public static boolean finishOnRedirect(AuthActivity activity, String url) {
        if (activity.redirectUri == null || url == null || !url.startsWith(activity.redirectUri)) {
            return false;
        }
        activity.finish();
        return true;
    }

    /** A message from the page: the page is up, and the bridge handles the message. */
    public static void onPageMessage(AuthActivity activity, String message) {
        activity.handler.removeCallbacks(activity.timeout);
        activity.handler.post(new AuthDismissRunnable(activity));
        activity.bridge.dispatchJson(message);
    }
}
