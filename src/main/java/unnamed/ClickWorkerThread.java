package unnamed;

import com.alipay.sdk.auth.AuthActivity;

/**
 * Runs AuthActivity.reload with the listener's activity on this thread.
 */
class ClickWorkerThread extends Thread {
    final RetryClickListener owner;

    ClickWorkerThread (RetryClickListener retryClickListener) {
        this.owner = retryClickListener;
    }

    @Override
    public void run() {
        AuthActivity.reload(this.owner.activity);
    }
}
