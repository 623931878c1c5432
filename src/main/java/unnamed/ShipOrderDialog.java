/*
 * Builds a dialog with two text fields for an order's courier company and number. The positive
 * button passes the fields, this dialog and the listener from getListener to
 * ShippingConfirmListener, which checks the input and reports it. The negative button goes to
 * DialogDismissListener. The listener is picked when build runs, so a target fragment set after
 * that is not used.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.OrderListFragment;

import st.widget.dialog.BaseDialogFragment;

/**
 * The order list's shipping dialog (express company and number); confirm reports request code 12
 * with "id", "companyName" and "companyNo".
 */
public class ShipOrderDialog extends BaseDialogFragment {

	final OrderListFragment fragment;
	final long orderId;

	public ShipOrderDialog(OrderListFragment fragment, long orderId) {
		this.fragment = fragment;
		this.orderId = orderId;
	}

	@Override
	protected Builder build(Builder builder) {
		View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_send_dialog, null);
		EditText companyText = (EditText) view.findViewById(R.id.et_express_company);
		EditText numberText = (EditText) view.findViewById(R.id.et_express_no);

		builder.setView(view);
		builder.setTitle("发货");
		builder.setPositiveButton("确定", new ShippingConfirmListener(this, companyText, numberText, getListener()));
		builder.setNegativeButton("取消", new DialogDismissListener(this));
		return builder;
	}

	/** The target fragment if one is set, else the activity; null when neither listens. */
	protected DialogResultListener getListener() {
		Fragment target = getTargetFragment();
		if (target != null) {
			// If a target fragment is set but does not listen, the result is null and the activity
			// is not tried.
			return target instanceof DialogResultListener ? (DialogResultListener) target : null;
		}
		return getActivity() instanceof DialogResultListener ? (DialogResultListener) getActivity() : null;
	}
}
