package unnamed;

import com.fensarel.everyonelove.controller.mine.MyGoodsActivity;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Both callbacks reload through loadGoods; onPullDownToRefresh passes true and onPullUpToRefresh passes false.
 */
public class MyGoodsRefreshListener implements PullToRefreshBase.OnRefreshListener {

	final MyGoodsActivity activity;

	public MyGoodsRefreshListener(MyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPullDownToRefresh() {
		MyGoodsActivity.loadGoods(activity, true);
	}

	@Override
	public void onPullUpToRefresh() {
		MyGoodsActivity.loadGoods(activity, false);
	}
}
