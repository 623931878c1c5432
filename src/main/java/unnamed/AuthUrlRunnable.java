/*
 * Captures an AuthActivity and a URL so that AuthActivity.loadUrl can run later, on whatever
 * thread executes this Runnable.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthUrlRunnable implements Runnable {
    final AuthActivity activity;
    final String url;

    public AuthUrlRunnable(AuthActivity authActivity, String url) {
        this.activity = authActivity;
        this.url = url;
    }

    @Override
    public void run() {
        // Hands the url stored at construction to AuthActivity.loadUrl.
        AuthActivity.loadUrl(this.activity, this.url);
    }
}
