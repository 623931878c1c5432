/*
 * Returns a tapped hot city to whatever opened ChooseCityActivity: the item at the tapped position
 * gives the name and id that callFinishWithResult passes back. A position past the list's end
 * throws.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.home.ChooseCityActivity;

public class HotCityItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseCityActivity activity;
	
	public HotCityItemClickListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position indexes getHotCities directly, with no header offset; areaId is passed back as
		// a string.
		Area item = ChooseCityActivity.getHotCities(activity).get(position);
		ChooseCityActivity.callFinishWithResult(activity, item.areaName, String.valueOf(item.areaId));
	}

}
