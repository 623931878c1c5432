/*
 * Adds each fetched area's shortName to CitySelectActivity's name list and refreshes the name
 * adapter.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.CitySelectActivity;

import java.util.List;

public class CitySelectDataHandler extends JsonResponseHandler<List<Area>> {
	final CitySelectActivity activity;
	
	public CitySelectDataHandler(CitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(List<Area> data) {
		for (int i = 0; i < data.size(); i++) {
			CitySelectActivity.getCityNames(activity).add((data.get(i).shortName));
			// The adapter is notified once for each added name; an empty result adds nothing and
			// never notifies it.
			CitySelectActivity.getCityAdapter(activity).notifyDataSetChanged();
		}
	}

}
