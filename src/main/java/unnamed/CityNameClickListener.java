/*
 * Returns the tapped city name to the screen that started CitySelectActivity, as the "city" extra
 * with RESULT_OK, and closes it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fensarel.everyonelove.controller.home.CitySelectActivity;

class CityNameClickListener implements View.OnClickListener {
	final CityNameAdapter adapter;
	final TextView view;
	
	CityNameClickListener(CityNameAdapter adapter, TextView view) {
		this.adapter = adapter;
		this.view = view;
	}
	
	@Override
	public void onClick(View v) {
		// The name is read from the text view at click time, so it always matches what the row
		// displays.
		String city = view.getText().toString();
		Intent intent = new Intent();
		intent.putExtra("city", city);
		adapter.activity.setResult(CitySelectActivity.RESULT_OK, intent);
		adapter.activity.finish();
	}
	
}
