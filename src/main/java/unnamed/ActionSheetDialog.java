/*
 * builder() creates the dialog with a hidden title row and a 取消 row. Each addItem then inserts a
 * choice just above 取消 and gives it the next number. Every other method uses the dialog, sheet or
 * title row, which exist only after builder(), so builder() must be called first. Calling
 * builder() again starts a fresh sheet and starts the numbering again from 1.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A sheet at the bottom of the screen: a title, one row per choice (the payment types) and a
 * 取消 row. Tapping a choice closes the sheet and hands its callback the choice's number,
 * counted from 1 in the order the rows were added.
 */
public class ActionSheetDialog {

	/**
	 * Text colours for addItem rows; each holds an ARGB int that is passed straight to
	 * setTextColor.
	 */
	public enum ItemColor {
		Red(0xFFE53935), Blue(0xFF1E88E5);

		final int color;

		ItemColor(int color) {
			this.color = color;
		}
	}

	public interface Callback {
		void onPayTypeSelected(int index);
	}

	private final Context context;
	private Dialog dialog;
	private LinearLayout sheet;
	private TextView titleView;
	/**
	 * The number of choices added since the last builder(); the next choice gets one more.
	 */
	private int itemCount;

	public ActionSheetDialog(Context context) {
		this.context = context;
	}

	public ActionSheetDialog builder() {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		sheet = new LinearLayout(context);
		sheet.setOrientation(LinearLayout.VERTICAL);
		sheet.setBackgroundColor(Color.WHITE);
		// The title row is always the sheet's first child and stays hidden until setTitle.
		titleView = newRow("", Color.GRAY);
		titleView.setVisibility(View.GONE);
		sheet.addView(titleView);
		TextView cancelRow = newRow("取消", Color.BLACK);
		// The 取消 row gets index 0 and no callback, so a tap on it only closes the sheet.
		cancelRow.setOnClickListener(new ItemClickListener(dialog, null, 0));
		sheet.addView(cancelRow);
		dialog.setContentView(sheet);
		Window window = dialog.getWindow();
		// Pins the window to the bottom of the screen at full width, with its height wrapping the
		// rows.
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		itemCount = 0;
		return this;
	}

	private TextView newRow(String text, int color) {
		TextView row = new TextView(context);
		int padding = ScreenUtils.dpToPx(context, 14);
		row.setPadding(padding, padding, padding, padding);
		row.setGravity(Gravity.CENTER);
		row.setTextSize(16);
		row.setTextColor(color);
		row.setText(text);
		return row;
	}

	public ActionSheetDialog setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public ActionSheetDialog setCancelable(boolean cancelable) {
		dialog.setCancelable(cancelable);
		return this;
	}

	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public ActionSheetDialog addItem(String text, ItemColor color, Callback callback) {
		TextView row = newRow(text, color.color);
		// The pre-increment numbers choices from 1. With only the title and 取消 rows present, the
		// first choice is inserted at child index 1, between the two.
		row.setOnClickListener(new ItemClickListener(dialog, callback, ++itemCount));
		// above the 取消 row
		sheet.addView(row, sheet.getChildCount() - 1);
		return this;
	}

	public void show() {
		dialog.show();
	}

	/** Closes the sheet, then reports the choice (the 取消 row has no callback). */
	static class ItemClickListener implements View.OnClickListener {
		final Dialog dialog;
		final Callback callback;
		final int index;

		ItemClickListener(Dialog dialog, Callback callback, int index) {
			this.dialog = dialog;
			this.callback = callback;
			this.index = index;
		}

		@Override
		public void onClick(View v) {
			// Dismisses the sheet before the callback runs, so anything the callback opens does
			// not appear under a sheet that is still showing.
			dialog.dismiss();
			if (callback != null) {
				callback.onPayTypeSelected(index);
			}
		}
	}
}
