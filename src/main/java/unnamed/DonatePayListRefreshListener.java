package unnamed;

import com.fensarel.everyonelove.controller.home.DonatePayListActivity;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to loadData: a passes true, b passes false.
 */
public class DonatePayListRefreshListener implements PullToRefreshBase.c {
    final DonatePayListActivity activity;

    public DonatePayListRefreshListener(DonatePayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        DonatePayListActivity.loadData(activity, true);
    }

    @Override
    public void b() {
        DonatePayListActivity.loadData(activity, false);
    }
}
