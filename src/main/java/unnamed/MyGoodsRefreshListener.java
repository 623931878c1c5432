package unnamed;

import com.fensarel.everyonelove.controller.mine.MyGoodsActivity;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * Both callbacks reload through loadGoods; a passes true and b passes false.
 */
public class MyGoodsRefreshListener implements PullToRefreshBase.c {

	final MyGoodsActivity activity;

	public MyGoodsRefreshListener(MyGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a() {
		MyGoodsActivity.loadGoods(activity, true);
	}

	@Override
	public void b() {
		MyGoodsActivity.loadGoods(activity, false);
	}
}
