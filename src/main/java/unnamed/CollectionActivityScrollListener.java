package unnamed;

import android.widget.AbsListView;

import com.fensarel.everyonelove.controller.mine.CollectionActivity;

public class CollectionActivityScrollListener implements AbsListView.OnScrollListener {

	final CollectionActivity activity;

	public CollectionActivityScrollListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	/**
	 * Loads more only at the list end, with the can-load-more flag set, the server total above the row
	 * count, and the last request finished.
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		boolean scrollEnd = (firstVisibleItem + visibleItemCount) >= totalItemCount;

		if (!scrollEnd) {
			return;
		}

		if (!CollectionActivity.canLoadMore(activity)) {
			return;
		}

		// E.g. a total of 45 with 20 rows loads more; 45 rows stops.
		if (CollectionActivity.getTotalCount(activity) <= totalItemCount) {
			return;
		}

		if (CollectionActivity.getLoadRequest(activity) == null) {
			return;
		}

		if (!CollectionActivity.getLoadRequest(activity).isFinished()) {
			return;
		}

		CollectionActivity.getAndIncrementNextPage(activity);
		CollectionActivity.setCanLoadMore(activity, false);
		CollectionActivity.requestGoods(activity);
	}
}
