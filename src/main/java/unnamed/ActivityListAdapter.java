/*
 * List adapter over ActivityFragment's activities that holds no binding logic of its own: each
 * row's view holder and item go back to the fragment to fill in.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.home.ActivityFragment;

import java.util.List;

public class ActivityListAdapter extends BaseListAdapter<ActivityInfo> {
  final ActivityFragment fragment;

  public ActivityListAdapter(ActivityFragment fragment, Context context, List<ActivityInfo> items, int resourceId) {
    super(context, items, resourceId);
    this.fragment = fragment;
  }

  @Override
  public void convert(ViewHolder holder, ActivityInfo item) {
    ActivityFragment.callBindItem(fragment, holder, item);
  }

}
