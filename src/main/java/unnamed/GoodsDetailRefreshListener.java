package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to loadCommentsFor: a passes true, b passes false.
 */
public class GoodsDetailRefreshListener implements PullToRefreshBase.c {
    final GoodsDetailActivity activity;

    public GoodsDetailRefreshListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        GoodsDetailActivity.loadComments(activity, true);
    }

    @Override
    public void b() {
        GoodsDetailActivity.loadComments(activity, false);
    }
}
