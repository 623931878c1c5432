/*
 * Validates the close reason on the order detail screen with the same length rules and toasts as
 * OrderCloseReasonValidator, and returns whether the reason may be sent.
 */
package unnamed;

import android.text.TextUtils;

import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;

/**
 * 理由验证器
 */
public class OrderDetailCloseReasonValidator implements OrderDetailActivity.InputValidator {

    final OrderDetailActivity activity;

    public OrderDetailCloseReasonValidator(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean validate(String input) {
        // Accepts 2 to 30 characters inclusive, untrimmed. On rejection a toast explains why and
        // false is returned.
        boolean valid = false;
        if (TextUtils.isEmpty(input)) {
            ToastUtil.show("理由不允许为空！");
        } else if (input.length() < 2) {
            ToastUtil.show("关闭理由长度不能小于2！");
        } else if (input.length() > 30) {
            ToastUtil.show("关闭理由长度不能大于30！");
        } else {
            valid = true;
        }
        return valid;
    }
}
