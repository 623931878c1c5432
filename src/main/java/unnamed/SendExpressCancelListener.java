/*
 * Dismisses the list screen's shipping dialog on cancel, leaving its result listener uncalled.
 */
package unnamed;

import android.view.View;

class SendExpressCancelListener implements View.OnClickListener {

    final SendExpressDialog dialog;

    SendExpressCancelListener(SendExpressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
