/*
 * Reads the typed text on confirm, passes it with the extras and request code to the listener,
 * then closes the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Confirm of InputDialog: a rejected text keeps the dialog open.
 */
class InputConfirmListener implements View.OnClickListener {

	final InputDialog dialog;
	final EditText input;
	final DialogResultListener listener;

	InputConfirmListener(InputDialog dialog, EditText input, DialogResultListener listener) {
		this.dialog = dialog;
		this.input = input;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		String text = input.getText().toString();
		// A rejection returns before dismiss(), so the dialog stays open with its text; a null
		// validator accepts anything, even empty text.
		if (dialog.validator != null && !dialog.validator.validate(text)) {
			return;
		}
		if (listener != null) {
			// A copy, so the caller's extras stay as they were.
			Bundle data = dialog.extras != null ? new Bundle(dialog.extras) : new Bundle();
			data.putString("refund", text);
			listener.onDialogResult(dialog.requestCode, data);
		}
		dialog.dismiss();
	}
}
