/*
 * Static wrappers over one private SharedPreferences file, opened again by name on every call;
 * reads return the given default, or false for booleans, when a key is absent.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings (first-run flag, last phone number, limits from the backend), kept in
 * one preferences file apart from the user's.
 */
public class PreferenceUtil {
    /**
     * Every method uses this one file, so all callers' keys share a single namespace.
     */
    private static final String PREFS_NAME = "settings";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // commit writes synchronously and blocks the calling thread until it is done; its success
        // result is discarded.
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    /**
     * Lets callers tell a stored false or 0 from an absent key, which the getters cannot do.
     */
    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }
}
