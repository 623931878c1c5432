/*
 * List adapter for goods rows that hands all row binding to GoodsListFragment.bindGoodsItem. The
 * fragment alone decides how each Goods item fills its ViewHolder.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.home.GoodsListFragment;

import java.util.List;

public class GoodsListAdapter extends BaseListAdapter<Goods> {
    final GoodsListFragment fragment;


    public GoodsListAdapter(GoodsListFragment goodsListFragment, Context context, List<Goods> list, int itemLayoutResId) {
        super(context, list, itemLayoutResId);
        this.fragment = goodsListFragment;
    }

    @Override
    public void convert(ViewHolder holder, Goods item) {
        GoodsListFragment.bindGoodsItem(fragment, holder, item);
    }
}
