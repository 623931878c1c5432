/*
 * Runs a script in the auth page by loading it as a javascript: URL in the activity's WebView.
 */
package unnamed;

import android.webkit.WebView;

import com.alipay.sdk.auth.AuthActivity;

public class JsEvaluatorRunnable implements Runnable {
	final AuthActivity activity;
	final String script;
	
	public JsEvaluatorRunnable (AuthActivity authActivity, String script) {
		this.activity = authActivity;
		this.script = script;
	}

	@Override
	public void run() {
		try {
			WebView webView = AuthActivity.getWebView(this.activity);
			webView.loadUrl("javascript:"+this.script);	
		} catch (Exception e) {
			// Any failure, including a null WebView, is only printed, so the script is skipped.
			e.printStackTrace();
		}
	}
}
