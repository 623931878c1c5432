/*
 * Keeps the home fragment's bottom radio group and right view in step with the pager. Each
 * selected page checks its matching button, and the right view shows only on page 1.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.HomeFragment;

public class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeFragment fragment;

    public HomePageChangeListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 1 or 2, including 0, falls back to the rb_free button with the
        // right view hidden.
        int rbId = R.id.rb_free;
        if (position == 1) {
            rbId = R.id.rb_love;
            HomeFragment.getRightView(fragment).show();
        } else if (position == 2) {
            rbId = R.id.rb_gift;
            HomeFragment.getRightView(fragment).hide();
        } else {
            HomeFragment.getRightView(fragment).hide();
        }
        HomeFragment.getBottomRadioGroup(fragment).check(rbId);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
