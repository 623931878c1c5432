/*
 * Turns a command and its parameters into a signed request, all computed once in the constructor.
 * The parameters, with UserID and Token added, become one JSON text sent as p. The sign is an
 * upper-case hash over client type, command, that text, version and key. Changing the map passed
 * in after construction changes nothing that is sent.
 */
package unnamed;

import android.text.TextUtils;

import com.fensarel.everyonelove.App;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedParams {

    /**
     * Client type and version come from ServerConfig as they stand and go out as c and v.
     */
    String clientType = String.valueOf(ServerConfig.clientType);
    String version = String.valueOf(ServerConfig.clientVersion);
    String secretKey = ServerConfig.apiKey;

    Map<String, Object> params;
    String cmd;
    String sign;
    String body;

    public SignedParams(String cmd, Map<String, Object> params) {
        this.cmd = cmd;
        this.params = params;
        this.prepare();
    }

    void prepare() {

        // User info must be added before the body is built, so that UserID and Token are part of
        // the signed body.
        params = addUserInfo(params);

        Iterator<String> iterator = params.keySet().iterator();
        JSONObject jParams = new JSONObject();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object value = params.get(key);
            try {
                // A null value leaves its key out of the JSON. A value JSONObject rejects, such as
                // a NaN double, is logged and skipped, and the sign then covers the body without
                // it.
                jParams.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        body = jParams.toString();
        // The sign covers client type, cmd, body, version and key, in that order. Changing the
        // body after this line would leave a sign that no longer matches what is sent.
        sign = HashUtil.hash(clientType + cmd + body + version + secretKey).toUpperCase(Locale.CHINA);
    }

    /**
     * Builds a fresh map on each call, so fullParams can add p without changing what toUrl uses.
     */
    public Map<String, String> baseParams() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("cmd", cmd);
        params.put("c", clientType);
        params.put("v", version);
        params.put("sign", sign);
        return params;
    }

    public Map<String, String> fullParams() {
        Map<String, String> params = baseParams();
        params.put("p", body);
        return params;
    }

    public boolean isLargeBody() {
        // The limit is inclusive: a 499-character body goes in the form, and a 500-character body
        // goes as a separate part.
        return body.length() >= 500;
    }

    public String toUrl() {
        String url = ServerConfig.apiUrl;
        Map<String, String> params = baseParams();
        // Pairs come in HashMap order, so their order in the URL is not fixed; values are appended
        // exactly as held.
        for (String key : params.keySet()) {
            String value = params.get(key);
            // Puts ? before the first pair unless apiUrl already has one, then & between pairs.
            url += (url.contains("?") ? "&" : "?") + key + "=" + value;
        }
        return url;
    }

    /**
     * Holds only p, so cmd, c, v and sign are not part of it.
     */
    RequestParams toFileBody() {
        return new RequestParams("p", body);
    }

    /**
     * 添加用户信息参数
     */
    private Map<String, Object> addUserInfo(Map<String, Object> params) {
        // 判断参数是否为空
        if (params == null) {
            // A null map is replaced with a new one. Any other map is changed in place, so the
            // caller's own map gains UserID and Token.
            params = new HashMap<String, Object>();
        }

        // 如果参数中没有userId,Token , 在封装参数时填上参数
        if (!params.containsKey("UserID")) {
            // Values the caller already set are kept. A missing user id becomes "0" and a missing
            // token becomes an empty string.
            params.put("UserID", TextUtils.isEmpty(App.userId) ? "0" : App.userId);
        }
        if (!params.containsKey("Token")) {
            params.put("Token", TextUtils.isEmpty(App.token) ? "" : App.token);
        }
        return params;
    }

}
