package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsListActivity;

import java.util.List;

/**
 * Shows the categories, then replaces the shared cache that the category selection searches.
 */
public class GoodsListCallback extends JsonResponseHandler<List<GoodsCategory>> {
    final GoodsListActivity activity;

    public GoodsListCallback(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override
    protected void handleResult(List<GoodsCategory> noticeList) {
        GoodsListActivity.setCategories(activity, noticeList);
        // The cache is cleared and refilled, so it always holds only the latest list.
        DataCache.categories.clear();
        DataCache.categories.addAll(noticeList);
    }
}
