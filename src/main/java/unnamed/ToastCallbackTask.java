/*
 * Sends a toast-finished callback to the page for the clientId of the original toast call once the
 * handler's timer fires.
 */
package unnamed;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

class ToastCallbackTask extends TimerTask {
    final BridgeHandler handler;
    final BridgeMessage message;

    ToastCallbackTask(BridgeHandler bridgeHandler, BridgeMessage message) {
        this.handler = bridgeHandler;
        this.message = message;
    }

    @Override
    public void run() {
        JSONObject toastCallbackParam = new JSONObject();

        try {
            // The flag is the string "true", not a JSON boolean.
            toastCallbackParam.put("toastCallBack", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        BridgeMessage callback = new BridgeMessage("callback");
        callback.setClientId(message.getClientId());
        callback.setParam(toastCallbackParam);
        // Runs on the timer's thread and calls the handler's callback directly, not through the
        // main thread.
        handler.callback.onMessage(callback);
    }
}
