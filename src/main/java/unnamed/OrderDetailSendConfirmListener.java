/*
 * Validates the courier name and tracking number typed into the detail screen's shipping dialog.
 * When both pass, it reports them with the order id to the dialog's listener under request code
 * 102, then closes the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class OrderDetailSendConfirmListener implements View.OnClickListener {

    final OrderDetailSendDialog dialog;
    final EditText nameField;
    final EditText numberField;
    final DialogResultListener callback;

    OrderDetailSendConfirmListener(OrderDetailSendDialog dialog, EditText nameField, EditText numberField, DialogResultListener callback) {
        this.dialog = dialog;
        this.nameField = nameField;
        this.numberField = numberField;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Trimmed first, so surrounding spaces do not count toward the 30-character limit, and an
        // input of only spaces counts as empty.
        String companyName = nameField.getText().toString().trim(); // 物流公司名称
        // Length is checked before emptiness. Each failure toasts and returns, leaving the dialog
        // open for correction.
        if (companyName.length() > 30) {
            ToastUtil.show("快递名称不能大于30个字");
            return;
        }

        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.show("快递名称不能为空");
            return;
        }

        String companyNo = numberField.getText().toString().trim(); // 物流单号
        if (companyNo.length() > 30) {
            ToastUtil.show("快递单号长度不能超过30");
            return;
        }

        if (TextUtils.isEmpty(companyNo)) {
            ToastUtil.show("快递单号不能为空");
            return;
        }

        // A null callback skips the report, but the dialog still closes.
        if (callback != null) {
            Bundle extras = new Bundle();
            extras.putLong("id", dialog.orderId);
            extras.putString("companyName", companyName);
            extras.putString("companyNo", companyNo);
            callback.onDialogResult(102, extras);
        }

        dialog.dismiss();
    }
}
