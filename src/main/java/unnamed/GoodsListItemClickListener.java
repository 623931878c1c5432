package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.controller.home.GoodsListFragment;

/**
 * Opens the detail screen of the tapped goods.
 */
public class GoodsListItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsListFragment fragment;

    public GoodsListItemClickListener(GoodsListFragment goodsListFragment) {
        this.fragment = goodsListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Expects one row before the first goods item, so row i reads index i - 1.
        Goods g = GoodsListFragment.getGoodsList(fragment).get(i - 1);
        // Null entries are skipped and open nothing.
        if (g != null) {
            Navigator.openGoodsDetail(fragment.getActivity(), g.goodsId, false);
        }
    }
}
