/*
 * Checks the close reason typed on the order screen and refuses it with a toast unless its length
 * is in range.
 */
package unnamed;

import android.text.TextUtils;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

public class OrderCloseReasonValidator implements OrderActivity.InputCallback {
    
	final OrderActivity activity;
    
    public OrderCloseReasonValidator(OrderActivity activity) {
    	this.activity = activity;
	}
    
	/**
	 * Accepts 2 to 30 chars inclusive: "ab" passes, while "a" and a 31-char text fail. Null and
	 * empty are rejected first, each failure with a toast.
	 */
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
        // Only the in-range branch returns true; every toast branch falls through to false.
        return false;
    }
}
