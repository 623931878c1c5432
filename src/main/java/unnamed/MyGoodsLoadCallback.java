/*
 * Handles one page of the user's goods, either replacing or extending the activity's list and
 * redrawing the adapter. When the request ends, it closes any pull-to-refresh and hides the
 * progress bar.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.MyGoodsActivity;

public class MyGoodsLoadCallback extends JsonResponseHandler<PageResult<Goods>> {

	final MyGoodsActivity activity;
	/**
	 * When true, the page replaces the current goods. When false, it is appended to them.
	 */
	final boolean refresh;

	public MyGoodsLoadCallback(MyGoodsActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	protected void handleResult(PageResult<Goods> data) {
		// A null page shows a "no more data" toast instead of changing the list.
		if (data != null) {
			if (refresh) {
				MyGoodsActivity.getGoodsList(activity).clear();
			}
			MyGoodsActivity.getGoodsList(activity).addAll(data.items);
			MyGoodsActivity.getGoodsAdapter(activity).notifyDataSetChanged();

			if (refresh && !MyGoodsActivity.getGoodsList(activity).isEmpty()) {
				// The list jumps straight to the first row without scrolling, and only after a
				// replacing load that left at least one row.
				MyGoodsActivity.getListView(activity).getRefreshableView().setSelection(0);
			}
		} else {
			ToastUtil.show("没有数据了……");
		}
	}

	@Override
	public void onFinish() {
		// The base handling runs before the pull and the progress bar are closed.
		super.onFinish();

		if (MyGoodsActivity.getListView(activity).isRefreshing()) {
			MyGoodsActivity.getListView(activity).onRefreshComplete();
		}

		// The pull and the progress bar end once the reply has been handled.
		if (MyGoodsActivity.getProgressBar(activity).getVisibility() == View.VISIBLE) {
			MyGoodsActivity.getProgressBar(activity).setVisibility(View.GONE);
		}
	}
}
