/*
 * Maps pull gestures on the goods list to page requests. Pulling down asks the fragment for a page
 * with refresh true, and pulling up asks for one with refresh false.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsListFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

public class GoodsListRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final GoodsListFragment fragment;

    public GoodsListRefreshListener(GoodsListFragment goodsListFragment) {
        this.fragment = goodsListFragment;
    }

    @Override
    public void onPullDownToRefresh() {
        GoodsListFragment.requestGoodsPage(fragment, true);
    }

    @Override
    public void onPullUpToRefresh() {
        GoodsListFragment.requestGoodsPage(fragment, false);
    }
}
