package unnamed;

import com.alipay.sdk.auth.AuthActivity;

public class AuthResultCallback implements BridgeCallback {
	final AuthActivity activity;
	
	public AuthResultCallback (AuthActivity authActivity) {
		this.activity = authActivity;
	}
	
	@Override
	public void onMessage(BridgeMessage bridgeMessage) {
		// Passes each bridge message unchanged to AuthActivity.a with the captured activity.
		AuthActivity.a(this.activity, bridgeMessage);
	}
}
