// Stands in for the outside widget library (st.widget): a message dialog whose buttons report to
// the screen's DialogResultListener.
package st.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import unnamed.DialogResultListener;

/**
 * The positive button reports onDialogResult(requestCode, the bundle given to the builder), the
 * negative one onDialogCancel(requestCode), back or a touch outside onDialogDismiss(requestCode);
 * each then closes the dialog.
 */
public class SimpleDialogFragment extends BaseDialogFragment {

    CharSequence title;
    CharSequence message;
    CharSequence positiveText;
    CharSequence negativeText;
    int requestCode = -1;
    Bundle data;

    public static SimpleDialogBuilder createBuilder(Context context, FragmentManager manager) {
        return new SimpleDialogBuilder(manager);
    }

    @Override
    protected Builder build(Builder builder) {
        TextView messageView = new TextView(getActivity());
        messageView.setText(message);
        builder.setTitle(title).setView(messageView);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, report(true));
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, report(false));
        }
        return builder;
    }

    private View.OnClickListener report(final boolean positive) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogResultListener listener = resultListener();
                if (listener != null && positive) {
                    listener.onDialogResult(requestCode, data);
                } else if (listener != null) {
                    listener.onDialogCancel(requestCode);
                }
                dismiss();
            }
        };
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        DialogResultListener listener = resultListener();
        if (listener != null) {
            listener.onDialogDismiss(requestCode);
        }
    }

    public static class SimpleDialogBuilder {
        private final FragmentManager manager;
        private final SimpleDialogFragment fragment = new SimpleDialogFragment();

        SimpleDialogBuilder(FragmentManager manager) {
            this.manager = manager;
        }

        public SimpleDialogBuilder setTitle(CharSequence title) {
            fragment.title = title;
            return this;
        }

        public SimpleDialogBuilder setMessage(CharSequence message) {
            fragment.message = message;
            return this;
        }

        public SimpleDialogBuilder setPositiveButtonText(CharSequence text) {
            fragment.positiveText = text;
            return this;
        }

        public SimpleDialogBuilder setNegativeButtonText(CharSequence text) {
            fragment.negativeText = text;
            return this;
        }

        public SimpleDialogBuilder setCancelable(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public SimpleDialogBuilder setRequestCode(int requestCode) {
            fragment.requestCode = requestCode;
            return this;
        }

        /** Handed back with the positive result. */
        public SimpleDialogBuilder setData(Bundle data) {
            fragment.data = data;
            return this;
        }

        public DialogFragment show() {
            fragment.show(manager, "simple_dialog");
            return fragment;
        }
    }
}
