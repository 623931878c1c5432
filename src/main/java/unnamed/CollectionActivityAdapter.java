/*
 * Binds each favorited goods row in the collection activity's list by setting the photo URL, the
 * name and the type tag. Tapping the photo goes to a listener that holds this adapter and the
 * row's item.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.CollectionActivity;

import java.util.List;

public class CollectionActivityAdapter extends BaseListAdapter<GoodsFavorite> {

	final CollectionActivity activity;

	public CollectionActivityAdapter(CollectionActivity activity, Context context, List<GoodsFavorite> items, int itemLayoutId) {
		super(context, items, itemLayoutId);

		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder viewHolder, GoodsFavorite item) {
		viewHolder.setImageUrl(R.id.img_photo, item.imageUrl);
		// Each bind creates a new listener that captures this row's item, so a reused row view
		// opens the goods it now shows.
		viewHolder.getView(R.id.img_photo).setOnClickListener(new CollectionPhotoClickListener(this, item));
		viewHolder.setText(R.id.tv_name, item.goodsName);
		TagResourceUtil.setTagText(viewHolder.getView(R.id.tv_tag), item.goodsType);
	}
}
