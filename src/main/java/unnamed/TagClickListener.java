package unnamed;

import android.view.View;

/**
 * Opens the goods detail of the bound order's goods.
 */
class TagClickListener implements View.OnClickListener {
  final UserCenterTagAdapter adapter;
  final Order item;

  TagClickListener(UserCenterTagAdapter adapter, Order item) {
    this.adapter = adapter;
    this.item = item;
  }

  public void onClick(View view) {
    Navigator.openGoodsDetail(this.adapter.fragment.getActivity(),
        this.item.goodsId, false);
  }
}
