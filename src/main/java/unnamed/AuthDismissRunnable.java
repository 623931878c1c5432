package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthDismissRunnable implements Runnable {
	final AuthActivity activity;
	
	public AuthDismissRunnable (AuthActivity authActivity) {
		this.activity = authActivity;
	}

	@Override
	public void run() {
		// The String cast picks the two-argument String overload of AuthActivity.a rather than the
		// BridgeMessage one.
		AuthActivity.a(this.activity, (String) null);
	}
}
