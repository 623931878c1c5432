/*
 * Action-sheet callback that sends the order captured at construction to OrderActivity.payByAlipay
 * when the user makes a selection in the sheet.
 */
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
     * The chosen payType is ignored; the stored order goes to Alipay whichever type was picked.
     */
    @Override
    public void onPayTypeSelected(int payType) {
        OrderActivity.payByAlipay(activity, order);
    }
}
