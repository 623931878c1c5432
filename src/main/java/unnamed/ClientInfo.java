/*
 * One shared instance, created with the class and returned by getInstance, answers the SDK's
 * client queries. getLocale reads the device default on each call, for example zh_CN.
 */
package unnamed;

import java.util.Locale;

/**
 * The payment SDK's view of this client: its locale and the payment accounts signed in on it.
 * No payment account is signed in here, so both accounts are empty.
 */
public class ClientInfo {
    private static final ClientInfo INSTANCE = new ClientInfo();

    public static ClientInfo getInstance() {
        return INSTANCE;
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public String getPrimaryAccount() {
        return "";
    }

    public String getSecondaryAccount() {
        return "";
    }
}
