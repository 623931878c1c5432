/*
 * Appends one page of a user's orders to the fragment's list, records the reported total, redraws
 * the grid, and reopens paging. Pages accumulate, so a refresh must clear the list before its
 * first page or orders repeat.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.UserCenterFragment;

/**
 * One page of the orders a user received (the user centre's second tab), appended to its grid.
 */
public class UserOrdersCallback extends JsonResponseHandler<PageResult<Order>> {

	final UserCenterFragment fragment;

	public UserOrdersCallback(UserCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void handleResult(PageResult<Order> result) {
		UserCenterFragment.setTotalCount(fragment, result.total);
		UserCenterFragment.getOrders(fragment).addAll(result.items);
		UserCenterFragment.getOrdersAdapter(fragment).notifyDataSetChanged();
		// the scroll listener cleared it while this page loaded
		UserCenterFragment.setCanLoadMore(fragment, true);
	}
}
