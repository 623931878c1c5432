/*
 * Applies one page of DonationItem results to the donated goods list. With refresh true the items
 * are cleared first and the list jumps to the top when any remain; with refresh false the page is
 * appended. A null result only shows a toast and leaves the items as they were. onFinish ends the
 * pull-to-refresh state and hides the progress bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.DonateGoodsListActivity;

public class DonateGoodsListCallback extends JsonResponseHandler<PageResult<DonationItem>> {
    final DonateGoodsListActivity activity;
    /**
     * Chooses whether a page replaces the current items (true) or is appended to them (false).
     */
    final boolean refresh;

    public DonateGoodsListCallback(DonateGoodsListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    protected void handleResult(PageResult<DonationItem> data) {
        if (data == null) {
            ToastUtil.show("没有数据了……");
        } else {
            if (refresh)
                DonateGoodsListActivity.getItems(activity).clear();
            DonateGoodsListActivity.getItems(activity).addAll(data.items);
            DonateGoodsListActivity.getAdapter(activity).notifyDataSetChanged();
            // Example: a refresh returning 0 items leaves the list empty and skips setSelection;
            // one returning 5 shows those 5 from the first row.
            if (refresh && !DonateGoodsListActivity.getItems(activity).isEmpty())
                DonateGoodsListActivity.getListView(activity).getRefreshableView().setSelection(0);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // onRefreshComplete is called only when isRefreshing reports true. The progress bar is hidden after every load.
        if (DonateGoodsListActivity.getListView(activity).isRefreshing())
            DonateGoodsListActivity.getListView(activity).onRefreshComplete();
        if (DonateGoodsListActivity.getProgressBar(activity).getVisibility() == View.VISIBLE)
            DonateGoodsListActivity.getProgressBar(activity).setVisibility(View.GONE);
    }
}
