package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthRetryRunnable implements Runnable {
	final AuthActivity activity;
	
	public AuthRetryRunnable (AuthActivity authActivity) {
		this.activity = authActivity;
	}

	@Override
	public void run() {
		// Passes null to AuthActivity.showLoadError, the same call AuthTimeoutRunnable makes.
		AuthActivity.showLoadError(this.activity, null);
	}
}
