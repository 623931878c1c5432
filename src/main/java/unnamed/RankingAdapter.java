/*
 * List adapter for the ranking list that leaves all row binding to RankingFragment.bindItem, so
 * the row display logic sits in the fragment rather than here.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.ranking.RankingFragment;

import java.util.List;

public class RankingAdapter extends BaseListAdapter<RankingItem> {
  final RankingFragment fragment;

  public RankingAdapter(RankingFragment fragment, Context context,
      List<RankingItem> objects, int resource) {
    super(context, objects, resource);
    this.fragment=fragment;
  }

  public void convert(ViewHolder holder, RankingItem item) {
    RankingFragment.bindItem(fragment, holder, item);
  }
}
