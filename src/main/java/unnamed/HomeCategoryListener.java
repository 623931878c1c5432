/*
 * Handles a pick in the home category drop-down: it closes the drop-down, shows the picked name on
 * the action toggle, turns the name into a category id, and reloads the goods list. The ids come
 * from the shared DataCache.categories, which either category response may have filled.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.HomeFragment;
import com.fensarel.everyonelove.view.ViewMiddle;

public class HomeCategoryListener implements ViewMiddle.OnSelectListener {
    final HomeFragment fragment;

    public HomeCategoryListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onSelected(String categoryName, String subCategoryName) {
        HomeFragment.getDropDownMenu(fragment).dismiss();
        HomeFragment.getActionToggle(fragment).setText(subCategoryName);
        // Any name containing "全部" sets "0"; otherwise the first cached category whose name
        // contains the selection sets its id.
        if (subCategoryName.contains("全部")) {
            HomeFragment.setCategoryId(fragment, "0");
        } else {
            for (GoodsCategory cat : DataCache.categories) {
                // Substring matching: with a selection of "Bags" and a cache of ["Kids Bags",
                // "Bags"], the id of "Kids Bags" is set because it comes first.
                if (cat.categoryName.contains(subCategoryName)) {
                    HomeFragment.setCategoryId(fragment, String.valueOf(cat.categoryId));
                    break;
                }
            }
        }
        // The list refreshes even when no category matched and the previous value stays.
        fragment.refreshGoodsList();
    }
}
