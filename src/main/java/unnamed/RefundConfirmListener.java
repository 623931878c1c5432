/*
 * Confirms the refund dialog. The raw, untrimmed input is checked by the dialog's validator if it
 * has one. On success it is reported under the dialog's request code with the dialog's extras, and
 * the dialog closes.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

class RefundConfirmListener implements View.OnClickListener {

    final RefundDialog dialog;
    final EditText input;
    final DialogResultListener callback;

    RefundConfirmListener(RefundDialog dialog, EditText input, DialogResultListener callback) {
        this.dialog = dialog;
        this.input = input;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        String refund = input.getText().toString();

        // With a null validator any text passes, even empty text. A failed validation reports
        // nothing and leaves the dialog open.
        if (dialog.validator == null || dialog.validator.validate(refund)) {
            if (callback != null) {
                Bundle extras;
                if (dialog.extras != null) {
                    // The dialog's extras are copied, so adding "refund" leaves the dialog's own
                    // bundle unchanged.
                    extras = new Bundle(dialog.extras);
                } else {
                    extras = new Bundle();
                }
                extras.putString("refund", refund);
                callback.onDialogResult(dialog.requestCode, extras);
            }

            dialog.dismiss();
        }
    }
}
