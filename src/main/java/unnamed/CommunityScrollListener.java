package unnamed;

import android.widget.AbsListView;

import com.fensarel.everyonelove.controller.home.CommunityActivity;

/**
 * Fetches the next community page when the list is scrolled to its end.
 */
public class CommunityScrollListener implements AbsListView.OnScrollListener {
    final CommunityActivity activity;

    public CommunityScrollListener(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Example: first=10, visible=5, total=15 passes the end check. A fetch starts only while the
     * canLoadMore flag is true, fewer items are shown than the total count, and the previous load
     * task has finished.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load the next page once the end of the list is reached and more items remain
        if (firstVisibleItem + visibleItemCount >= totalItemCount
                && CommunityActivity.canLoadMore(activity)
                && totalItemCount < CommunityActivity.getTotalCount(activity)) {
            if (CommunityActivity.getLoadTask(activity) != null
                    && CommunityActivity.getLoadTask(activity).isFinished()) {
                // The page index advances and the flag is cleared before the fetch starts, so
                // repeated scroll events cannot start a second fetch.
                CommunityActivity.nextPageIndex(activity);
                CommunityActivity.setCanLoadMore(activity, false);
                CommunityActivity.triggerFetch(activity);
            }
        }
    }
}
