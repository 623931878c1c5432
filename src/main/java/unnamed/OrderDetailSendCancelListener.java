/*
 * Closes the detail screen's shipping dialog on its cancel button without reporting any result to
 * the dialog's listener.
 */
package unnamed;

import android.view.View;

class OrderDetailSendCancelListener implements View.OnClickListener {

    final OrderDetailSendDialog dialog;

    OrderDetailSendCancelListener(OrderDetailSendDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
