/*
 * Dismisses the refund dialog on cancel, sending nothing to its result listener.
 */
package unnamed;

import android.view.View;

class RefundCancelListener implements View.OnClickListener {

    final RefundDialog dialog;

    RefundCancelListener(RefundDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
