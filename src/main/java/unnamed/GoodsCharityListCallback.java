/*
 * Applies one page of Goods results to the charity goods list. With refresh true the list is
 * cleared first and jumps to the top when any items remain; with refresh false the page is
 * appended. A null page changes nothing and shows no toast. onFinish ends the pull-to-refresh
 * state and hides the progress bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.GoodsCharityListFragment;

public class GoodsCharityListCallback extends JsonResponseHandler<PageResult<Goods>> {
    final GoodsCharityListFragment fragment;
    /**
     * Chooses whether a page replaces the current goods (true) or is appended to them (false).
     */
    final boolean refresh;

    public GoodsCharityListCallback(GoodsCharityListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected void handleResult(PageResult<Goods> data) {
        if (data != null) {
            if (refresh)
                GoodsCharityListFragment.getGoodsList(fragment).clear();
            GoodsCharityListFragment.getGoodsList(fragment).addAll(data.items);
            GoodsCharityListFragment.getAdapter(fragment).notifyDataSetChanged();
            // Example: a refresh returning 0 goods leaves the list empty and skips setSelection;
            // one returning 8 shows those 8 from the first row.
            if (refresh && !GoodsCharityListFragment.getGoodsList(fragment).isEmpty())
                GoodsCharityListFragment.getListView(fragment).getRefreshableView().setSelection(0);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // onRefreshComplete is called only when isRefreshing reports true. The progress bar is hidden after every load.
        if (GoodsCharityListFragment.getListView(fragment).isRefreshing())
            GoodsCharityListFragment.getListView(fragment).onRefreshComplete();
        if (GoodsCharityListFragment.getProgressBar(fragment).getVisibility() == View.VISIBLE)
            GoodsCharityListFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
