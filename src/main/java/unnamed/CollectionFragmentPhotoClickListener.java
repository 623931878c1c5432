/*
 * Opens the detail page of one favorited goods when its photo is tapped, using the activity that
 * hosts the adapter's fragment.
 */
package unnamed;

import android.view.View;

class CollectionFragmentPhotoClickListener implements View.OnClickListener {

	final CollectionFragmentAdapter adapter;
	final GoodsFavorite item;

	CollectionFragmentPhotoClickListener(CollectionFragmentAdapter adapter, GoodsFavorite item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Navigator.openGoodsDetail(adapter.fragment.getActivity(), item.goodsId, false);
	}
}
