/*
 * Checks the company field before the number field, and emptiness before length, and shows the
 * first problem as a toast. Only input that passes reaches the listener, as request code 12 with
 * the order id and both trimmed values. The dialog is then dismissed, even when no listener is
 * set.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

/**
 * Confirm of ShipOrderDialog: both fields are needed, each up to 30 characters; a refusal keeps
 * the dialog open.
 */
class ShippingConfirmListener implements View.OnClickListener {

	final ShipOrderDialog dialog;
	final EditText companyText;
	final EditText numberText;
	final DialogResultListener listener;

	ShippingConfirmListener(ShipOrderDialog dialog, EditText companyText, EditText numberText,
			DialogResultListener listener) {
		this.dialog = dialog;
		this.companyText = companyText;
		this.numberText = numberText;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Trimming first makes blank input count as empty. It also keeps edge spaces out of the
		// 30-character limit, so "  ab  " is sent as "ab".
		String companyName = companyText.getText().toString().trim();
		String companyNo = numberText.getText().toString().trim();
		if (TextUtils.isEmpty(companyName)) {
			ToastUtil.show("快递名称不能为空！");
		} else if (companyName.length() > 30) {
			ToastUtil.show("快递名称不能大于30个字符！");
		} else if (TextUtils.isEmpty(companyNo)) {
			ToastUtil.show("快递单号不能为空！");
		} else if (companyNo.length() > 30) {
			ToastUtil.show("快递单号不能大于30个字符！");
		} else {
			if (listener != null) {
				Bundle data = new Bundle();
				data.putLong("id", dialog.orderId);
				data.putString("companyName", companyName);
				data.putString("companyNo", companyNo);
				listener.onDialogResult(12, data);
			}
			dialog.dismiss();
		}
	}
}
