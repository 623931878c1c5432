package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthResultCallback implements BridgeCallback {
	final AuthActivity activity;
	
	public AuthResultCallback (AuthActivity authActivity) {
		this.activity = authActivity;
	}
	
	@Override
	public void onMessage(BridgeMessage bridgeMessage) {
		// Passes each bridge message unchanged to AuthActivity.sendToPage with the captured activity.
		AuthActivity.sendToPage(this.activity, bridgeMessage);
	}
}
