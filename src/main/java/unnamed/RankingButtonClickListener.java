/*
 * Click handler for a button on a ranking row: once Navigator.checkLoggedIn passes for the
 * fragment's activity, it opens the user center of that row's userId.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.ranking.RankingFragment;

/**
 * 按钮点击,进入个人中心
 */
public class RankingButtonClickListener implements View.OnClickListener {
    final RankingFragment fragment;
    final RankingItem item;

    public RankingButtonClickListener(RankingFragment fragment, RankingItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (Navigator.checkLoggedIn(fragment.getActivity())) {
            Navigator.openUserCenter(fragment.getActivity(), item.userId);
        }
    }
}
