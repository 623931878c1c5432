/*
 * Appends fetched hot cities to ChooseCityActivity's hot-city list and refreshes the city adapter.
 * It then refills DataCache.hotCities from the activity's full list, not only from this batch.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.ChooseCityActivity;

import java.util.List;

public class HotCityDataHandler extends JsonResponseHandler<List<Area>> {
	final ChooseCityActivity activity;
	
	public HotCityDataHandler(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(List<Area> data) {
		ChooseCityActivity.getHotCities(activity).addAll(data);
		ChooseCityActivity.getCityAdapter(activity).notifyDataSetChanged();
		DataCache.hotCities.clear();
		DataCache.hotCities.addAll(ChooseCityActivity.getHotCities(activity));
	}

}
