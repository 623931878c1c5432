/*
 * Mirrors the category popup's visibility onto the home fragment's action toggle. It checks the
 * toggle when the popup for anchor 0 is shown and unchecks it when that popup hides.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.HomeFragment;

public class HomeFilterPanelListener implements CategoryPopup.Listener {
    final HomeFragment fragment;

    public HomeFilterPanelListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onShown(int anchorIndex) {
        if (anchorIndex == 0) {
            HomeFragment.getActionToggle(fragment).setChecked(true);
        }
    }

    @Override
    public void onHidden(int anchorIndex) {
        if (anchorIndex == 0) {
            HomeFragment.getActionToggle(fragment).setChecked(false);
        }
    }
}
