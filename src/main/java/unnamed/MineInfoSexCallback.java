/*
 * Shows the result of a sex change: a true "Flag" in the reply sets the activity's label to the
 * chosen text, with a toast either way.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.MineInfoActivity;

import org.json.JSONObject;

public class MineInfoSexCallback extends JsonResponseHandler<JSONObject> {

	final MineInfoActivity activity;
	final String text;

	public MineInfoSexCallback(MineInfoActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	protected void handleResult(JSONObject data) {
		// The label changes only after the server accepts; otherwise it keeps its old value.
		if (data.optBoolean("Flag")) {
			MineInfoActivity.getSexText(activity).setText(text);
			ToastUtil.show("设置成功！");
			return;
		}
		ToastUtil.show("设置失败！");
	}
}
