/*
 * Handles a pick in the goods list's category popup: it closes the popup, shows the picked
 * sub-category name as the title, maps that name to a category id through DataCache.categories,
 * and asks the activity to reload. Except for names containing "全部", a match needs the cache to be
 * filled first by a category response.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsListActivity;
import com.fensarel.everyonelove.view.ViewMiddle;

public class GoodsListCategoryListener implements ViewMiddle.OnSelectListener {
    final GoodsListActivity activity;

    public GoodsListCategoryListener(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override
    public void onSelected(String categoryName, String subCategoryName) {
        GoodsListActivity.getCategoryPopup(activity).dismiss();
        GoodsListActivity.getTitleToggle(activity).setText(subCategoryName);
        // Any name containing "全部" selects id "0".
        if (subCategoryName.contains("全部")) {
            GoodsListActivity.setCategoryId(activity, "0");
        } else {
            // The first cached category whose name contains the selection wins. If none matches,
            // the previous id stays.
            for (GoodsCategory cat : DataCache.categories) {
                // Matching is by substring: with a selection of "Shoes" and a cache of ["Sports
                // Shoes", "Shoes"], the id of "Sports Shoes" is used because it comes first.
                if (cat.categoryName.contains(subCategoryName)) {
                    GoodsListActivity.setCategoryId(activity, String.valueOf(cat.categoryId));
                    break;
                }
            }
        }
        // A refresh is triggered even when no id matched.
        GoodsListActivity.requestRefresh(activity);
    }
}
