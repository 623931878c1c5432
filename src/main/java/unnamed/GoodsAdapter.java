/*
 * Binds each Goods row of the posted-goods list by passing the holder and item to
 * MyGoodsFragment.bindGoodsItem, so the row layout logic lives in the fragment and not in this
 * adapter.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.controller.mine.MyGoodsFragment;

import java.util.List;

/**
 * 我的发布列表适配器
 */
public class GoodsAdapter extends BaseListAdapter<Goods> {
	final MyGoodsFragment fragment;
	public GoodsAdapter(MyGoodsFragment fragment, Context context, List<Goods> items, int layoutId) {
		super(context, items, layoutId);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder holder, Goods goods) {
		MyGoodsFragment.bindGoodsItem(fragment, holder, goods);
	}

}
