/*
 * Validates the love-count input of the edit screen, shows a toast for each rejection and returns
 * whether the text may be accepted.
 */
package unnamed;

import android.text.TextUtils;

import com.fensarel.everyonelove.controller.publish.EditActivity;

/**
 * 验证爱心数量的输入合法性
 * <p/>
 */
public class CharityCountValidator implements EditActivity.InputValidator {
    final EditActivity activity;

    public CharityCountValidator(EditActivity activity) {
        this.activity = activity;
    }

    /**
     * 爱心数量 >= 1 并且 <= 上限
     *
     * @return 是否合法
     */
    @Override
    public boolean validate(String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.show("爱心数量不能为空！");
        } else {
            try {
                // The accepted range is 1 through ServerConfig.loveNumUpperLimit inclusive: "0"
                // fails here, and with a limit of 10, "11" fails at the next check.
                if (Integer.parseInt(text) < 1) {
                    ToastUtil.show("爱心数量小于1个");
                    return false;
                }
                if (Integer.parseInt(text) > ServerConfig.loveNumUpperLimit) {
                    ToastUtil.show("爱心数量不能大于" + ServerConfig.loveNumUpperLimit);
                    return false;
                }
            } catch (NumberFormatException e) {
                ToastUtil.show("爱心数量必须为整数！");
                return false;
            }
            return true;
        }
        return false;
    }
}
