package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthCloseRunnable implements Runnable {
    final AuthActivity activity;

    public AuthCloseRunnable(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public void run() {
        // Passes null to AuthActivity.showLoadError, like the timeout and retry runnables.
        AuthActivity.showLoadError(this.activity, null);
    }
}
