/*
 * Formats a throwable as its class name and message, then logs a batch of such entries as one
 * warning line joined by " | "; a null message appears as "null".
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

/**
 * Collects the payment SDK's errors into the log.
 */
public class ErrorCollector {
    private static final String TAG = "ErrorCollector";

    public static String describe(Throwable throwable) {
        return throwable.getClass().getName() + ": " + throwable.getMessage();
    }

    public static void submit(List<String> entries) {
        Log.w(TAG, TextUtils.join(" | ", entries));
    }
}
