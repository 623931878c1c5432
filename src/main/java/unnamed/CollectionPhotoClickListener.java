/*
 * Opens the detail page of one favorited goods when its photo is tapped, using the adapter's
 * activity as context.
 */
package unnamed;

import android.view.View;

class CollectionPhotoClickListener implements View.OnClickListener {

	final CollectionActivityAdapter adapter;
	final GoodsFavorite item;

	CollectionPhotoClickListener(CollectionActivityAdapter adapter, GoodsFavorite item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Navigator.openGoodsDetail(adapter.activity, item.goodsId, false);
	}
}
