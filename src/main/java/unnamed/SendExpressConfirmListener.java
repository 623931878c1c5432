/*
 * Checks the courier name and tracking number from the list screen's shipping dialog. If both
 * pass, it reports them with the order id under request code 12 and closes the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

class SendExpressConfirmListener implements View.OnClickListener {

    final SendExpressDialog dialog;
    final TextView nameView;
    final TextView numberView;
    final DialogResultListener callback;

    SendExpressConfirmListener(SendExpressDialog dialog, TextView nameView, TextView numberView, DialogResultListener callback) {
        this.dialog = dialog;
        this.nameView = nameView;
        this.numberView = numberView;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The text is not trimmed, so a value of only spaces passes the emptiness check, and
        // spaces count toward the 30-character limit.
        String companyName = nameView.getText().toString();
        // The name is checked for emptiness and then length, and the number the same way. Any
        // failure toasts and leaves the dialog open.
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.show("快递名称不能为空！");

        } else if (companyName.length() > 30) {
            ToastUtil.show("快递名称不能大于20个字符！");

        } else {
            String companyNo = numberView.getText().toString();
            if (TextUtils.isEmpty(companyNo)) {
                ToastUtil.show("快递单号不能为空！");

            } else if (companyNo.length() > 30) {
                ToastUtil.show("快递单号不能大于20个字符！");

            } else {
                if (callback != null) {
                    Bundle extras = new Bundle();
                    extras.putLong("id", dialog.orderId);
                    extras.putString("companyName", companyName);
                    extras.putString("companyNo", companyNo);
                    callback.onDialogResult(12, extras);
                }

                dialog.dismiss();
            }
        }
    }
}
