/*
 * Copies two limits from a successful reply into ServerConfig, then stores both in preferences
 * under keys named the same.
 */
package unnamed;

import com.fensarel.everyonelove.controller.LoginActivity;

import org.json.JSONObject;

/**
 * The system settings (S.C.1) read after log-in: the upper limits of love per goods item and of
 * the express fee, kept for the next start (App reads them back).
 */
public class LoveLimitHandler extends JsonResponseHandler<JSONObject> {

	final LoginActivity activity;

	public LoveLimitHandler(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(JSONObject result) {
		// A missing key keeps the current value, so the preferences then get whatever ServerConfig
		// already held.
		ServerConfig.loveNumUpperLimit = result.optInt("LoveNumUpperLimit", ServerConfig.loveNumUpperLimit);
		ServerConfig.expressFeeUpperLimit = result.optInt("ExpressFeeUpperLimit", ServerConfig.expressFeeUpperLimit);
		PreferenceUtil.putInt(activity, "loveNumUpperLimit", ServerConfig.loveNumUpperLimit);
		PreferenceUtil.putInt(activity, "expressFeeUpperLimit", ServerConfig.expressFeeUpperLimit);
	}
}
