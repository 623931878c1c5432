/*
 * Adapter over Area entries that shows each area's areaName in the row's tv_city text view. It
 * keeps a ChooseCityActivity reference, but binding a row uses only the area itself.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.ChooseCityActivity;

import java.util.List;

public class CityListAdapter extends BaseListAdapter<Area> {
	final ChooseCityActivity activity;
	
	public CityListAdapter(ChooseCityActivity activity, Context context, List<Area> items, int resourceId) {
		super(context, items, resourceId);
		this.activity = activity;
	}

  @Override
  public void convert(final ViewHolder holder, Area item) {
    TextView textView = holder.getView(R.id.tv_city);
    textView.setText(item.areaName);
  }
  
}
