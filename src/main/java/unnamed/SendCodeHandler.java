/*
 * Handles the reply to the register screen's send request. Success records the send on the
 * activity and shows a toast. Failure records the opposite and stops the activity's countdown
 * timer.
 */
package unnamed;

import com.fensarel.everyonelove.controller.RegisterActivity;

import org.apache.http.Header;
import org.json.JSONObject;

public class SendCodeHandler extends JsonResponseHandler<JSONObject> {
  final RegisterActivity activity;
	
  public SendCodeHandler(RegisterActivity activity) {
    this.activity = activity;
  }
	
  @Override
  protected void handleResult(JSONObject response) {
    RegisterActivity.setSendSucceeded(activity, true);
		ToastUtil.show("发送成功！");
  }
	
  @Override
  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    // The base handler's failure handling runs first, before the activity's state or timer is
    // touched.
    super.onFailure(statusCode, headers, responseString, throwable);
    RegisterActivity.setSendSucceeded(activity, false);
    // Cancelling alone would leave the button disabled mid-countdown; calling onFinish by hand
    // restores its "重新发送" text and clickability at once.
    RegisterActivity.getCountDownTimer(activity).cancel();
    RegisterActivity.getCountDownTimer(activity).onFinish();
  }
	
}
