/*
 * Opens the goods detail page for the bound goods item, reaching the hosting activity through the
 * fragment of the adapter that created this listener.
 */
package unnamed;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
  final UserCenterPhotoAdapter adapter;
  final Goods item;

  PhotoClickListener(UserCenterPhotoAdapter adapter,
      Goods item) {
    this.adapter = adapter;
    this.item = item;
  }

  public void onClick(View view) {
    Navigator.openGoodsDetail(this.adapter.fragment.getActivity(),
        this.item.goodsId, false);
  }
}
