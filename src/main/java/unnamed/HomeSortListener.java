/*
 * Closes the drop-down, stores the sort flag on HomeFragment, and only then reloads, so the reload
 * begins after the new order is set; the label is ignored.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.HomeFragment;
import com.fensarel.everyonelove.view.ViewRight;

/**
 * Applies the sort order picked in the sort panel and reloads the visible list.
 */
public class HomeSortListener implements ViewRight.OnSelectListener {
    final HomeFragment fragment;

    public HomeSortListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSelected(String sortFlag, String label) {
        HomeFragment.getDropDownMenu(fragment).dismiss();
        HomeFragment.setSortOrder(fragment, sortFlag);
        fragment.refreshGoodsList();
    }
}
