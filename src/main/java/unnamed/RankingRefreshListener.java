package unnamed;

import com.fensarel.everyonelove.controller.ranking.RankingFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * a() reloads with true; b() reloads with false.
 */
public class RankingRefreshListener implements PullToRefreshBase.c {
    final RankingFragment fragment;

    public RankingRefreshListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    public void a() {
        RankingFragment.reloadPage(fragment, true);
    }

    public void b() {
        RankingFragment.reloadPage(fragment, false);
    }
}
