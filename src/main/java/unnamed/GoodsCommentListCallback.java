/*
 * Loads one page of comments into the goods detail screen's shared comment list and adapter. The
 * list is replaced when refresh is set and appended to otherwise. onFinish then ends any
 * pull-to-refresh and hides the progress bar if it is visible.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

public class GoodsCommentListCallback extends JsonResponseHandler<PageResult<Comment>> {
    final GoodsDetailActivity activity;
    final boolean refresh;

    public GoodsCommentListCallback(GoodsDetailActivity goodsDetailActivity, boolean refresh) {
        this.activity = goodsDetailActivity;
        this.refresh = refresh;
    }

    @Override
    protected void handleResult(PageResult<Comment> commentPageResult) {
        // A null page leaves the list and adapter unchanged, but onFinish still does its cleanup.
        if (commentPageResult != null) {
            if (refresh) {
                GoodsDetailActivity.getComments(activity).clear();
            }
            GoodsDetailActivity.getComments(activity).addAll(commentPageResult.items);
            GoodsDetailActivity.getCommentAdapter(activity).notifyDataSetChanged();
            // The view scrolls back to the top only on a refresh that returned at least one
            // comment, so loading more keeps the reader's position.
            if (refresh && !GoodsDetailActivity.getComments(activity).isEmpty()) {
                GoodsDetailActivity.getListView(activity).getRefreshableView().setSelection(0);
            }
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (GoodsDetailActivity.getListView(activity).isRefreshing()) {
            GoodsDetailActivity.getListView(activity).onRefreshComplete();
        }
        if (GoodsDetailActivity.getProgressBar(activity).getVisibility() == View.VISIBLE) {
            GoodsDetailActivity.getProgressBar(activity).setVisibility(View.GONE);
        }
    }
}
