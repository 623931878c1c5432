/*
 * Maps pull gestures to MyGoodsFragment.loadGoods. Pulling down passes true and pulling up passes
 * false, so the one loader serves both reload and load-more.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.MyGoodsFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

public class GoodsRefreshListener implements PullToRefreshBase.OnRefreshListener {

    final MyGoodsFragment fragment;

    public GoodsRefreshListener(MyGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh() {
        MyGoodsFragment.loadGoods(fragment, true);
    }
    @Override
    public void onPullUpToRefresh() {
        MyGoodsFragment.loadGoods(fragment, false);
    }

}
