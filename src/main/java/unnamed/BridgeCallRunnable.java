package unnamed;

import org.json.JSONException;

class BridgeCallRunnable implements Runnable {
	final BridgeHandler handler;
	final BridgeMessage message;
	
	BridgeCallRunnable(BridgeHandler bridgeHandler, BridgeMessage bridgeParam) {
		this.handler = bridgeHandler;
		this.message = bridgeParam;
	}

	@Override
	public void run() {
		// Runs on the main thread. Only a result other than NONE_ERROR gets a reply here; a
		// toast's success reply comes from ToastCallbackTask.
		BridgeMessage.BridgeErrorCode hasError = handler.processRequest(message);
		if (hasError != BridgeMessage.BridgeErrorCode.NONE_ERROR) {
			try {
				handler.sendCallback(message.getClientId(), hasError, true);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
