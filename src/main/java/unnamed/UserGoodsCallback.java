/*
 * Appends one page of a user's goods to the fragment's list, records the reported total, redraws
 * the grid, and reopens paging. Pages accumulate, so a refresh must clear the list before its
 * first page or items repeat.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.UserCenterFragment;

/**
 * One page of the goods a user gave (the user centre's first tab), appended to its grid.
 */
public class UserGoodsCallback extends JsonResponseHandler<GoodsList> {

	final UserCenterFragment fragment;

	public UserGoodsCallback(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void handleResult(GoodsList result) {
		UserCenterFragment.setTotalCount(fragment, result.total);
		UserCenterFragment.getGoods(fragment).addAll(result.goods);
		UserCenterFragment.getGoodsAdapter(fragment).notifyDataSetChanged();
		// the scroll listener cleared it while this page loaded
		UserCenterFragment.setCanLoadMore(fragment, true);
	}
}
