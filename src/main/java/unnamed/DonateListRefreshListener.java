/*
 * Forwards the fragment's pull gestures to DonateListFragment.loadData, so each gesture asks the
 * fragment to load its donation list; the boolean passed tells loadData which gesture fired.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.DonateListFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to loadData: onPullDownToRefresh passes true, onPullUpToRefresh passes false.
 */
public class DonateListRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final DonateListFragment fragment;

    public DonateListRefreshListener(DonateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh() {
        DonateListFragment.loadData(fragment, true);
    }

    @Override
    public void onPullUpToRefresh() {
        DonateListFragment.loadData(fragment, false);
    }
}
