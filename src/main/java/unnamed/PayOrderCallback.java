/*
 * Receives the pay-sign response: a non-null JSON object's Sign field starts Alipay, and a null
 * one shows a server-error toast.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;

import org.json.JSONObject;

final class PayOrderCallback extends JsonResponseHandler<JSONObject> {
    final FragmentActivity activity;

    PayOrderCallback(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(JSONObject object) {
        if(object != null){
            String sign = object.optString("Sign");
            OrderPayHelper.startAlipay(activity,sign);
        }else{
            ToastUtil.show("服务器异常！");
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Closes the dialog that submitOrder stored before this request began.
        OrderPayHelper.progressDialog.dismiss();
    }
}
