/*
 * Drives the home pager from the bottom tab buttons, the reverse of HomePageChangeListener.
 * rb_free, rb_love and rb_gift select pages 0, 1 and 2, and the right view shows only for rb_love.
 */
package unnamed;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.HomeFragment;

import st.widget.FlowRadioGroup;

public class HomeTabCheckListener implements FlowRadioGroup.OnCheckedChangeListener {
    final HomeFragment fragment;

    public HomeTabCheckListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onCheckedChanged(FlowRadioGroup flowRadioGroup, int checkedId) {
        // Any other checked id changes neither the page nor the right view.
        if (checkedId == R.id.rb_free) {
            HomeFragment.getViewPager(fragment).setCurrentItem(0);
            HomeFragment.getRightView(fragment).hide();
        } else if (checkedId == R.id.rb_love) {
            HomeFragment.getViewPager(fragment).setCurrentItem(1);
            HomeFragment.getRightView(fragment).show();
        } else if (checkedId == R.id.rb_gift) {
            HomeFragment.getViewPager(fragment).setCurrentItem(2);
            HomeFragment.getRightView(fragment).hide();
        }
    }
}
