/*
 * Merges fetched areas into ChooseCityActivity's city list and sorts the whole list with the
 * activity's CityComparator. It then rebuilds the letter index, refreshes the sectioned list and
 * copies the sorted list into DataCache.allCities.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.ChooseCityActivity;

import java.util.Arrays;
import java.util.List;

public class AllCityDataHandler extends JsonResponseHandler<List<Area>> {
	final ChooseCityActivity activity;
	
	public AllCityDataHandler(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(List<Area> data) {
		ChooseCityActivity.getAllCities(activity).addAll(data);
		Area[] areas = new Area[ChooseCityActivity.getAllCities(activity).size()];
		ChooseCityActivity.getAllCities(activity).toArray(areas);
		// The sort goes through an array, and the same list object is then cleared and refilled,
		// so the adapters keep their reference to it.
		Arrays.sort(areas, activity.new CityComparator());
		ChooseCityActivity.getAllCities(activity).clear();
		ChooseCityActivity.getAllCities(activity).addAll(Arrays.asList(areas));
		ChooseCityActivity.callBuildIndex(activity);
		ChooseCityActivity.getSectionAdapter(activity).notifyDataSetChanged();
		// The cache is cleared first, so it holds exactly the activity's sorted list and no older
		// entries.
		DataCache.allCities.clear();
		DataCache.allCities.addAll(ChooseCityActivity.getAllCities(activity));
	}

}
