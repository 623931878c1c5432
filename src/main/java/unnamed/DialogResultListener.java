/*
 * Each callback carries the request code the dialog was opened with, so one screen can tell
 * several dialogs apart; only the positive result also carries data.
 */
package unnamed;

import android.os.Bundle;

/**
 * What a dialog reports to the screen that opened it (its target fragment, else its activity):
 * the positive button with the request code and the dialog's arguments, the negative button, and
 * the dialog going away.
 */
public interface DialogResultListener {

    void onDialogResult(int requestCode, Bundle data);

    void onDialogCancel(int requestCode);

    void onDialogDismiss(int requestCode);
}
