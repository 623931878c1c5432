/*
 * Reads the secure ANDROID_ID setting and returns an empty string instead of null, so callers can
 * send it without a check.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The device id sent with login and register.
 */
public class DeviceUtil {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
