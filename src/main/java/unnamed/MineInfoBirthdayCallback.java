package unnamed;

import com.fensarel.everyonelove.controller.mine.MineInfoActivity;

import org.json.JSONObject;

class MineInfoBirthdayCallback extends JsonResponseHandler<JSONObject> {

	final MineInfoBirthdayClickListener parent;

	MineInfoBirthdayCallback(MineInfoBirthdayClickListener parent) {
		this.parent = parent;
	}

	@Override
	protected void handleResult(JSONObject result) {
		if (result.optBoolean("Flag")) {
			// Reads the birthday at response time, so a change to the picker after the click shows here.
			MineInfoActivity.getBirthdayText(parent.activity).setText(parent.picker.getBirthday());
			ToastUtil.show("设置成功！");
			return;
		}
		ToastUtil.show("设置失败！");
	}
}
