/*
 * Handles one page of donation records for the history fragment, either replacing or extending its
 * list and then redrawing the adapter. When the request ends, it also closes any pull-to-refresh
 * and hides the progress bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.DonateHistoryListFragment;

public class DonateHistoryLoadCallback extends JsonResponseHandler<PageResult<DonationItem>> {

	final DonateHistoryListFragment fragment;
	/**
	 * When true, the page replaces the current rows. When false, it is appended to them.
	 */
	final boolean refresh;

	public DonateHistoryLoadCallback(DonateHistoryListFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	protected void handleResult(PageResult<DonationItem> data) {
		// A null page changes nothing here, but onFinish still runs.
		if (data != null) {
			if (refresh) {
				DonateHistoryListFragment.getItems(fragment).clear();
			}

			DonateHistoryListFragment.getItems(fragment).addAll(data.items);
			DonateHistoryListFragment.getAdapter(fragment).notifyDataSetChanged();

			// The list scrolls back to the top only after a replacing load that left at least one
			// row.
			if (refresh && !DonateHistoryListFragment.getItems(fragment).isEmpty()) {
				DonateHistoryListFragment.getListView(fragment).getRefreshableView().smoothScrollToPosition(0);
			}
		}
	}

	@Override
	public void onFinish() {
		// The base handling runs before the pull and the progress bar are closed.
		super.onFinish();

		if (DonateHistoryListFragment.getListView(fragment).isRefreshing()) {
			DonateHistoryListFragment.getListView(fragment).onRefreshComplete();
		}

		// The pull and the progress bar end once the reply has been handled.
		if (DonateHistoryListFragment.getProgressBar(fragment).getVisibility() == View.VISIBLE) {
			DonateHistoryListFragment.getProgressBar(fragment).setVisibility(View.GONE);
		}
	}
}
