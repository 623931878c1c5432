/*
 * Adapter for a list of plain strings: convert sets each name as the text of the row's tv_content
 * view, so the row layout must contain that id.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.CityActivity;

import java.util.List;

/**
 * The names of one level of the region picker (provinces, cities or districts), one per row.
 */
public class RegionListAdapter extends BaseListAdapter<String> {
	final CityActivity activity;

	public RegionListAdapter(CityActivity activity, Context context, List<String> items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, String name) {
		holder.setText(R.id.tv_content, name);
	}
}
