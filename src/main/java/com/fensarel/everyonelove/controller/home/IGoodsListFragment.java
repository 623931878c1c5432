package com.fensarel.everyonelove.controller.home;

import com.fensarel.everyonelove.controller.BaseFragment;

public abstract class IGoodsListFragment extends BaseFragment {
	/**
	 * Subclasses reload their goods list for the given city, category and sort order.
	 */
	public abstract void loadGoods(String city, String category, String orderBy);
}
