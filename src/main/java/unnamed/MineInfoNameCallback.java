/*
 * Handles the server reply to a name change. On success it shows the new name and, if the name is
 * non-empty, stores it and broadcasts it to other screens.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.fensarel.everyonelove.controller.mine.MineInfoActivity;

import org.json.JSONObject;

public class MineInfoNameCallback extends JsonResponseHandler<JSONObject> {

	final MineInfoActivity activity;
	/**
	 * This is the name that was sent. It is shown only after the server confirms the change.
	 */
	final String name;

	public MineInfoNameCallback(MineInfoActivity activity, String name) {
		this.activity = activity;
		this.name = name;
	}

	@Override
	protected void handleResult(JSONObject data) {
		if (data.optBoolean("Flag")) {
			MineInfoActivity.getNameText(activity).setText(name);

			// An empty name is still shown in the view, but it is not stored or broadcast.
			if (!TextUtils.isEmpty(name)) {
				UserStorage.saveUserValue(activity, "userName", name);
				Intent intent = new Intent();
				intent.setAction("fensarel.everyonelove .refresh.name");
				intent.putExtra("userName", name);
				activity.sendBroadcast(intent);
			}

			ToastUtil.show("设置成功！");
			return;
		}
		ToastUtil.show("设置失败！");
	}
}
