/*
 * Handles one page of favorited goods for the collection activity. It records the server total,
 * replaces or extends the activity's goods list and redraws the adapter. A null result leaves all
 * of that unchanged.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.CollectionActivity;

public class CollectionActivityLoadCallback extends JsonResponseHandler<PageResult<GoodsFavorite>> {

	final CollectionActivity activity;

	public CollectionActivityLoadCallback(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(PageResult<GoodsFavorite> result) {
		if (result == null) {
			return;
		}
		CollectionActivity.setTotalCount(activity, result.total);

		// When the next-page counter reads 1, the page replaces the old rows instead of being
		// added to them.
		if (CollectionActivity.getNextPage(activity) == 1) {
			CollectionActivity.getGoods(activity).clear();
		}

		CollectionActivity.getGoods(activity).addAll(result.items);
		CollectionActivity.getAdapter(activity).notifyDataSetChanged();
	}

	@Override
	public void onStart() {
		// The can-load-more flag is set back to true when the request starts.
		CollectionActivity.setCanLoadMore(activity, true);
		super.onStart();
	}
}
