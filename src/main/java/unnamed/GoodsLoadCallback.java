/*
 * Handles one page of goods loaded for MyGoodsFragment. A refreshing load replaces the fragment's
 * list and any other load appends the page, and then the adapter is notified. onFinish ends the
 * pull-to-refresh state and hides the progress bar, each only if it is showing.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.MyGoodsFragment;

public class GoodsLoadCallback extends JsonResponseHandler<PageResult<Goods>> {
    
	final MyGoodsFragment fragment;
    final boolean refreshing;
    
    public GoodsLoadCallback(MyGoodsFragment fragment, boolean refreshing) {
    	this.fragment = fragment;
    	this.refreshing = refreshing;
    }

    
    @Override
    protected void handleResult(PageResult<Goods> result) {
        // A null page only shows a no-more-data toast and leaves the list as it was.
        if (result == null) {
            ToastUtil.show("没有数据了……");
        } else {
            if (refreshing) {
                // Clearing before addAll makes a refresh replace the rows instead of adding to
                // them.
                MyGoodsFragment.getGoodsList(fragment).clear();
            }
            MyGoodsFragment.getGoodsList(fragment).addAll(result.items);
            MyGoodsFragment.getGoodsAdapter(fragment).notifyDataSetChanged();
            
            // The list jumps to the top only after a refresh that produced rows, so appended pages
            // keep the scroll position.
            if (refreshing && !MyGoodsFragment.getGoodsList(fragment).isEmpty()) {
                MyGoodsFragment.getListView(fragment).getRefreshableView().setSelection(0);
            }
        }
    }


    @Override
	public void onFinish() {
        super.onFinish();
        if (MyGoodsFragment.getListView(fragment).isRefreshing()) {
            MyGoodsFragment.getListView(fragment).onRefreshComplete();
        }
        if (MyGoodsFragment.getProgressBar(fragment).getVisibility() == View.VISIBLE) {
            MyGoodsFragment.getProgressBar(fragment).setVisibility(View.GONE);
        }
	}

}
