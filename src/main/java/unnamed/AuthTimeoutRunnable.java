package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthTimeoutRunnable implements Runnable {
	final AuthActivity activity;

	public AuthTimeoutRunnable (AuthActivity authActivity) {
		this.activity = authActivity;
	}

	@Override
	public void run() {
		// Passes a null String to AuthActivity.b, the same call AuthRetryRunnable makes.
		AuthActivity.b(this.activity, (String) null);
	}
}
