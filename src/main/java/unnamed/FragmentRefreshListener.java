package unnamed;

import com.fensarel.everyonelove.controller.home.ActivityFragment;

import st.widget.pullToRefresh.PullToRefreshBase;

public class FragmentRefreshListener implements PullToRefreshBase.c {
  final ActivityFragment fragment;

  public FragmentRefreshListener(ActivityFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void a() {
    // a() passes true and b() passes false to callLoadPage. Nothing else happens here.
    ActivityFragment.callLoadPage(fragment, true);
  }

  @Override
  public void b() {
    ActivityFragment.callLoadPage(fragment, false);
  }

}
