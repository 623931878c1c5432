/*
 * Builds the list screen's shipping dialog from the same send layout the detail screen uses, with
 * confirm and cancel listeners. Unlike OrderDetailSendDialog, the order id is kept only in a final
 * field set by the constructor, and the confirm listener reads it from there. Results go to a
 * target fragment or host activity that implements DialogResultListener.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.OrderActivity;

import st.widget.dialog.BaseDialogFragment;

/**
 * 输入快递公司名称和快递单号的发货对话框
 */
public class SendExpressDialog extends BaseDialogFragment {

    final OrderActivity activity;
    final long orderId;

    public SendExpressDialog(OrderActivity activity, long orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    protected Builder build(Builder builder) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_send_dialog, null);
        TextView companyText = (TextView) view.findViewById(R.id.et_express_company);
        TextView numberText = (TextView) view.findViewById(R.id.et_express_no);

        builder.setView(view);
        builder.setTitle("发货");

        final DialogResultListener listener = getListener();
        builder.setPositiveButton("确定", new SendExpressConfirmListener(this, companyText, numberText, listener));
        builder.setNegativeButton("取消", new SendExpressCancelListener(this));

        return builder;
    }

    /**
     * 获取回调监听器，可以缺省
     *
     * @return 回调监听器
     */
    protected DialogResultListener getListener() {
        // A target fragment takes precedence. If it does not implement the interface, null is
        // returned and the activity is not consulted.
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
