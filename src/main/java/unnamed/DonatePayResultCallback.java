/*
 * Handles the balance payment response started by DonatePayClickListener: a result reaching
 * handleResult shows a toast and closes that listener's activity.
 */
package unnamed;

import org.json.JSONObject;

class DonatePayResultCallback extends JsonResponseHandler<JSONObject> {
    final DonatePayClickListener owner;

    DonatePayResultCallback(DonatePayClickListener owner) {
        this.owner = owner;
    }

    @Override
    protected void handleResult(JSONObject data) {
        ToastUtil.show("支付成功！");
        owner.activity.finish();
    }
}
