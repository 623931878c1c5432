/*
 * Positive button of the refund reason dialog: checks the typed reason, reports it to the listener
 * and closes the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

class RefundConfirmClickListener implements View.OnClickListener {
	final RefundReasonDialogFragment dialog;
	final EditText editText;
    final DialogResultListener listener;
    
    RefundConfirmClickListener(RefundReasonDialogFragment dialog, EditText editText, DialogResultListener listener) {
    	this.dialog = dialog;
    	this.editText = editText;
    	this.listener = listener;
    }
    
    @Override
    public void onClick(View v) {
        String text = editText.getText().toString();
        
        // With no validator, any text, even empty, is accepted. Text the validator rejects keeps
        // the dialog open.
        if (this.dialog.validator == null || this.dialog.validator.validate(text)) {
            if (listener != null) {
                Bundle responseBundle;
                if (this.dialog.extras != null) {
                	// Copying the extras means adding "refund" leaves the dialog's own bundle
                	// unchanged, so the result holds the caller's extras plus the reason.
                	responseBundle = new Bundle(this.dialog.extras);
                } else {
                	responseBundle = new Bundle();
                }
                responseBundle.putString("refund", text);
                listener.onDialogResult(this.dialog.requestCode, responseBundle);
            }
            // The dialog is dismissed even when no listener exists, in which case the text is not
            // delivered anywhere.
            dialog.dismiss();
        }
    }
}
