/*
 * Opens the goods detail screen for the tapped row of the goods list, passing that item's goodsId.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.home.GoodsListFragment;

public class GoodsListItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsListFragment fragment;

    public GoodsListItemClickListener(GoodsListFragment goodsListFragment) {
        this.fragment = goodsListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Expects one row before the first goods item, so position 1 reads index 0.
        Goods goods = GoodsListFragment.getGoodsList(fragment).get(position - 1);
        // A null entry in the list is skipped, so no screen opens for that row.
        if (goods != null) {
            Navigator.openGoodsDetail(fragment.getActivity(), goods.goodsId, false);
        }
    }
}
