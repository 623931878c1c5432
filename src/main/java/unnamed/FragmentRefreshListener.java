package unnamed;

import com.fensarel.everyonelove.controller.home.ActivityFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

public class FragmentRefreshListener implements PullToRefreshBase.OnRefreshListener {
  final ActivityFragment fragment;

  public FragmentRefreshListener(ActivityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPullDownToRefresh() {
    // onPullDownToRefresh() passes true and onPullUpToRefresh() passes false to callLoadPage. Nothing else happens here.
    ActivityFragment.callLoadPage(fragment, true);
  }

  @Override
  public void onPullUpToRefresh() {
    ActivityFragment.callLoadPage(fragment, false);
  }

}
