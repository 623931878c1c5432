package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

public class OrderPayCallback implements OrderPayHelper.OrderCallback {

	final OrderActivity activity;
    final Order order;
    
	
    public OrderPayCallback(OrderActivity activity, Order order) {
    	this.activity = activity;
		this.order = order;
	}
	
	/**
	 * Sets status 1 on the orderId passed in, not on order.orderId; type is not read.
	 */
	@Override
	public void onOrderCreated(long orderId,int type) {
        ToastUtil.show("支付成功！");
        // 更新界面
        OrderActivity.updateOrderStatus(this.activity, orderId, 1);
        Navigator.openShareAfterBuy(this.activity, this.order.goodsName, this.order.imageUrl);
	}
	
	/**
	 * Only shows the failure toast; no order status changes.
	 */
	@Override
	public void onFinish() {
        ToastUtil.show("支付失败！");
	}

}
