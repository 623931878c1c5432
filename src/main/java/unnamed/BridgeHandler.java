/*
 * Turns JSON requests from the page into bridge calls and sends replies back through the
 * BridgeCallback. dispatchJson parses a request into a call message and passes it to handleCall.
 * handleCall rejects an empty func or hands the message to a BridgeCallRunnable on the main
 * thread, which calls processRequest and, on an error code, sendCallback. Only the "toast" func
 * does any work: showToast displays the text and schedules a ToastCallbackTask on the shared
 * timer, which later replies with the same clientId.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class BridgeHandler {

    private Context context;
    BridgeCallback callback;
    /** One timer thread for every toast reply of this handler. */
    private Timer toastTimer;

    public BridgeHandler(Context context, BridgeCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void dispatchJson(String json) {
        String clientId = null;
        try {
            JSONObject jsonObj = new JSONObject(json);
            // clientId is read first so that a missing param, func or bundleName, which makes the
            // later getters throw, can still be answered with RUNTIME_ERROR. A missing clientId
            // throws here and leaves it null, so no reply is sent.
            clientId = jsonObj.getString("clientId");
            // An empty clientId drops the request without any reply, since there is nowhere to
            // send one.
            if (!TextUtils.isEmpty(clientId)) {
                JSONObject param = jsonObj.getJSONObject("param");
                String funcName = jsonObj.getString("func");
                String bundleName = jsonObj.getString("bundleName");
                BridgeMessage message = new BridgeMessage("call");
                message.setBundleName(bundleName);
                message.setFunc(funcName);
                message.setParam(param);
                message.setClientId(clientId);
                handleCall(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (!TextUtils.isEmpty(clientId)) {
                try {
                    sendCallback(clientId, BridgeMessage.BridgeErrorCode.RUNTIME_ERROR, true);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    public void handleCall(BridgeMessage message) throws JSONException {
        if (message != null) {
            if (TextUtils.isEmpty(message.getFunc())) {
                sendCallback(message.getClientId(), BridgeMessage.BridgeErrorCode.INVALID_PARAMETER, true);
            } else {
                runOnMainThread(new BridgeCallRunnable(this, message));
            }
        }
    }

    /**
     * The error is sent as the enum ordinal, so reordering BridgeErrorCode changes the values the
     * page gets. If direct is true the reply goes straight to the callback. If it is false, it goes
     * through handleCall, whose empty func yields INVALID_PARAMETER.
     */
    final void sendCallback(String clientId, BridgeMessage.BridgeErrorCode errCode, boolean direct) throws JSONException {
        if (!TextUtils.isEmpty(clientId)) {
            JSONObject resultObj = new JSONObject();
            resultObj.put("error", errCode.ordinal());
            BridgeMessage callback = new BridgeMessage("callback");
            callback.setParam(resultObj);
            callback.setClientId(clientId);
            if (direct) {
                this.callback.onMessage(callback);
            } else {
                handleCall(callback);
            }
        }
    }

    /**
     * Runs inline when already on the main looper, so the call finishes before handleCall returns;
     * otherwise it is posted and runs later.
     */
    private static void runOnMainThread(Runnable runnable) {
        if (runnable != null) {
            boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
            if (isMainThread) {
                runnable.run();
            } else {
                new Handler(Looper.getMainLooper()).post(runnable);
            }
        }
    }

    final BridgeMessage.BridgeErrorCode processRequest(BridgeMessage message) {
        if (message != null && "toast".equals(message.getFunc())) {
            showToast(message);
        }

        // Every func, known or not, reports NONE_ERROR, so BridgeCallRunnable never sends an error
        // reply for it.
        return BridgeMessage.BridgeErrorCode.NONE_ERROR;
    }

    private void showToast(BridgeMessage message) {
        JSONObject param = message.getParam();
        String toastStr = param.optString("content");
        int toastTime = param.optInt("duration");
        // Durations under 2500 give a short toast and others a long one; for example, 3000 gives
        // LENGTH_LONG, and a missing duration reads as 0 and gives LENGTH_SHORT.
        int toastLength = toastTime < 2500 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG;
        Toast.makeText(context, toastStr, toastLength).show();
        if (toastTimer == null) {
            toastTimer = new Timer();
        }
        toastTimer.schedule(new ToastCallbackTask(this, message), toastLength);
    }
}
