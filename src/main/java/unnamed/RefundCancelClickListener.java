/*
 * Negative button of the refund reason dialog, which dismisses it without sending any result to a
 * listener.
 */
package unnamed;

import android.view.View;

class RefundCancelClickListener implements View.OnClickListener {
	final RefundReasonDialogFragment dialog;
    
	RefundCancelClickListener(RefundReasonDialogFragment dialog) {
		this.dialog = dialog;
	}
	
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
