/*
 * Connects the pull-to-refresh widget of the donated goods list to the activity's loadData, so
 * each pull gesture asks the activity to load; the boolean tells loadData which gesture fired.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.DonateGoodsListActivity;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to loadData: onPullDownToRefresh passes true, onPullUpToRefresh passes false.
 */
public class DonateGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final DonateGoodsListActivity activity;

    public DonateGoodsRefreshListener(DonateGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh() {
        DonateGoodsListActivity.loadData(activity, true);
    }

    @Override
    public void onPullUpToRefresh() {
        DonateGoodsListActivity.loadData(activity, false);
    }
}
