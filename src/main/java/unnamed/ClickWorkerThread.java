package unnamed;

import com.alipay.sdk.auth.AuthActivity;

/**
 * Runs AuthActivity.reload with the listener's activity on this thread.
 */
class ClickWorkerThread extends Thread {
    final AuthActivityClickListener owner;

    ClickWorkerThread (AuthActivityClickListener authActivityClickListener) {
        this.owner = authActivityClickListener;
    }

    @Override
    public void run() {
        AuthActivity.reload(this.owner.activity);
    }
}
