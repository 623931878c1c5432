/*
 * Loads one page of goods into the fragment's shared goods list, clearing it first on refresh and
 * appending on load-more, then notifies the adapter. onFinish ends any pull-to-refresh and hides a
 * visible progress bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.GoodsListFragment;

public class GoodsListFragmentCallback extends JsonResponseHandler<PageResult<Goods>> {
    final GoodsListFragment fragment;
    final boolean refresh;

    public GoodsListFragmentCallback(GoodsListFragment goodsListFragment, boolean refresh) {
        this.fragment = goodsListFragment;
        this.refresh = refresh;
    }

    @Override
    protected void handleResult(PageResult<Goods> goodsPageResult) {
        if (goodsPageResult != null) {
            // With refresh set, a page of 10 items replaces whatever was shown. Without it, the
            // same 10 items are appended after the existing rows.
            if (refresh) {
                GoodsListFragment.getGoodsList(fragment).clear();
            }
            GoodsListFragment.getGoodsList(fragment).addAll(goodsPageResult.items);
            GoodsListFragment.getAdapter(fragment).notifyDataSetChanged();
            // Jumping to the top only on a non-empty refresh keeps the scroll position while
            // paging forward.
            if (refresh && !GoodsListFragment.getGoodsList(fragment).isEmpty()) {
                GoodsListFragment.getListView(fragment).getRefreshableView().setSelection(0);
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (GoodsListFragment.getListView(fragment).isRefreshing()) {
            GoodsListFragment.getListView(fragment).onRefreshComplete();
        }
        if (GoodsListFragment.getProgressBar(fragment).getVisibility() == View.VISIBLE) {
            GoodsListFragment.getProgressBar(fragment).setVisibility(View.GONE);
        }
    }
}
