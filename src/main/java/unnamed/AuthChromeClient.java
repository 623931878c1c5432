package unnamed;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.alipay.sdk.auth.AuthActivity;

public class AuthChromeClient extends WebChromeClient {
	final AuthActivity activity;

	public AuthChromeClient(AuthActivity authActivity) {
		this.activity=authActivity;
	}

	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		String message = consoleMessage.message();
		boolean res = false;
		if(TextUtils.isEmpty(message)) {
			res = super.onConsoleMessage(consoleMessage);
		} else {
			String subStr = null;
			// Only messages with this prefix go to AuthActivity.onPageMessage, minus the prefix; e.g.
			// "h5container.message: {}" passes "{}". A message that is just the prefix leaves an
			// empty string and is not passed on.
			if(message.startsWith("h5container.message: ")) {
				subStr = message.replaceFirst("h5container.message: ", "");
			}

			if(TextUtils.isEmpty(subStr)) {
				res = super.onConsoleMessage(consoleMessage);
			} else {
				AuthActivity.onPageMessage(this.activity, subStr);
				// Passed-on messages still reach the default handler, so its result is returned.
				res = super.onConsoleMessage(consoleMessage);
				return res;
			}

			return res;
		}
		return res;
	}
}
