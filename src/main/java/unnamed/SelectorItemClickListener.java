/*
 * Handles a choice in the option selector. It moves the single check mark to the tapped row,
 * returns that option's text under "content" as the activity result, and closes the selector.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.publish.SelectorActivity;

public class SelectorItemClickListener implements AdapterView.OnItemClickListener{

	final SelectorActivity activity;
	public SelectorItemClickListener(SelectorActivity activity){
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// No button is stored when no row matched the default value, hence the null check.
		if (SelectorActivity.getSelectedRadio(activity) != null)
			SelectorActivity.getSelectedRadio(activity).setChecked(false);
		RadioButton radioButton = (RadioButton) view.findViewById(R.id.rb_state);
		radioButton.setChecked(true);
		SelectorActivity.setSelectedRadio(activity, radioButton);
		// Positions index the options list directly, with no offset.
		String content = SelectorActivity.getOptions(activity).get(position);
		Intent intent = new Intent();
		intent.putExtra("content", content);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

}
