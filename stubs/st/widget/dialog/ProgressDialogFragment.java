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

    public static ProgressDialogBuilder createBuilder(Context context, FragmentManager manager) {
        return new ProgressDialogBuilder(manager);
    }

    @Override
    protected Builder build(Builder builder) {
        LinearLayout row = new LinearLayout(getActivity());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.addView(new ProgressBar(getActivity()));
        TextView messageView = new TextView(getActivity());
        messageView.setText(message);
        messageView.setPadding((int) (16 * getResources().getDisplayMetrics().density), 0, 0, 0);
        row.addView(messageView);
        return builder.setView(row);
    }

    public static class ProgressDialogBuilder {
        private final FragmentManager manager;
        private final ProgressDialogFragment fragment = new ProgressDialogFragment();

        ProgressDialogBuilder(FragmentManager manager) {
            this.manager = manager;
        }

        public ProgressDialogBuilder setMessage(CharSequence message) {
            fragment.message = message;
            return this;
        }

        public DialogFragment show() {
            fragment.show(manager, "progress_dialog");
            return fragment;
        }
    }
}
