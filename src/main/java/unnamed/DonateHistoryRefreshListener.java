/*
 * Passes both pull gestures on the donation history list straight to the fragment's static
 * fetchPageOf. The listener itself keeps no paging state.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.DonateHistoryListFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Both callbacks reload through fetchPageOf; onPullDownToRefresh passes true and onPullUpToRefresh passes false.
 */
public class DonateHistoryRefreshListener implements PullToRefreshBase.OnRefreshListener {

	/**
	 * All loading and paging decisions stay in this fragment.
	 */
	final DonateHistoryListFragment fragment;

	public DonateHistoryRefreshListener(DonateHistoryListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh() {
		DonateHistoryListFragment.fetchPageOf(fragment, true);
	}

	@Override
	public void onPullUpToRefresh() {
		DonateHistoryListFragment.fetchPageOf(fragment, false);
	}
}
