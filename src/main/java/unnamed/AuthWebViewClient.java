/*
 * Routes the auth WebView's navigation through AuthActivity. Each URL the page navigates to is
 * first offered to AuthActivity.finishOnRedirect, and certificate errors end the load.
 */
package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.auth.AuthActivity;

public class AuthWebViewClient extends WebViewClient {
	final AuthActivity activity;

	public AuthWebViewClient(AuthActivity authActivity) {
		activity = authActivity;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Every SSL error cancels the request instead of going on, so a page with a certificate
		// error never loads.
		handler.cancel();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		boolean handled;
		// When AuthActivity.finishOnRedirect returns true, loading stops and returning true keeps the WebView
		// from loading the URL.
		if(AuthActivity.finishOnRedirect(this.activity, url)) {
			view.stopLoading();
			handled = true;
		} else {
			handled = super.shouldOverrideUrlLoading(view, url);
		}

		return handled;
	}
}
