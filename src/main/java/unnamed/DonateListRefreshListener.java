package unnamed;

import com.fensarel.everyonelove.controller.home.DonateListFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to loadData: a passes true, b passes false.
 */
public class DonateListRefreshListener implements PullToRefreshBase.c {
    final DonateListFragment fragment;

    public DonateListRefreshListener(DonateListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        DonateListFragment.loadData(fragment, true);
    }

    @Override
    public void b() {
        DonateListFragment.loadData(fragment, false);
    }
}
