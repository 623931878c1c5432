/*
 * Applies one page of DonationRecord results to the payment record list. With refresh true the
 * items are cleared first and the list jumps to the top when any remain; with refresh false the
 * page is appended. A null result only shows a toast and keeps the current items. onFinish ends
 * the pull-to-refresh state and hides the progress bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.DonatePayListActivity;

public class DonatePayListCallback extends JsonResponseHandler<PageResult<DonationRecord>> {
    final DonatePayListActivity activity;
    /**
     * Chooses whether a page replaces the current items (true) or is appended to them (false).
     */
    final boolean refresh;

    public DonatePayListCallback(DonatePayListActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    protected void handleResult(PageResult<DonationRecord> data) {
        if (data == null) {
            ToastUtil.show("没有数据了……");
        } else {
            if (refresh)
                DonatePayListActivity.getItems(activity).clear();
            DonatePayListActivity.getItems(activity).addAll(data.items);
            DonatePayListActivity.getAdapter(activity).notifyDataSetChanged();
            // Example: a refresh returning 0 records leaves the list empty and skips setSelection;
            // one returning 3 shows them from the first row.
            if (refresh && !DonatePayListActivity.getItems(activity).isEmpty())
                DonatePayListActivity.getListView(activity).getRefreshableView().setSelection(0);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // onRefreshComplete is called only when isRefreshing reports true. The progress bar is hidden after every load.
        if (DonatePayListActivity.getListView(activity).isRefreshing())
            DonatePayListActivity.getListView(activity).onRefreshComplete();
        if (DonatePayListActivity.getProgressBar(activity).getVisibility() == View.VISIBLE)
            DonatePayListActivity.getProgressBar(activity).setVisibility(View.GONE);
    }
}
