/*
 * Connects the pull-to-refresh widget of the payment record list to the activity's loadData, so
 * each pull gesture asks the activity to load; the boolean tells loadData which gesture fired.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.DonatePayListActivity;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to loadData: onPullDownToRefresh passes true, onPullUpToRefresh passes false.
 */
public class DonatePayListRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final DonatePayListActivity activity;

    public DonatePayListRefreshListener(DonatePayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh() {
        DonatePayListActivity.loadData(activity, true);
    }

    @Override
    public void onPullUpToRefresh() {
        DonatePayListActivity.loadData(activity, false);
    }
}
