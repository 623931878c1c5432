package unnamed;

import com.fensarel.everyonelove.controller.home.HomeFragment;

import java.util.List;

/**
 * Shows home categories and refills the shared cache; whichever list loads last stays cached.
 */
public class HomeGoodsCallback extends JsonResponseHandler<List<GoodsCategory>> {
    final HomeFragment fragment;

    public HomeGoodsCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    protected void handleResult(List<GoodsCategory> noticeList) {
        HomeFragment.updateCategories(fragment, noticeList);
        DataCache.categories.clear();
        DataCache.categories.addAll(noticeList);
    }
}
