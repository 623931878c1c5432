/*
 * Response handler for the goods detail request: on success it stores the detail in the activity
 * and renders it, and on finish it ends the pull-to-refresh and hides the progress bar. Every
 * access to the activity goes through its static helpers.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

/**
 * Loads the goods detail, shows it, and reveals the share button.
 */
public class GoodsDetailLoadCallback extends JsonResponseHandler<GoodsDetail> {
    final GoodsDetailActivity activity;

    public GoodsDetailLoadCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    protected void handleResult(GoodsDetail goodsDetail) {
        // The share button is shown only once a detail has arrived.
        activity.findViewById(R.id.img_share).setVisibility(View.VISIBLE);
        // The detail is stored first, and then the stored copy is passed to showGoodsDetail.
        GoodsDetailActivity.setGoodsDetail(activity, goodsDetail);
        GoodsDetailActivity.showGoodsDetail(activity, GoodsDetailActivity.getGoodsDetail(activity));
    }

    @Override
    public void onFinish() {
        // Runs after success and after failure, so the progress bar is hidden either way.
        super.onFinish();
        // onRefreshComplete runs only while a pull refresh is in progress; a load started without
        // a pull leaves the list as it is.
        if (GoodsDetailActivity.getListView(activity).isRefreshing()) {
            GoodsDetailActivity.getListView(activity).onRefreshComplete();
        }
        if (GoodsDetailActivity.getProgressBar(activity).getVisibility() == View.VISIBLE) {
            GoodsDetailActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
    }
}
