/*
 * Keeps the goods list title toggle checked while the category popup for anchor 0 is showing, and
 * unchecks it once that popup hides. Other anchors leave the toggle alone.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsListActivity;

public class FilterPanelListener implements CategoryPopup.Listener {
    final GoodsListActivity activity;

    public FilterPanelListener(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override
    public void onShown(int anchorIndex) {
        if (anchorIndex == 0) {
            GoodsListActivity.getTitleToggle(activity).setChecked(true);
        }
    }

    @Override
    public void onHidden(int anchorIndex) {
        if (anchorIndex == 0) {
            GoodsListActivity.getTitleToggle(activity).setChecked(false);
        }
    }
}
