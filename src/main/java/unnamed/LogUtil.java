/*
 * Writes debug-level log lines under one fixed tag, and drops them when
 * ServerConfig.notProductMode is false.
 */
package unnamed;

import android.util.Log;

/**
 * Debug log, written outside the production build only.
 */
public class LogUtil {
    private static final String TAG = "EveryoneLove";

    public static void debug(String message) {
        if (ServerConfig.notProductMode) {
            Log.d(TAG, message);
        }
    }
}
