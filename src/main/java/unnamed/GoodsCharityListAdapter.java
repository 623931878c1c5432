/*
 * Adapter for the charity goods list; convert passes each row's ViewHolder and Goods to the
 * fragment's bindItem, which sets how a goods row looks.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.home.GoodsCharityListFragment;

import java.util.List;

public class GoodsCharityListAdapter extends BaseListAdapter<Goods> {
    final GoodsCharityListFragment fragment;

    public GoodsCharityListAdapter(GoodsCharityListFragment fragment, Context context, List originalData, int itemLayout) {
        super(context, originalData, itemLayout);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder vh, final Goods goods) {
        GoodsCharityListFragment.bindItem(fragment, vh, goods);
    }
}
