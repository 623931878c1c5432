package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthTimeoutRunnable implements Runnable {
	final AuthActivity activity;

	public AuthTimeoutRunnable (AuthActivity authActivity) {
		this.activity = authActivity;
	}

	@Override
	public void run() {
		// Passes null to AuthActivity.showLoadError, the same call AuthRetryRunnable makes.
		AuthActivity.showLoadError(this.activity, null);
	}
}
