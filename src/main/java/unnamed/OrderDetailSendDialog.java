/*
 * Builds the detail screen's shipping dialog, with two text fields for courier and tracking number
 * and confirm and cancel buttons wired to separate listeners. The order id travels in the fragment
 * arguments under "id". It is copied into orderId when the dialog is built, and the confirm
 * listener reads it from there. Results go to a target fragment, or to the host activity if no
 * target is set and the activity implements DialogResultListener.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

import st.widget.dialog.BaseDialogFragment;

/**
 * 订单详情页，填写物流信息的发货对话框
 */
public class OrderDetailSendDialog extends BaseDialogFragment {

    final OrderDetailActivity activity;
    /**
     * Not final, because build fills it from the arguments; it holds 0 until build runs.
     */
    long orderId;

    /** The system re-creates the dialog (e.g. on rotation) with this and its saved arguments. */
    public OrderDetailSendDialog() {
        this.activity = null;
    }

    public OrderDetailSendDialog(OrderDetailActivity activity, long orderId) {
        this.activity = activity;
        Bundle args = new Bundle();
        args.putLong("id", orderId);
        setArguments(args);
    }

    @Override
    protected Builder build(Builder builder) {
        // Reading the arguments rather than a constructor field lets a dialog made through the
        // no-argument constructor still find its order id.
        orderId = getArguments().getLong("id");
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_order_send_dialog, null);
        EditText companyText = (EditText) view.findViewById(R.id.et_express_company);
        EditText numberText = (EditText) view.findViewById(R.id.et_express_no);


        builder.setView(view);
        builder.setTitle("发货");

        final DialogResultListener listener = getListener();
        builder.setPositiveButton("确定", new OrderDetailSendConfirmListener(this, companyText, numberText, listener));
        builder.setNegativeButton("取消", new OrderDetailSendCancelListener(this));
        return builder;
    }

    /**
     * 获取回调监听器，可以缺省
     *
     * @return 回调监听器
     */
    protected DialogResultListener getListener() {
        // A set target fragment wins even when it does not implement the interface; null is then
        // returned without falling back to the activity.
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
