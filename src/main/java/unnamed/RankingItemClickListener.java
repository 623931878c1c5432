/*
 * Row-click handler for the ranking list: once the login check passes, it opens the love record
 * screen for the tapped user, passing their userId and nickname.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.ranking.RankingFragment;

/**
 * 排行列表项点击，跳转到爱心记录
 */
public class RankingItemClickListener implements AdapterView.OnItemClickListener {
    final RankingFragment fragment;

    public RankingItemClickListener(RankingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (Navigator.checkLoggedIn(fragment.getActivity())) {
            // Subtracting one turns the list position into an item index, because the code treats
            // position 0 as a row ahead of the items; for example, position 3 reads item 2.
            RankingItem item = RankingFragment.getItems(fragment).get(position - 1);
            Navigator.openRankingRecord(fragment.getActivity(), item.userId, item.nickname);
        }
    }
}
