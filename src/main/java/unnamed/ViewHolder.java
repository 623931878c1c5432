/*
 * Caches a row's child views by id in a SparseArray, so findViewById runs once per id for each
 * holder. The setters cast the cached view, so the id must name a TextView or ImageView as the
 * setter expects.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one list row, each looked up once by id and then kept.
 */
public class ViewHolder {

	private final View rowView;
	private final SparseArray<View> views = new SparseArray<View>();

	public ViewHolder(View rowView) {
		this.rowView = rowView;
	}

	@SuppressWarnings("unchecked")
	public <V extends View> V getView(int id) {
		View view = views.get(id);
		// An id that is not found stores null, so it is looked up again on every later call.
		if (view == null) {
			view = rowView.findViewById(id);
			views.put(id, view);
		}
		return (V) view;
	}

	public void setText(int id, CharSequence text) {
		((TextView) getView(id)).setText(text);
	}

	/** Loads the image at url (http) into the ImageView with this id. */
	public void setImageUrl(int id, String url) {
		ServiceLocator.getImageLoaderHelper().loadImage(url, (ImageView) getView(id));
	}

	public void setImageResource(int id, int resId) {
		((ImageView) getView(id)).setImageResource(resId);
	}
}
