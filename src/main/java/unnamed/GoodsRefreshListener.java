package unnamed;

import com.fensarel.everyonelove.controller.mine.MyGoodsFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

public class GoodsRefreshListener implements PullToRefreshBase.c {

    final MyGoodsFragment fragment;

    public GoodsRefreshListener(MyGoodsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both callbacks call loadGoods on the same fragment; only the boolean differs, true here and
     * false below.
     */
    @Override
    public void a() {
        MyGoodsFragment.loadGoods(fragment, true);
    }
    @Override
    public void b() {
        MyGoodsFragment.loadGoods(fragment, false);
    }

}
