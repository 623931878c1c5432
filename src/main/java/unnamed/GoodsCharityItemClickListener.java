/*
 * Opens the goods detail screen for the tapped row of the charity goods list, reading the Goods at
 * position minus two and passing its goodsId with false.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.home.GoodsCharityListFragment;

public class GoodsCharityItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsCharityListFragment fragment;

    public GoodsCharityItemClickListener(GoodsCharityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: position 2 reads index 0 and position 5 reads index 3; the position must be 2
        // or more for a valid index.
        Goods goods = (Goods) GoodsCharityListFragment.getGoodsList(fragment).get(position - 2);
        if (goods != null)
            Navigator.openGoodsDetail(fragment.getActivity(), goods.goodsId, false);
    }
}
