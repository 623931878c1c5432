/*
 * builder() must be called first. It creates the dialog and a vertical layout holding a title, a
 * message and an input field, all hidden, followed by an empty button bar. Each setter fills one
 * of those views and shows it. setView inserts the caller's view just above the buttons, and
 * buttons are added in call order with equal widths. Calling builder() again drops every view
 * added before.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's alert dialog: a title, a message, an optional input field (setInputType) or view of
 * the caller's (setView), and two buttons. builder() starts a new dialog; a button closes it and
 * then runs its listener.
 */
public class AlertDialogBuilder {

	private final Context context;
	private Dialog dialog;
	private LinearLayout content;
	private TextView titleView;
	private TextView messageView;
	private EditText inputView;
	/**
	 * Buttons appear in the order they are added, so calling setNegativeButton before
	 * setPositiveButton puts the negative button first.
	 */
	private LinearLayout buttonBar;

	public AlertDialogBuilder(Context context) {
		this.context = context;
	}

	public AlertDialogBuilder builder() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		int padding = ScreenUtils.dpToPx(context, 16);
		content = new LinearLayout(context);
		content.setOrientation(LinearLayout.VERTICAL);
		content.setPadding(padding, padding, padding, padding);
		// Fixes the child order as title, message, input, then button bar; setView relies on the
		// bar staying last.
		titleView = addText(18);
		messageView = addText(15);
		inputView = new EditText(context);
		inputView.setVisibility(View.GONE);
		content.addView(inputView);
		buttonBar = new LinearLayout(context);
		content.addView(buttonBar);
		dialog.setContentView(content);
		return this;
	}

	/**
	 * Each text view starts hidden and is added in call order, so the calls in builder() set the
	 * layout order.
	 */
	private TextView addText(float size) {
		TextView view = new TextView(context);
		view.setTextSize(size);
		view.setVisibility(View.GONE);
		content.addView(view);
		return view;
	}

	public AlertDialogBuilder setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialogBuilder setMessage(String message) {
		messageView.setText(message);
		messageView.setVisibility(View.VISIBLE);
		return this;
	}

	/** The gravity of the message text. */
	public AlertDialogBuilder setGravity(int gravity) {
		messageView.setGravity(gravity);
		return this;
	}

	public AlertDialogBuilder setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	/** Shows the input field with this input type (129: a password). */
	public AlertDialogBuilder setInputType(int inputType) {
		inputView.setInputType(inputType);
		inputView.setVisibility(View.VISIBLE);
		return this;
	}

	public AlertDialogBuilder setView(View view) {
		// Inserting at the bar's index places the view just above the buttons; several setView
		// calls stack in call order.
		content.addView(view, content.indexOfChild(buttonBar));
		return this;
	}

	/**
	 * Does the same as setPositiveButton; only call order decides where each button goes.
	 */
	public AlertDialogBuilder setNegativeButton(String text, View.OnClickListener listener) {
		return addButton(text, listener);
	}

	public AlertDialogBuilder setPositiveButton(String text, View.OnClickListener listener) {
		return addButton(text, listener);
	}

	private AlertDialogBuilder addButton(String text, View.OnClickListener listener) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(new DismissClickListener(dialog, listener));
		// Width 0 with weight 1 splits the bar evenly, so two buttons each take half.
		buttonBar.addView(button, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return this;
	}

	public void show() {
		dialog.show();
	}

	/** Closes the dialog, then passes the click on. */
	static class DismissClickListener implements View.OnClickListener {
		final Dialog dialog;
		final View.OnClickListener listener;

		DismissClickListener(Dialog dialog, View.OnClickListener listener) {
			this.dialog = dialog;
			this.listener = listener;
		}

		@Override
		public void onClick(View v) {
			// Dismisses the dialog before the caller's listener runs.
			dialog.dismiss();
			listener.onClick(v);
		}
	}
}
