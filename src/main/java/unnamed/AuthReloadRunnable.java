/*
 * Lets the auth screen's reload be handed to anything that runs a Runnable, such as a Handler, so
 * that it happens later rather than at once.
 */
package unnamed;

import com.alipay.sdk.auth.AuthActivity;

/**
 * Calls AuthActivity.reload with the captured activity when run.
 */
public class AuthReloadRunnable implements Runnable {
	final AuthActivity activity;

	public AuthReloadRunnable (AuthActivity authActivity) {
		this.activity = authActivity;
	}

	@Override
	public void run() {
		AuthActivity.reload(this.activity);
	}
}
