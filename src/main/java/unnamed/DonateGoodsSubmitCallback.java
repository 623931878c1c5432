/*
 * Handles the goods donation submit response: a true Flag shows a toast and finishes the activity,
 * any other response leaves it open. onFinish dismisses the progress dialog before the base
 * handling, after success and failure alike.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.DonateGoodsActivity;

import org.json.JSONObject;

public class DonateGoodsSubmitCallback extends JsonResponseHandler<JSONObject> {
    final DonateGoodsActivity activity;

    public DonateGoodsSubmitCallback(DonateGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(JSONObject json) {
        if (json.optBoolean("Flag")) {
            ToastUtil.show("提交成功！");
            activity.finish();
        }
    }

    @Override
    public void onFinish() {
        if (DonateGoodsActivity.getProgressDialog(activity) != null)
            DonateGoodsActivity.getProgressDialog(activity).dismiss();
        super.onFinish();
    }
}
