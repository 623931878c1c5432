package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsCharityListFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to loadGoods: a passes true, b passes false.
 */
public class GoodsCharityRefreshListener implements PullToRefreshBase.c {
    final GoodsCharityListFragment fragment;

    public GoodsCharityRefreshListener(GoodsCharityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        GoodsCharityListFragment.loadGoods(fragment, true);
    }

    @Override
    public void b() {
        GoodsCharityListFragment.loadGoods(fragment, false);
    }
}
