package unnamed;

import com.fensarel.everyonelove.controller.mine.DonateHistoryListFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Both callbacks reload through fetchPageOf; a passes true and b passes false.
 */
public class DonateHistoryRefreshListener implements PullToRefreshBase.c {

	final DonateHistoryListFragment fragment;

	public DonateHistoryRefreshListener(DonateHistoryListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void a() {
		DonateHistoryListFragment.fetchPageOf(fragment, true);
	}

	@Override
	public void b() {
		DonateHistoryListFragment.fetchPageOf(fragment, false);
	}
}
