package unnamed;

/**
 * App-wide constants: the web pages the app opens or shares, the share platforms' keys and the
 * debug flag. The pages are served by the replacement backend (stubs/server) at
 * {@link AppConfig2#serverUrl}.
 */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public static boolean notProductMode = AppConfig2.notProductMode;

    public static String serviceUrl = AppConfig2.serverUrl + "/pages/service.html";
    public static String functionUrl = AppConfig2.serverUrl + "/pages/function.html";
    public static String aboutDownloadUrl = AppConfig2.aboutDownloadUrl;
    public static String logoUrl = AppConfig2.logoUrl;
    /** The goods id is appended. */
    public static String goodsDetailUrl = AppConfig2.serverUrl + "/pages/goods.html?id=";

    public static String wechatAppId = "";
    public static String wechatAppSecret = "";
    public static String qqAppId = "";
    public static String qqAppKey = "";

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
