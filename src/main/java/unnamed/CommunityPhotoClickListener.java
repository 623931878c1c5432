/*
 * Opens the goods detail screen for the bound item when its photo is tapped, going through the
 * adapter's activity and passing false.
 */
package unnamed;

import android.view.View;

class CommunityPhotoClickListener implements View.OnClickListener {
    final CommunityListAdapter owner;
    final Goods item;

    CommunityPhotoClickListener(CommunityListAdapter owner, Goods item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Navigator.openGoodsDetail(owner.activity, item.goodsId, false);
    }
}
