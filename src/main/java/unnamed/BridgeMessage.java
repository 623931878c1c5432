/*
 * Plain mutable holder for one bridge message. Only the type is fixed when it is built; the
 * bundle, function, JSON parameters and client id are set afterwards and stay null until then.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A message of the payment SDK's web bridge: a "call" from the page (a function of a bundle,
 * with its parameters) or a "callback" to it, both tied to the page's clientId.
 */
public class BridgeMessage {
    /** The error of a callback; the page receives the ordinal, so the order is fixed. */
    public enum BridgeErrorCode {
        NONE_ERROR, INVALID_PARAMETER, RUNTIME_ERROR
    }

    private final String type;
    /**
     * Has a setter but no getter, so nothing here reads it back.
     */
    private String bundleName;
    private String func;
    private JSONObject param;
    private String clientId;

    public BridgeMessage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public String getFunc() {
        return func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public JSONObject getParam() {
        return param;
    }

    public void setParam(JSONObject param) {
        this.param = param;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
