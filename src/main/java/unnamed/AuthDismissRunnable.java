package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthDismissRunnable implements Runnable {
	final AuthActivity activity;
	
	public AuthDismissRunnable (AuthActivity authActivity) {
		this.activity = authActivity;
	}

	@Override
	public void run() {
		// A null message closes the open dialog.
		AuthActivity.showProgress(this.activity, null);
	}
}
