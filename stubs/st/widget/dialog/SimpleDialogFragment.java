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

    public static a a(Context context, FragmentManager manager) {
        return new a(manager);
    }

    @Override
    protected BaseDialogFragment.a a(BaseDialogFragment.a builder) {
        TextView messageView = new TextView(getActivity());
        messageView.setText(message);
        builder.a(title).a(messageView);
        if (positiveText != null) {
            builder.a(positiveText, report(true));
        }
        if (negativeText != null) {
            builder.b(negativeText, report(false));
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

    public static class a {
        private final FragmentManager manager;
        private final SimpleDialogFragment fragment = new SimpleDialogFragment();

        a(FragmentManager manager) {
            this.manager = manager;
        }

        /** The title. */
        public a b(CharSequence title) {
            fragment.title = title;
            return this;
        }

        /** The message. */
        public a a(CharSequence message) {
            fragment.message = message;
            return this;
        }

        /** The positive button's text. */
        public a c(CharSequence text) {
            fragment.positiveText = text;
            return this;
        }

        /** The negative button's text. */
        public a d(CharSequence text) {
            fragment.negativeText = text;
            return this;
        }

        public a b(boolean cancelable) {
            fragment.setCancelable(cancelable);
            return this;
        }

        public a a(int requestCode) {
            fragment.requestCode = requestCode;
            return this;
        }

        /** Handed back with the positive result. */
        public a a(Bundle data) {
            fragment.data = data;
            return this;
        }

        /** Shows the dialog. */
        public DialogFragment c() {
            fragment.show(manager, "simple_dialog");
            return fragment;
        }
    }
}
