/*
 * Reacts to payment outcomes from OrderPayHelper. Built for OrderActivity, it marks the order paid
 * and opens the share screen with the stored order's name and image. Built for OrderPayActivity,
 * it calls that screen's paySuccess and then finishes it. A failure only shows a toast.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.OrderPayActivity;
import com.fensarel.everyonelove.controller.mine.OrderActivity;

public class OrderPayCallback implements OrderPayHelper.OrderCallback {

	final OrderActivity activity;
    final Order order;
    final OrderPayActivity payActivity;
    
	
    public OrderPayCallback(OrderActivity activity, Order order) {
    	this.activity = activity;
		this.order = order;
		this.payActivity = null;
	}

    /**
     * From the pay screen: a payment there is reported by the screen itself.
     */
    public OrderPayCallback(OrderPayActivity payActivity) {
    	this.activity = null;
    	this.order = null;
    	this.payActivity = payActivity;
    }
	
	@Override
	public void onPaid(long orderId,int type) {
        ToastUtil.show("支付成功！");
        if (payActivity != null) {
            OrderPayActivity.paySuccess(payActivity);
            payActivity.finish();
            return;
        }
        // 更新界面
        OrderActivity.updateOrderStatus(this.activity, orderId, 1);
        Navigator.openShareAfterBuy(this.activity, this.order.goodsName, this.order.imageUrl);
	}
	
	@Override
	public void onPayFailed() {
        ToastUtil.show("支付失败！");
	}

}
