/*
 * Dialog that asks for a refund reason. build inflates a layout with a message and a text field
 * showing the hint, then wires the two buttons to RefundConfirmClickListener and
 * RefundCancelClickListener. The confirm listener reads validator, extras and requestCode straight
 * from this fragment's fields. It sends its result to the listener that getCallbackListener finds.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.OrderActivity;

import st.widget.dialog.BaseDialogFragment;

/**
 * 退款事由对话框
 */
public class RefundReasonDialogFragment extends BaseDialogFragment {
	
	final OrderActivity activity;
    final int requestCode;
    final Bundle extras;
    final String message;
    final String hint;
    final String title;
    /**
     * Optional check on the typed text. When it is null, every entry is accepted.
     */
    final OrderActivity.InputCallback validator;
    
    public RefundReasonDialogFragment (OrderActivity activity, String message, String hint, String title, OrderActivity.InputCallback validator, Bundle extras, int requestCode) {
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
        ((TextView)view.findViewById(R.id.tv_msg)).setText(message);

        final EditText editText = (EditText)view.findViewById(R.id.et_refund);
        editText.setHint(hint);

        builder.setView(view);
        builder.setTitle(title);
        
        // The listener is resolved once here, so the target fragment or the activity must already
        // be in place when the dialog builds.
        final DialogResultListener listener = getCallbackListener();
        builder.setPositiveButton("确定", new RefundConfirmClickListener(this, editText, listener));
        builder.setNegativeButton("取消", new RefundCancelClickListener(this));

        return builder;
	}
	
    protected DialogResultListener getCallbackListener () {
        Fragment fragment = getTargetFragment();

        // A set target fragment takes priority. If it is not a DialogResultListener, null is
        // returned and the activity is never checked.
        if (fragment != null) {
            if (fragment instanceof DialogResultListener) {
                return (DialogResultListener)fragment;
            }
        } else if (getActivity() instanceof DialogResultListener) {
            return (DialogResultListener)getActivity();
        }
        return null;
    }
    
}
