/*
 * Adapter over plain city-name strings for CitySelectActivity, in which each row's text view
 * returns its name to the caller when tapped.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.CitySelectActivity;

import java.util.List;

public class CityNameAdapter extends BaseListAdapter<String> {
	final CitySelectActivity activity;
	
	public CityNameAdapter(CitySelectActivity activity, Context context, List<String> items, int resourceId) {
		super(context, items, resourceId);
		this.activity = activity;
	}

	@Override
	public void convert(final ViewHolder holder, String item) {
		TextView textView = holder.getView(R.id.tv_city);
		textView.setText(item);
		// A new listener is attached on every bind, so a recycled row reports the name it
		// currently shows.
		textView.setOnClickListener(new CityNameClickListener(this, textView));
	}

}
