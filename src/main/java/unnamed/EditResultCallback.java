/*
 * Handles the server reply to an edit submission from the publish screen. On success it announces
 * the edited goods by broadcast and closes the screen; in every case onFinish hides the progress
 * dialog.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.publish.PublishActivity;

import org.json.JSONObject;

/**
 * 编辑
 */
public class EditResultCallback extends JsonResponseHandler<JSONObject> {

	final PublishActivity activity;

	public EditResultCallback(PublishActivity activity) {
		super();
		this.activity = activity;
	}

	protected void handleResult(JSONObject json) {
		// A missing "Flag" key reads as false, so it counts as a failure.
		if (json.optBoolean("Flag")) {
			ToastUtil.show("编辑成功！");
			Intent intent = new Intent();
			intent.setAction("fensarel.everyonelove.edit.success");
			intent.putExtra("goodsId", PublishActivity.getPublishData(activity).goodsId);
			activity.sendBroadcast(intent);
			activity.finish();
		} else {
			ToastUtil.show("编辑失败！");
		}
	}

	public void onFinish() {
		if (PublishActivity.getProgressDialog(activity) != null)
			PublishActivity.getProgressDialog(activity).dismiss();
		super.onFinish();
	}
}
