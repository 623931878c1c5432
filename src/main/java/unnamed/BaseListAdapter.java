/*
 * Base class for list adapters whose rows all come from one layout. getView inflates a row only
 * when the list has no view to recycle, and it stores the row's ViewHolder as the view's tag. On
 * every call it hands the holder and the item at that position to the subclass's convert.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over one list of items: each row is inflated once from layoutId and its views are
 * cached in a ViewHolder, which convert fills for the row's item.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	private final Context context;
	private final int layoutId;
	/**
	 * Protected so that subclasses can swap or edit the rows; getCount reads its size on each
	 * call, so changes appear after notifyDataSetChanged.
	 */
	protected List<T> dataList;

	public BaseListAdapter(Context context, List<T> dataList, int layoutId) {
		this.context = context;
		this.dataList = dataList;
		this.layoutId = layoutId;
	}

	public abstract void convert(ViewHolder holder, T item);

	@Override
	public int getCount() {
		return dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay stable when the list changes.
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// getItem, not dataList: a subclass may add rows of its own (PublishActivity's "add" cell).
		convert(holder, (T) getItem(position));
		return convertView;
	}
}
