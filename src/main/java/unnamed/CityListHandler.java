/*
 * Appends fetched areas to CitySelectActivity's cities list. CitySelectItemClickListener later
 * reads that list by tapped position, and no adapter is notified here.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.CitySelectActivity;

import java.util.List;

public class CityListHandler extends JsonResponseHandler<List<Area>> {
	final CitySelectActivity activity;
	
	public CityListHandler(CitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(List<Area> data) {
		activity.cities.addAll(data);
	}

}
