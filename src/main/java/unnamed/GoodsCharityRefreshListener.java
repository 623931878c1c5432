/*
 * Connects the pull-to-refresh widget of the charity goods list to the fragment's loadGoods, so
 * each pull gesture asks the fragment to load; the boolean tells loadGoods which gesture fired.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsCharityListFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to loadGoods: onPullDownToRefresh passes true, onPullUpToRefresh passes false.
 */
public class GoodsCharityRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final GoodsCharityListFragment fragment;

    public GoodsCharityRefreshListener(GoodsCharityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh() {
        GoodsCharityListFragment.loadGoods(fragment, true);
    }

    @Override
    public void onPullUpToRefresh() {
        GoodsCharityListFragment.loadGoods(fragment, false);
    }
}
