/*
 * Receives the push service's result for setting the device alias and only logs it. A code of 0
 * logs the alias, and any other code logs that code.
 */
package unnamed;

import com.fensarel.everyonelove.controller.LoginActivity;

import java.util.Set;

import cn.jpush.android.api.TagAliasCallback;

/**
 * The push service's answer to setting the user's id as the device alias (0 = set).
 */
public class AliasCallback implements TagAliasCallback {

	final LoginActivity activity;

	public AliasCallback(LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void gotResult(int code, String alias, Set<String> tags) {
		if (code == 0) {
			LogUtil.debug("push alias set: " + alias);
		} else {
			LogUtil.debug("push alias not set, code " + code);
		}
	}
}
