// Stands in for the outside widget library (st.widget): a spinner with a message while work runs.
package st.widget.dialog;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ProgressDialogFragment extends BaseDialogFragment {

    CharSequence message;

    public static a a(Context context, FragmentManager manager) {
        return new a(manager);
    }

    public static a createBuilder(Context context, FragmentManager manager) {
        return new a(manager);
    }

    public static a builder(Context context, FragmentManager manager) {
        return new a(manager);
    }

    @Override
    protected BaseDialogFragment.a a(BaseDialogFragment.a builder) {
        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(new ProgressBar(getActivity()));
        TextView messageView = new TextView(getActivity());
        messageView.setText(message);
        messageView.setPadding((int) (16 * getResources().getDisplayMetrics().density), 0, 0, 0);
        row.addView(messageView);
        return builder.a(row);
    }

    public static class a {
        private final FragmentManager manager;
        private final ProgressDialogFragment fragment = new ProgressDialogFragment();

        a(FragmentManager manager) {
            this.manager = manager;
        }

        public a c(CharSequence message) {
            fragment.message = message;
            return this;
        }

        public a setMessage(CharSequence message) {
            return c(message);
        }

        /** Shows the dialog. */
        public DialogFragment c() {
            fragment.show(manager, "progress_dialog");
            return fragment;
        }

        public DialogFragment show() {
            return c();
        }
    }
}
