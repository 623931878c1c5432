/*
 * Applies one loaded page of community goods to the activity: it stores the total count, replaces
 * the items on page 1 and appends on later pages, then refreshes the adapter. onFinish sets
 * canLoadMore back to true, which the scroll listener clears before each fetch.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.CommunityActivity;

public class CommunityLoadCallback extends JsonResponseHandler<PageResult<Goods>> {
    final CommunityActivity activity;

    public CommunityLoadCallback(CommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(PageResult<Goods> data) {
        if (data != null) {
            CommunityActivity.setTotalCount(activity, data.total);
            // Example: page 1 with 10 items replaces the list with those 10; page 2 with 10 more
            // grows it to 20.
            if (CommunityActivity.getPageIndex(activity) == 1) {
                CommunityActivity.getItems(activity).clear();
            }
            CommunityActivity.getItems(activity).addAll(data.items);
            CommunityActivity.getAdapter(activity).notifyDataSetChanged();
        }
    }

    @Override
    public void onFinish() {
        CommunityActivity.setCanLoadMore(activity, true);
        super.onFinish();
    }
}
