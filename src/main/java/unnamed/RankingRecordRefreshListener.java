/*
 * Turns pull gestures on the record list into loads: pulling down resets the activity's page to 1,
 * pulling up advances it, and both then call loadRecords.
 */
package unnamed;

import com.fensarel.everyonelove.controller.ranking.RankingRecordActivity;

import st.widget.pullToRefresh.PullToRefreshBase;

public class RankingRecordRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final RankingRecordActivity activity;

    public RankingRecordRefreshListener(RankingRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh() {
        // The page must be set before loadRecords, because RankingRecordLoadCallback reads it to
        // decide whether to clear the list.
        RankingRecordActivity.setPage(activity, 1);
        activity.loadRecords();
    }

    @Override
    public void onPullUpToRefresh() {
        RankingRecordActivity.nextPage(activity);
        activity.loadRecords();
    }
}
