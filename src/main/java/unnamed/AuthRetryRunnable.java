package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthRetryRunnable implements Runnable {
	final AuthActivity activity;
	
	public AuthRetryRunnable (AuthActivity authActivity) {
		this.activity = authActivity;
	}

	@Override
	public void run() {
		// Passes a null String to AuthActivity.b, the same call AuthTimeoutRunnable makes.
		AuthActivity.b(this.activity, (String) null);
	}
}
