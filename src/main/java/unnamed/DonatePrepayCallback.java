/*
 * Handles the prepay response for a donation: it stores the returned order ID on the activity,
 * then picks the next step by trade mode. onFinish dismisses the progress dialog, if one exists,
 * before the base handling.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.DonatePayActivity;

import org.json.JSONObject;

public class DonatePrepayCallback extends JsonResponseHandler<JSONObject> {
    final DonatePayActivity activity;

    public DonatePrepayCallback(DonatePayActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(JSONObject data) {
        // optLong gives 0 when ID is missing or not numeric, so the stored order id is then 0.
        DonatePayActivity.setOrderId(activity, data.optLong("ID"));
        // Mode 1 (balance) opens the confirm dialog. Every other mode (2, Alipay) goes to Alipay.
        if (DonatePayActivity.getTradeMode(activity) == 1)
            DonatePayActivity.invokeConfirmDialog(activity);
        else
            DonatePayActivity.invokePayByAlipay(activity);
    }

    @Override
    public void onFinish() {
        if (DonatePayActivity.getProgressDialog(activity) != null)
            DonatePayActivity.getProgressDialog(activity).dismiss();
        super.onFinish();
    }
}
