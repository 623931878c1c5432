/*
 * Handles taps in ChooseCityActivity's all-cities list. The tapped city is returned through
 * callFinishWithResult as its name and its id in text form.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.home.ChooseCityActivity;

public class AllCityItemClickListener implements AdapterView.OnItemClickListener {
	final ChooseCityActivity activity;
	
	public AllCityItemClickListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is a header row and is skipped; later rows map to getAllCities at position -
		// 1.
		if (position - 1 >= 0) {
			Area item = ChooseCityActivity.getAllCities(activity).get(position - 1);
			// The id is passed as text: areaId 12 is sent as "12".
			ChooseCityActivity.callFinishWithResult(activity, item.areaName, String.valueOf(item.areaId));
		}
	}

}
