/*
 * A Handler bound to the main looper that parses the result string it receives, and either reports
 * the result field onward or tells OrderPayHelper's callback that the payment failed.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the Alipay result string, resultStatus={..};memo={..};result={..}, from AlipayRunnable.
 * Only 9000 is a payment: its result is reported to the server, which marks the trade paid. Any
 * other status ends the payment as failed.
 */
final class PayResultHandler extends Handler {

	PayResultHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(Message msg) {
		String result = (String) msg.obj;
		// A missing status gives "" from field, which this comparison treats as failure.
		if ("9000".equals(field(result, "resultStatus"))) {
			OrderPayHelper.reportPayResult(field(result, "result"));
		} else if (OrderPayHelper.callback != null) {
			OrderPayHelper.callback.onPayFailed();
		}
	}

	/** The text between the braces of key={..} in the result string, or "" without it. */
	static String field(String result, String key) {
		if (TextUtils.isEmpty(result)) {
			return "";
		}
		// key is built into a regex, so it must hold no regex metacharacters. Example: for key
		// result in resultStatus={9000};memo={};result={x}, the text resultStatus does not match
		// because S follows result, so x is returned.
		Matcher m = Pattern.compile(key + "=\\{(.*?)\\}(;|$)").matcher(result);
		return m.find() ? m.group(1) : "";
	}
}
