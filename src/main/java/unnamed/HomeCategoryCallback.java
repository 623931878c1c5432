/*
 * Response handler for the home screen's categories: it passes the list to HomeFragment for
 * display and replaces DataCache.categories, which HomeCategoryListener searches when a category
 * is picked.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.HomeFragment;

import java.util.List;

/**
 * Shows home categories and refills the shared cache; whichever list loads last stays cached.
 */
public class HomeCategoryCallback extends JsonResponseHandler<List<GoodsCategory>> {
    final HomeFragment fragment;

    public HomeCategoryCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    protected void handleResult(List<GoodsCategory> categoryList) {
        HomeFragment.updateCategories(fragment, categoryList);
        DataCache.categories.clear();
        DataCache.categories.addAll(categoryList);
    }
}
