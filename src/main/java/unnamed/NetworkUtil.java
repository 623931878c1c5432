/*
 * Reads the active network from ConnectivityManager and reports whether it is connected, or its
 * type, treating a missing manager or no active network as offline.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's connection, as the request layer and the publish screen need it.
 */
public class NetworkUtil {

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** The ConnectivityManager TYPE_* of the active network (TYPE_WIFI is 1), or -1 when offline. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A network that exists but is not yet connected also gives -1, the same as having no
        // network.
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
