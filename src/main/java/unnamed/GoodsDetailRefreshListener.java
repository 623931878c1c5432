/*
 * Connects the pull-to-refresh widget on the goods detail screen to the activity's loadComments,
 * so each pull gesture asks for comments; the boolean tells loadComments which gesture fired.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Routes both callbacks to loadComments: onPullDownToRefresh passes true, onPullUpToRefresh passes false.
 */
public class GoodsDetailRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final GoodsDetailActivity activity;

    public GoodsDetailRefreshListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh() {
        GoodsDetailActivity.loadComments(activity, true);
    }

    @Override
    public void onPullUpToRefresh() {
        GoodsDetailActivity.loadComments(activity, false);
    }
}
