/*
 * On click, dismisses the DialogFragment it was given; it calls no result callback itself and
 * passes nothing back to the screen.
 */
package unnamed;

import android.support.v4.app.DialogFragment;
import android.view.View;

/**
 * Cancel of the order list's dialogs: closes the dialog and reports nothing.
 */
class DialogDismissListener implements View.OnClickListener {

	final DialogFragment dialog;

	DialogDismissListener(DialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
