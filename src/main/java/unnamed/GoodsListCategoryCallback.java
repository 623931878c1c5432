/*
 * Response handler for the goods list's category request: the list goes to the activity for
 * display and is copied into DataCache.categories, which GoodsListCategoryListener later searches
 * by name.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsListActivity;

import java.util.List;

/**
 * Shows the categories, then replaces the shared cache that the category selection searches.
 */
public class GoodsListCategoryCallback extends JsonResponseHandler<List<GoodsCategory>> {
    final GoodsListActivity activity;

    public GoodsListCategoryCallback(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override
    protected void handleResult(List<GoodsCategory> categoryList) {
        GoodsListActivity.setCategories(activity, categoryList);
        // The cache is cleared and refilled, so it always holds only the latest list.
        DataCache.categories.clear();
        DataCache.categories.addAll(categoryList);
    }
}
