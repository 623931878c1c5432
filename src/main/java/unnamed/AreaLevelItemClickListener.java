/*
 * Every bit of state (level, picks, items, adapter, list view) lives in CityActivity and is
 * reached through its static accessors. Each tap reads the row's text and stores it as the pick
 * for the current level. It then either refills the items from the AreaLoader and moves to the
 * next level, or builds the "content" result and finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.mine.CityActivity;

/**
 * Walks a three-level picker: level 1 lists provinces, level 2 cities, level 3 districts. Each
 * pick reloads the list and advances the level.
 */
public class AreaLevelItemClickListener implements AdapterView.OnItemClickListener {

	final CityActivity activity;

	public AreaLevelItemClickListener(CityActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows are one ahead of the items list, so position 1 is item 0. The text is read before
		// the list is refilled below.
		String text = CityActivity.getItems(activity).get(position - 1);

		// Level 1: stores the province, shows it as the title and replaces the items with that
		// province's cities.
		if (CityActivity.getLevel(activity) == 1) {
			CityActivity.setProvince(activity, text);
			CityActivity.showTitle(activity, CityActivity.getProvince(activity));
			CityActivity.getItems(activity).clear();
			CityActivity.getItems(activity).addAll(CityActivity.getAreaLoader(activity).getCities(text));
			CityActivity.getAdapter(activity).notifyDataSetChanged();
			CityActivity.getListView(activity).getRefreshableView().setSelection(AbsListView.INVALID_POSITION);
			// The level advances only after the list holds cities, so the next click is read as a
			// city.
			CityActivity.setLevel(activity, 2);
			return;
		}

		// Level 2: the city is stored first, so both the result below and the district lookup see
		// it.
		if (CityActivity.getLevel(activity) == 2) {
			CityActivity.setCity(activity, text);

			// Page type 0 stops at the city and returns "province&city", e.g. "A&B".
			if (CityActivity.getPageType(activity) == 0) {
				Intent intent = new Intent();
				intent.putExtra(
						"content",
						String.format("%s&%s", CityActivity.getProvince(activity), CityActivity.getCity(activity)));
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
				return;
			}

			CityActivity.showTitle(activity, CityActivity.getCity(activity));
			CityActivity.getItems(activity).clear();
			// A city the loader does not know gives an empty list, which leaves no rows to tap at
			// level 3.
			CityActivity.getItems(activity).addAll(CityActivity.getAreaLoader(activity).getDistricts(CityActivity.getCity(activity)));
			CityActivity.getAdapter(activity).notifyDataSetChanged();
			CityActivity.getListView(activity).getRefreshableView().setSelection(AbsListView.INVALID_POSITION);
			CityActivity.setLevel(activity, 3);
			return;
		}

		// Level 3 is the last. Any other level value falls through all three branches, so the tap
		// does nothing.
		if (CityActivity.getLevel(activity) == 3) {
			CityActivity.setDistrict(activity, text);
			// The result joins all three picks, e.g. "A&B&C".
			Intent intent = new Intent();
			intent.putExtra(
					"content",
					String.format(
							"%s&%s&%s",
							CityActivity.getProvince(activity),
							CityActivity.getCity(activity),
							CityActivity.getDistrict(activity)));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}
}
