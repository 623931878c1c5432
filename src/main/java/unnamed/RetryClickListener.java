/*
 * Dialog listener that holds an AuthActivity; which is not checked, so any button of the dialog
 * starts a ClickWorkerThread built from this listener.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public class RetryClickListener implements DialogInterface.OnClickListener {
	final AuthActivity activity;

	public RetryClickListener (AuthActivity authActivity) {
		this.activity = authActivity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Each click starts a new thread, so AuthActivity.reload runs off the dialog's UI thread.
		new ClickWorkerThread(this).start();
	}
}
