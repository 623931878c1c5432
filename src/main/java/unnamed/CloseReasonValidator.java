/*
 * Checks a close reason in order: first for null or empty, then its length in UTF-16 chars. A
 * 1-char reason fails the second check, a 31-char reason fails the third, and only lengths from 2
 * to 30 return true.
 */
package unnamed;

import android.text.TextUtils;

import com.fensarel.everyonelove.controller.mine.OrderListFragment;

/**
 * 关闭理由验证器: 2 to 30 characters, each refusal with a toast.
 */
public class CloseReasonValidator implements OrderListFragment.InputValidator {

	final OrderListFragment fragment;

	public CloseReasonValidator(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean validate(String text) {
		if (TextUtils.isEmpty(text)) {
			ToastUtil.show("理由不允许为空！");
		} else if (text.length() < 2) {
			ToastUtil.show("关闭理由长度不能小于2！");
		} else if (text.length() > 30) {
			ToastUtil.show("关闭理由长度不能大于30！");
		} else {
			return true;
		}
		return false;
	}
}
