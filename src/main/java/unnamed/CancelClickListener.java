/*
 * Finishes the captured AuthActivity when the dialog button it is set on is pressed, whatever
 * button index is passed.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.auth.AuthActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
    final AuthActivity activity;

    public CancelClickListener(AuthActivity authActivity) {
        this.activity = authActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        activity.finish();
    }
}
