package unnamed;

import android.widget.AbsListView;

import com.fensarel.everyonelove.controller.mine.UserCenterFragment;

/**
 * Loads the next user-center page when the list is scrolled to its end.
 */
public class ScrollLoadListener implements AbsListView.OnScrollListener {
  final UserCenterFragment fragment;

  public ScrollLoadListener(UserCenterFragment fragment) {
    this.fragment = fragment;
  }

  public void onScroll(AbsListView view, int firstVisibleItem,
      int visibleItemCount, int totalItemCount) {
    // at the end of the list: load the next page unless all items are shown or a request is running
    if (firstVisibleItem + visibleItemCount >= totalItemCount) {
      if (UserCenterFragment.canLoadMore(this.fragment))
        if ((totalItemCount >= UserCenterFragment.getTotalCount(this.fragment))
            || (UserCenterFragment.getRequest(this.fragment)==null) || (!UserCenterFragment.getRequest(this.fragment).isFinished())) {

        } else {
          // canLoadMore is cleared before reload so later scroll events fail the check above and
          // cannot start a second load for the same page.
          UserCenterFragment.nextPage(this.fragment);
          UserCenterFragment.setCanLoadMore(this.fragment, false);
          UserCenterFragment.reload(this.fragment);
        }
    }
  }

  public void onScrollStateChanged(AbsListView view, int scrollState) {
  }
}
