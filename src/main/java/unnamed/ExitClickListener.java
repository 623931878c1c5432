/*
 * Finishes the captured AuthActivity on any click of the dialog it is set on, ignoring both the
 * dialog and the button index.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {
    final AuthActivity activity;

    public ExitClickListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
