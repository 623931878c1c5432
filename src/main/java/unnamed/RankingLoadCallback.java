/*
 * Response handler for the ranking list request. handleResult puts a page of RankingItem into the
 * fragment's shared item list and refreshes the adapter; onFinish then ends pull-to-refresh and
 * hides the progress bar. The refreshing flag, fixed at construction, decides whether the page
 * replaces the list or is appended to it.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.ranking.RankingFragment;

/**
 * 加载排行列表
 */
public class RankingLoadCallback extends JsonResponseHandler<PageResult<RankingItem>> {
    final RankingFragment fragment;
    final boolean refreshing;

    public RankingLoadCallback(RankingFragment fragment, boolean refreshing) {
        this.fragment = fragment;
        this.refreshing = refreshing;
    }

    @Override
    protected void handleResult(PageResult<RankingItem> result) {
        // A null result leaves the list and adapter untouched, but onFinish still clears the
        // loading indicators.
        if (result != null) {
            if (refreshing) {
                RankingFragment.getItems(fragment).clear();
            }
            RankingFragment.getItems(fragment).addAll(result.items);
            RankingFragment.getAdapter(fragment).notifyDataSetChanged();

            // 刷新时滚动到第一个项目
            if (refreshing && !RankingFragment.getItems(fragment).isEmpty()) {
                RankingFragment.getRefreshListView(fragment).getRefreshableView().smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Each indicator is reset only while it is still active, so onFinish needs no extra state
        // to know how the load was started.
        if (RankingFragment.getRefreshListView(fragment).isRefreshing()) {
            RankingFragment.getRefreshListView(fragment).onRefreshComplete();
        }
        if (RankingFragment.getProgressBar(fragment).getVisibility() == View.VISIBLE) {
            RankingFragment.getProgressBar(fragment).setVisibility(View.GONE);
        }
    }
}
