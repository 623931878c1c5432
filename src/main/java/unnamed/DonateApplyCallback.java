/*
 * Handles the donation application response: a true Flag shows a toast and closes the activity.
 * onFinish dismisses the activity's progress dialog, if one exists, after every outcome and before
 * the base handling.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.DonateApplyActivity;

import org.json.JSONObject;

public class DonateApplyCallback extends JsonResponseHandler<JSONObject> {
    final DonateApplyActivity activity;

    public DonateApplyCallback(DonateApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(JSONObject json) {
        // optBoolean yields false when Flag is missing, so such a response leaves the activity
        // open with no toast.
        if (json.optBoolean("Flag")) {
            ToastUtil.show("提交成功，工作人员会在3个工作日内联系您！");
            activity.finish();
        }
    }

    @Override
    public void onFinish() {
        if (DonateApplyActivity.getProgressDialog(activity) != null)
            DonateApplyActivity.getProgressDialog(activity).dismiss();
        super.onFinish();
    }
}
