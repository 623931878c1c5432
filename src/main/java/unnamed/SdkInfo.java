/*
 * Supplies fixed configuration and client details for the SDK. Most methods return constants or
 * empty strings whatever their context argument. The rest read from the ClientInfo and SdkCore
 * singletons, and initSdk initialises SdkCore with the AppConfig instance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SdkInfo {

    public boolean isDebug() {
        return false;
    }

    public boolean isSandbox() {
        return false;
    }

    public String getPartnerId() {
        return "YOUR_APP_ID";
    }

    public String getPluginVersion() {
        return "4.0.4";
    }

    public String getBaseVersion() {
        return "4.0.2";
    }

    public String getCashierPackage() {
        return "com.alipay.mobilecashier";
    }

    public String getQuickPayPackage() {
        return "com.alipay.quickpay";
    }

    public Map getExtraParams(Context context) {
        // Returns a new empty map on each call, so changes a caller makes do not carry over to the
        // next call.
        return new HashMap();
    }

    public String getLocale() {
        return ClientInfo.getLocale();
    }

    public String getSdkVersionName() {
        return SdkCore.getInstance().getVersionName();
    }

    public String getClientKey() {
        ClientInfo clientInfo = ClientInfo.getInstance();
        // The key comes from the provider registered on SdkCore, given the current ClientInfo.
        return SdkCore.getInstance().getClientKeyProvider().getClientKey(clientInfo);
    }

    // Falls back to the secondary account when the primary one is empty
    public String getUserAccount() {
        ClientInfo clientInfo = ClientInfo.getInstance();
        return !TextUtils.isEmpty(clientInfo.getPrimaryAccount()) ? clientInfo.getPrimaryAccount() : clientInfo.getSecondaryAccount();
    }

    public String getDeviceInfo(Context context) {
        DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(context);
        // Formats the name, a space and the id in square brackets; for example, name X and id 7
        // give "X [7]".
        return deviceInfo.getName() + " [" + deviceInfo.getId() + ']';

    }

    public String getProductName(Context context) {
        return SdkConstants.PRODUCT_NAME;
    }

    public void initSdk(Context context){
        SdkCore.getInstance().init(context, AppConfig.getInstance());
    }

    public boolean isSupported() {
        return true;
    }

    public String getSessionId(Context context) {
        // Returns an empty string for every context, as do getBizType, getBizName, getChannel,
        // getExtraInfo and getPhoneModel.
        return "";
    }

    /**
     * The argument is discarded; setTradeParam below does the same.
     */
    public void setOrderInfo(String orderInfo) {

    }

    public String getBizType() {
        return "";
    }

    public String getBizName() {
        return "";
    }

    public String getChannel(Context context) {
        return "";
    }

    public String getExtraInfo(Context context) {
        return "";
    }

    public void setTradeParam(String tradeParam) {

    }

    public String getPhoneModel(Context context) {
        return "";
    }

    public String getHostPackageName() {
        // Reads the package name from the context held by SdkCore, not from a context passed in.
        return SdkCore.getInstance().getContext().getPackageName();
    }

    public String getSdkType() {
        return "StandardSDK";
    }

}
