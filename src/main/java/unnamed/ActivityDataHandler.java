/*
 * Applies one page of activities from a response to ActivityFragment's item list, adapter and
 * pull-to-refresh list, then clears the loading indicators. A refresh replaces the items and a
 * load-more appends them. onFinish closes the refresh spinner and hides the progress bar, whatever
 * handleResult did with the data.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.ActivityFragment;

public class ActivityDataHandler extends JsonResponseHandler<PageResult<ActivityInfo>> {
  final ActivityFragment fragment;
  /**
   * True clears the list before adding the page; false appends the page after the items already
   * shown.
   */
  final boolean refresh;

  public ActivityDataHandler(ActivityFragment fragment, boolean refresh) {
    this.fragment = fragment;
    this.refresh = refresh;
  }

  @Override
  protected void handleResult(PageResult<ActivityInfo> data) {
    // A null result leaves the list, the adapter and the scroll position as they were.
    if (data != null) {
      if (refresh) {
        ActivityFragment.getItems(fragment).clear();
      }
      ActivityFragment.getItems(fragment).addAll(data.items);
      ActivityFragment.getAdapter(fragment).notifyDataSetChanged();
      // The list scrolls back to the top only after a refresh that returned items.
      if (refresh && !ActivityFragment.getItems(fragment).isEmpty()) {
        ActivityFragment.getRefreshList(fragment).getRefreshableView().smoothScrollToPosition(0);
      }
    }
  }

  @Override
  public void onFinish() {
    super.onFinish();
    if (ActivityFragment.getRefreshList(fragment).isRefreshing()) {
      ActivityFragment.getRefreshList(fragment).onRefreshComplete();
    }
    if (ActivityFragment.getProgressBar(fragment).getVisibility() == View.VISIBLE) {
      ActivityFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
  }

}
