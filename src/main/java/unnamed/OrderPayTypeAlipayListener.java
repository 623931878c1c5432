package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

public class OrderPayTypeAlipayListener implements ActionSheetDialog.Callback {

	final OrderActivity activity;
    final Order order;
    
    public OrderPayTypeAlipayListener(OrderActivity activity, Order order) {
    	this.activity = activity;
		this.order = order;
	}
    
    /**
     * The chosen payType is ignored; OrderActivity.cancelOrder submits the stored order for Alipay
     * whichever type was picked.
     */
    @Override
    public void onPayTypeSelected(int payType) {
        OrderActivity.cancelOrder(activity, order);
    }
}
