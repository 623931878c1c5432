/*
 * Handles the reply to a feedback submission. A true Flag shows a success toast and closes the
 * activity. A missing or false Flag shows a failure toast.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.FeedbackActivity;

import org.json.JSONObject;

public class FeedbackSubmitCallback extends JsonResponseHandler<JSONObject> {

	final FeedbackActivity activity;

	public FeedbackSubmitCallback(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(JSONObject data) {
		if (data.optBoolean("Flag")) {
			ToastUtil.show("提交反馈成功！");
			activity.finish();
			return;
		}
		ToastUtil.show("提交反馈失败!");
	}
}
