/*
 * Turns the server's reply to a reported payment into a call on OrderPayHelper's callback: onPaid
 * with the helper's stored orderId and payType, or onPayFailed on a false Flag or a failed
 * request.
 */
package unnamed;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The server's answer to the reported Alipay result: Flag true means the trade is paid.
 */
final class PayResultReportCallback extends JsonResponseHandler<JSONObject> {

	@Override
	protected void handleResult(JSONObject result) {
		// With no callback registered, the reply is dropped.
		if (OrderPayHelper.callback == null) {
			return;
		}
		if (result != null && result.optBoolean("Flag")) {
			OrderPayHelper.callback.onPaid(OrderPayHelper.orderId, OrderPayHelper.payType);
		} else {
			OrderPayHelper.callback.onPayFailed();
		}
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
		// The base failure handling runs first, and only then is the payment reported as failed.
		super.onFailure(statusCode, headers, responseString, throwable);
		if (OrderPayHelper.callback != null) {
			OrderPayHelper.callback.onPayFailed();
		}
	}
}
