/*
 * Builds a text-input dialog on BaseDialogFragment's builder: a message, a hinted field, a title
 * and two buttons. Every input is fixed in the constructor and kept in package-visible fields,
 * which InputConfirmListener reads at click time to validate the text and build the result; the
 * negative button only dismisses.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.OrderListFragment;

import st.widget.dialog.BaseDialogFragment;

/**
 * Input dialog of the order list (the close reason). Confirm reports the text under "refund", with
 * the extras and the request code, once the validator accepts it; cancel only closes.
 */
public class InputDialog extends BaseDialogFragment {

	final OrderListFragment fragment;
	final String message;
	final String hint;
	final String title;
	/**
	 * A null validator accepts any text; null extras give a result bundle holding only the text.
	 */
	final OrderListFragment.InputValidator validator;
	final Bundle extras;
	final int requestCode;

	public InputDialog(OrderListFragment fragment, String message, String hint, String title,
			OrderListFragment.InputValidator validator, Bundle extras, int requestCode) {
		this.fragment = fragment;
		this.message = message;
		this.hint = hint;
		this.title = title;
		this.validator = validator;
		this.extras = extras;
		this.requestCode = requestCode;
	}

	@Override
	protected Builder build(Builder builder) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_refund_dialog, null);
		((TextView) view.findViewById(R.id.tv_msg)).setText(message);
		EditText editText = (EditText) view.findViewById(R.id.et_refund);
		editText.setHint(hint);

		builder.setView(view);
		builder.setTitle(title);
		// The listener is resolved here, once per build, so a target fragment set afterwards isn't
		// seen by this button.
		builder.setPositiveButton("确定", new InputConfirmListener(this, editText, getListener()));
		builder.setNegativeButton("取消", new DialogDismissListener(this));
		return builder;
	}

	/**
	 * The target fragment if one is set, else the activity (MineGoodsActivity hands the result on to
	 * the page it shows); null when neither listens.
	 */
	protected DialogResultListener getListener() {
		Fragment target = getTargetFragment();
		if (target != null) {
			// A target that isn't a DialogResultListener gives null without falling back to the
			// activity, so confirm then just closes.
			return target instanceof DialogResultListener ? (DialogResultListener) target : null;
		}
		return getActivity() instanceof DialogResultListener ? (DialogResultListener) getActivity() : null;
	}
}
