package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsCharityListFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to refreshGoods: a passes true, b passes false.
 */
public class GoodsCharityRefreshListener implements PullToRefreshBase.c {
    final GoodsCharityListFragment fragment;

    public GoodsCharityRefreshListener(GoodsCharityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        GoodsCharityListFragment.refreshGoods(fragment, true);
    }

    @Override
    public void b() {
        GoodsCharityListFragment.refreshGoods(fragment, false);
    }
}
