/*
 * Applies one page of DonationDetail results to the donation list fragment: with refresh true it
 * replaces the items, and with refresh false it appends them. A null page changes nothing and
 * shows no toast. onFinish ends the refresh animation and hides the progress bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.DonateListFragment;

public class DonateListCallback extends JsonResponseHandler<PageResult<DonationDetail>> {
    final DonateListFragment fragment;
    final boolean refresh;

    public DonateListCallback(DonateListFragment fragment, boolean refresh) {
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    protected void handleResult(PageResult<DonationDetail> data) {
        if (data != null) {
            if (refresh)
                DonateListFragment.getItems(fragment).clear();
            DonateListFragment.getItems(fragment).addAll(data.items);
            DonateListFragment.getAdapter(fragment).notifyDataSetChanged();
            // After a non-empty refresh the list scrolls back to the top with animation, where the
            // other list callbacks jump with setSelection.
            if (refresh && !DonateListFragment.getItems(fragment).isEmpty())
                DonateListFragment.getListView(fragment).getRefreshableView().smoothScrollToPosition(0);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // onRefreshComplete is called only when isRefreshing reports true. The progress bar is hidden after every load.
        if (DonateListFragment.getListView(fragment).isRefreshing())
            DonateListFragment.getListView(fragment).onRefreshComplete();
        if (DonateListFragment.getProgressBar(fragment).getVisibility() == View.VISIBLE)
            DonateListFragment.getProgressBar(fragment).setVisibility(View.GONE);
    }
}
