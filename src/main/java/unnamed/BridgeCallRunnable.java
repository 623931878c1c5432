/*
 * Runs one bridge call on the thread that executes it, then reports a failure back to the page.
 */
package unnamed;

import org.json.JSONException;

class BridgeCallRunnable implements Runnable {
	final BridgeHandler handler;
	final BridgeMessage message;
	
	BridgeCallRunnable(BridgeHandler bridgeHandler, BridgeMessage message) {
		this.handler = bridgeHandler;
		this.message = message;
	}

	@Override
	public void run() {
		BridgeMessage.BridgeErrorCode errorCode = handler.processRequest(message);
		// Only an error code gets a reply here; on success, any reply comes from the handler
		// itself.
		if (errorCode != BridgeMessage.BridgeErrorCode.NONE_ERROR) {
			try {
				handler.sendCallback(message.getClientId(), errorCode, true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
