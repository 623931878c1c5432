/*
 * Validates space-separated tag text on the edit screen, showing a toast for the first rule that
 * is broken.
 */
package unnamed;

import android.text.TextUtils;

import com.fensarel.everyonelove.controller.publish.EditActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 检查标签的输入合法性
 *
 */
public class TagCountValidator implements EditActivity.InputValidator {
	final EditActivity activity;

	public TagCountValidator(EditActivity activity) {
		this.activity = activity;
	}

	/**
	 * 单个标签在40个字符内，并且总标签数不超过5个
	 *
	 * @param text
	 *            输入文本
	 * @return 是否合法
	 */
	@Override
	public boolean validate(String text) {
		// Splitting on single spaces yields empty pieces for repeated spaces, and those are
		// skipped; "a  b" counts as two tags, and empty text passes.
		String[] array = text.split(" ");
		if (array != null) {
			List<String> realTags = new ArrayList<String>();
			for (String tag : array) {
				if (!TextUtils.isEmpty(tag)) {
					if (tag.length() > 40) {
						ToastUtil.show("单个标签长度不能超过40！");
						return false;
					}
					realTags.add(tag);
				}
			}

			// Six or more non-empty tags fail, however short each one is.
			if (realTags != null && realTags.size() > 5) {
				ToastUtil.show("最多只能设定5个标签！");
				return false;
			}
		}
		return true;
	}
}
