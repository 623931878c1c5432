package unnamed;

import android.text.TextUtils;

import com.fensarel.everyonelove.controller.publish.EditActivity;

/**
 * Rejects empty text, text that is not a whole number, and any whole number above 100. Every
 * failure shows a toast.
 */
public class AgeValidator implements EditActivity.InputValidator {
    final EditActivity activity;

    public AgeValidator(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean validate(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("年龄不能为空！");
        } else {
            try {
                // 100 itself is allowed; 101 is rejected.
                if (Integer.parseInt(text) > 100) {
                    ToastUtil.show("年龄不能大于100！");
                    return false;
                }
            } catch (NumberFormatException e) {
                ToastUtil.show("年龄必须为整数！");
                return false;
            }
            return true;
        }
        return false;
    }
}
