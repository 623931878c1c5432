/*
 * Validates the name entered on the edit screen and shows a toast with the reason for each
 * rejection.
 */
package unnamed;

import android.text.TextUtils;

import com.fensarel.everyonelove.controller.publish.EditActivity;

public class NameValidator implements EditActivity.InputValidator {
    final EditActivity activity;

    public NameValidator(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean validate(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("姓名不能为空！");
        } else if (!text.matches("^[a-zA-Z0-9_\u4e00-\u9fa5]+$")) {
            ToastUtil.show("昵称必须由数字、字母、下划线或者中文组成!");
        } else {
            return true;
        }

        return false;
    }
}
