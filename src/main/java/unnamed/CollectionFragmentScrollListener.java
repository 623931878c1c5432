package unnamed;

import android.widget.AbsListView;

import com.fensarel.everyonelove.controller.mine.CollectionFragment;

public class CollectionFragmentScrollListener implements AbsListView.OnScrollListener {

	final CollectionFragment fragment;

	public CollectionFragmentScrollListener(CollectionFragment fragment) {
		this.fragment = fragment;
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

		if (!CollectionFragment.canLoadMore(fragment)) {
			return;
		}

		// E.g. a total of 45 with 20 rows loads more; 45 rows stops.
		if (CollectionFragment.getTotalCount(fragment) <= totalItemCount) {
			return;
		}

		if (CollectionFragment.getLoadRequest(fragment) == null) {
			return;
		}

		if (!CollectionFragment.getLoadRequest(fragment).isFinished()) {
			return;
		}

		CollectionFragment.getAndIncrementNextPage(fragment);
		CollectionFragment.setCanLoadMore(fragment, false);
		CollectionFragment.requestGoods(fragment);
	}
}
