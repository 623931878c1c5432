/*
 * Response handler for a page of love records. It fills the activity's shared item list and
 * refreshes its adapter, then in onFinish ends pull-to-refresh and hides the progress bar. Whether
 * the page replaces or extends the list is read from the activity's current page number, which
 * RankingRecordRefreshListener sets before each load.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.ranking.RankingRecordActivity;

/**
 * 加载排行爱心列表回调
 */
public class RankingRecordLoadCallback extends JsonResponseHandler<PageResult<Feed>> {
    final RankingRecordActivity activity;

    public RankingRecordLoadCallback(RankingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(PageResult<Feed> result) {
        // A null result is taken to mean no more data: only a toast is shown, and the list stays
        // as it was.
        if (result == null) {
            ToastUtil.show("没有数据了……");
        } else {
            // Page 1 means a fresh load, so the old rows are dropped first, while page 2 appends
            // after page 1's rows.
            if (RankingRecordActivity.getPage(activity) == 1) {
                RankingRecordActivity.getItems(activity).clear();
            }
            RankingRecordActivity.getItems(activity).addAll(result.items);
            RankingRecordActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (RankingRecordActivity.getListView(activity).isRefreshing()) {
            RankingRecordActivity.getListView(activity).onRefreshComplete();
        }
        if (RankingRecordActivity.getProgressBar(activity).getVisibility() == View.VISIBLE) {
            RankingRecordActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
    }
}
