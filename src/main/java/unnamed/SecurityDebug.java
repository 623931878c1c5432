/*
 * Copies ServerConfig.notProductMode once, when this class is first initialised.
 */
package unnamed;

/**
 * Debug switch of the payment SDK's security check: its errors are logged outside production.
 */
public class SecurityDebug {
    public static boolean logEnabled = ServerConfig.notProductMode;
}
