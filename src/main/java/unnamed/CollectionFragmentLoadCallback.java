/*
 * Handles one page of favorited goods for the collection fragment. It records the server total,
 * replaces or extends the fragment's goods list and redraws the adapter. A null result leaves all
 * of that unchanged.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.CollectionFragment;

public class CollectionFragmentLoadCallback extends JsonResponseHandler<PageResult<GoodsFavorite>> {

	final CollectionFragment fragment;

	public CollectionFragmentLoadCallback(CollectionFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void handleResult(PageResult<GoodsFavorite> result) {
		if (result == null) {
			return;
		}
		CollectionFragment.setTotalCount(fragment, result.total);

		// When the next-page counter reads 1, the page replaces the old rows instead of being
		// added to them.
		if (CollectionFragment.getNextPage(fragment) == 1) {
			CollectionFragment.getGoods(fragment).clear();
		}

		CollectionFragment.getGoods(fragment).addAll(result.items);
		CollectionFragment.getAdapter(fragment).notifyDataSetChanged();
	}

	@Override
	public void onStart() {
		// The can-load-more flag is set back to true when the request starts.
		CollectionFragment.setCanLoadMore(fragment, true);
		super.onStart();
	}
}
