/*
 * Builds a DeviceInfo from Build.MODEL and the secure ANDROID_ID setting; unlike DeviceUtil, it
 * passes a null id on as it is.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Reads the device's model and Android id for the payment SDK.
 */
public class DeviceInfoProvider {
    public static DeviceInfo getDeviceInfo(Context context) {
        return new DeviceInfo(Build.MODEL,
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
