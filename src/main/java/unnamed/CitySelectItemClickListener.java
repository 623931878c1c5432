/*
 * Returns the tapped area's areaName to the calling screen as the "city" extra with RESULT_OK,
 * then finishes CitySelectActivity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.home.CitySelectActivity;

public class CitySelectItemClickListener implements AdapterView.OnItemClickListener {
	final CitySelectActivity activity;
	
	public CitySelectItemClickListener(CitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is ignored, and the remaining positions are shifted down by one: position 1
		// reads cities index 0.
		if (position - 1 >= 0) {
			String city = activity.cities.get(position-1).areaName;
			Intent intent = new Intent();
			intent.putExtra("city", city);
			activity.setResult(CitySelectActivity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
