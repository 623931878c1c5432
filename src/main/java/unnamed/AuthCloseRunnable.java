package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthCloseRunnable implements Runnable {
    final AuthActivity activity;

    public AuthCloseRunnable(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public void run() {
        // Passes a null String to AuthActivity.b, like the timeout and retry runnables.
        AuthActivity.b(this.activity, (String) null);
    }
}
