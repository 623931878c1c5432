/*
 * Holds static URLs, keys and the debug flag that the rest of the app reads. The URLs are built
 * from ServerConfig once, when this class loads, so a later change to serverUrl does not reach
 * them.
 */
package unnamed;

/**
 * App-wide constants: the web pages the app opens or shares, the share platforms' keys and the
 * debug flag. The pages are served by the replacement backend (stubs/server) at
 * {@link ServerConfig#serverUrl}.
 */
public class AppConfig {
    /**
     * The instance carries no state; every value is a static field.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    public static boolean notProductMode = ServerConfig.notProductMode;

    public static String serviceUrl = ServerConfig.serverUrl + "/pages/service.html";
    public static String functionUrl = ServerConfig.serverUrl + "/pages/function.html";
    public static String aboutDownloadUrl = ServerConfig.aboutDownloadUrl;
    public static String logoUrl = ServerConfig.logoUrl;
    /** The goods id is appended. */
    public static String goodsDetailUrl = ServerConfig.serverUrl + "/pages/goods.html?id=";

    public static String wechatAppId = "";
    public static String wechatAppSecret = "";
    public static String qqAppId = "";
    public static String qqAppKey = "";

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
