/*
 * Shows short toasts on App.instance rather than a screen's context, so no screen is held. The
 * varargs form formats the text with String.format first.
 */
package unnamed;

import android.widget.Toast;

import com.fensarel.everyonelove.App;

/**
 * A short toast on the application context, from any screen or reply handler.
 */
public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show();
    }

    /** The message is a format string for the arguments. */
    public static void show(String format, Object... args) {
        show(String.format(format, args));
    }
}
