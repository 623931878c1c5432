/*
 * Binds rows of the option selector: each row shows its text and a radio button, which is checked
 * only for the activity's default value.
 */
package unnamed;

import android.content.Context;
import android.widget.RadioButton;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.publish.SelectorActivity;

import java.util.List;

public class SelectorAdapter extends BaseListAdapter<String> {
	final SelectorActivity activity;
	public SelectorAdapter(SelectorActivity activity, Context context,
			List<String> list, int layoutId) {
		super(context, list, layoutId);
		this.activity=activity;
	}

	public void convert(ViewHolder holder, String text) {
		RadioButton radioButton = holder.getView(R.id.rb_state);
		if (SelectorActivity.getDefaultValue(activity).equals(text)) {
			// The checked button is stored on the activity so a later click can uncheck it; every
			// bind sets the checked state one way or the other.
			SelectorActivity.setSelectedRadio(activity, radioButton);
			radioButton.setChecked(true);
		} else {
			radioButton.setChecked(false);
		}
		holder.setText(R.id.tv_title, text);
	}
}
