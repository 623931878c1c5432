package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.fensarel.everyonelove.controller.mine.MineInfoActivity;

import org.json.JSONObject;

public class MineInfoHeadUploadCallback extends JsonResponseHandler<JSONObject> {

	final MineInfoActivity activity;

	public MineInfoHeadUploadCallback(MineInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(JSONObject data) {
		// The success toast shows only when the server says the upload took. The URL is stored and
		// broadcast only when it is present and non-empty.
		if (!data.optBoolean("Flag")) {
			ToastUtil.show("上传失败");
			return;
		}
		ToastUtil.show("上传成功");
		String headImageUrl = data.optString("HeadImageUrl");

		if (!TextUtils.isEmpty(headImageUrl)) {
			UserStorage.saveUserValue(activity, "userHead", headImageUrl);
			Intent intent = new Intent();
			// Receivers must match this action exactly, including its space.
			intent.setAction("fensarel.everyonelove .refresh.head");
			intent.putExtra("userHead", headImageUrl);
			activity.sendBroadcast(intent);
		}

	}
}
