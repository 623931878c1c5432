/*
 * Static, public and mutable settings read by the request layer. apiUrl and the page addresses are
 * built from serverUrl when the class is initialised. Setting serverUrl later therefore leaves
 * them on the old host. Only the system property, read at that moment, moves them all together.
 */
package unnamed;

/**
 * Settings of the request layer: where the backend is, the key that signs each request, the
 * client type and version sent with it, and the limits the backend hands out.
 */
public class ServerConfig {
    /**
     * The backend: the replacement server in stubs/server on this machine. The system property
     * everyonelove.server points it elsewhere.
     */
    public static String serverUrl = System.getProperty("everyonelove.server", "http://127.0.0.1:8090");
    /** Every command is posted here. */
    public static String apiUrl = serverUrl + "/api";
    /** Appended to what the sign covers; the backend holds the same key. */
    public static String apiKey = "everyonelove-sign-key";
    /** Client type, sent as c. */
    public static int clientType = 1;
    /** Client version, sent as v. */
    public static int clientVersion = 1;

    /** Analytics and push run in debug mode outside the production build. */
    public static boolean notProductMode = true;

    /** Read from the preferences at start (defaults 10 and 30). */
    public static int loveNumUpperLimit;
    /**
     * Like loveNumUpperLimit, this stays 0 until something assigns it.
     */
    public static int expressFeeUpperLimit;

    /**
     * These page addresses share the backend host and are fixed when the class loads.
     */
    public static String helpUrl = serverUrl + "/pages/help.html";
    public static String logoUrl = serverUrl + "/pages/logo.png";
    public static String aboutDownloadUrl = serverUrl + "/pages/download.html";
    /** The donation project id is appended. */
    public static String donationDetailUrl = serverUrl + "/pages/donation.html?id=";
}
