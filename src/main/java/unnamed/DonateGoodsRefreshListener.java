package unnamed;

import com.fensarel.everyonelove.controller.home.DonateGoodsListActivity;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to loadData: a passes true, b passes false.
 */
public class DonateGoodsRefreshListener implements PullToRefreshBase.c {
    final DonateGoodsListActivity activity;

    public DonateGoodsRefreshListener(DonateGoodsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        DonateGoodsListActivity.loadData(activity, true);
    }

    @Override
    public void b() {
        DonateGoodsListActivity.loadData(activity, false);
    }
}
