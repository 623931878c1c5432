/*
 * Connects the ranking list's pull-to-refresh widget to the fragment: both pull gestures end in
 * RankingFragment.reloadPage, and only the boolean argument tells them apart.
 */
package unnamed;

import com.fensarel.everyonelove.controller.ranking.RankingFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * onPullDownToRefresh() reloads with true; onPullUpToRefresh() reloads with false.
 */
public class RankingRefreshListener implements PullToRefreshBase.OnRefreshListener {
    final RankingFragment fragment;

    public RankingRefreshListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    public void onPullDownToRefresh() {
        RankingFragment.reloadPage(fragment, true);
    }

    public void onPullUpToRefresh() {
        RankingFragment.reloadPage(fragment, false);
    }
}
