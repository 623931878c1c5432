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
		AppConfig2.loveNumUpperLimit = result.optInt("LoveNumUpperLimit", AppConfig2.loveNumUpperLimit);
		AppConfig2.expressFeeUpperLimit = result.optInt("ExpressFeeUpperLimit", AppConfig2.expressFeeUpperLimit);
		PreferenceUtil.putInt(activity, "loveNumUpperLimit", AppConfig2.loveNumUpperLimit);
		PreferenceUtil.putInt(activity, "expressFeeUpperLimit", AppConfig2.expressFeeUpperLimit);
	}
}
