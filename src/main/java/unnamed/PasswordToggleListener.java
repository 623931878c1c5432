/*
 * Touch handler on the eye button that switches the new-password field's input type between
 * visible and masked text.
 */
package unnamed;

import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.fensarel.everyonelove.controller.mine.ResetPasswordActivity;

/**
 * While the eye button is held down, the new password shows in plain text; on release it is
 * hidden again.
 */
public class PasswordToggleListener implements View.OnTouchListener {

	final ResetPasswordActivity activity;

	public PasswordToggleListener(ResetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The field is fetched from the activity on every touch rather than stored in this
		// listener.
		EditText input = ResetPasswordActivity.getNewPasswordInput(activity);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			show(input, true);
			break;
		case MotionEvent.ACTION_UP:
		// CANCEL is handled like UP, so the password is hidden again when the gesture is taken
		// away, for example by a scrolling parent.
		case MotionEvent.ACTION_CANCEL:
			show(input, false);
			break;
		default:
			break;
		}
		// Returning true consumes every event, so the view's own touch handling never runs and the
		// button gets no click.
		return true;
	}

	private static void show(EditText input, boolean visible) {
		input.setInputType(InputType.TYPE_CLASS_TEXT | (visible
				? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
				: InputType.TYPE_TEXT_VARIATION_PASSWORD));
		// setInputType can move the cursor, so it is placed at the text length to keep typing at
		// the end.
		input.setSelection(input.getText().length());
	}
}
