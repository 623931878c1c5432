/*
 * Gives the view focus, then asks the input method manager to show the keyboard for it;
 * SHOW_IMPLICIT marks the request as not explicitly made by the user.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Focuses the view and shows the keyboard for it.
 */
public class ShowSoftInputRunnable implements Runnable {
    private final View view;

    public ShowSoftInputRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        // Focus comes first because the keyboard is shown for the focused view.
        view.requestFocus();
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
