/*
 * Builds a configurable text-input dialog for the detail screen. The caller supplies message,
 * hint, title, an optional validator, extras and a request code, all kept in final fields. build
 * inflates the refund layout, shows the message and hint, and wires a cancel listener and a
 * confirm listener. The confirm listener reads the validator, extras and request code straight
 * from these fields. Results go to a target fragment or host activity that implements
 * DialogResultListener.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

import st.widget.dialog.BaseDialogFragment;

/**
 * 订单退款输入对话框
 */
public class RefundDialog extends BaseDialogFragment {

    final OrderDetailActivity activity;

    final String message;
    final String hint;
    final String title;
    final OrderDetailActivity.InputValidator validator;
    /**
     * Returned along with the entered text; when null, the confirm listener starts from an empty
     * bundle.
     */
    final Bundle extras;
    final int requestCode;

    public RefundDialog(OrderDetailActivity activity, String message, String hint, String title, OrderDetailActivity.InputValidator validator, Bundle extras, int requestCode) {
        this.activity = activity;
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
        TextView messageView = (TextView) view.findViewById(R.id.tv_msg);
        messageView.setText(message);
        EditText reasonText = (EditText) view.findViewById(R.id.et_refund);
        reasonText.setHint(hint);

        builder.setView(view);
        builder.setTitle(title);

        final DialogResultListener listener = getListener();
        builder.setPositiveButton("确定", new RefundConfirmListener(this, reasonText, listener));
        builder.setNegativeButton("取消", new RefundCancelListener(this));

        return builder;
    }

    /**
     * 获取回调监听器，可以缺省
     *
     * @return 回调监听器
     */
    protected DialogResultListener getListener() {
        // A target fragment that does not implement DialogResultListener yields null; the host
        // activity is checked only when no target is set.
        Fragment fragment = getTargetFragment();
        if (fragment != null) {
            if (fragment instanceof DialogResultListener) {
                return (DialogResultListener) fragment;
            }
        } else if (getActivity() instanceof DialogResultListener) {
            return (DialogResultListener) getActivity();
        }

        return null;
    }
}
