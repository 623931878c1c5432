/*
 * Fills the category picker from the server response and mirrors that response into
 * DataCache.categories.
 */
package unnamed;

import com.fensarel.everyonelove.controller.publish.CategoryActivity;

import java.util.List;

/**
 * 分类列表请求的回调
 */
public class CategoryLoadCallback extends JsonResponseHandler<List<GoodsCategory>> {
    final CategoryActivity activity;

    public CategoryLoadCallback(CategoryActivity activity) {
        super();
        this.activity = activity;
    }

    protected void handleResult(List<GoodsCategory> categoryList) {

        if (categoryList != null) {
            // Loaded items are appended to the activity's list, but the cache is cleared first, so
            // it holds exactly this response; a null list changes neither.
            CategoryActivity.getCategories(activity).addAll(categoryList);
            activity.adapter.notifyDataSetChanged();
            DataCache.categories.clear();
            DataCache.categories.addAll(categoryList);
        }
    }
}
