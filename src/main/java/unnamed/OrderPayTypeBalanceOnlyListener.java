/*
 * Same routing as OrderPayTypeBalanceListener: a selection in the action sheet leads to
 * OrderActivity.showPayConfirm for the Order object given when the sheet was set up.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

public class OrderPayTypeBalanceOnlyListener implements ActionSheetDialog.Callback {
    
	final OrderActivity activity;
    final Order order;
    
    public OrderPayTypeBalanceOnlyListener(OrderActivity activity, Order order) {
    	this.activity = activity;
		this.order = order;
	}
    
    /**
     * The chosen payType is ignored; this opens the pay confirmation for the stored order.
     */
    @Override
    public void onPayTypeSelected(int payType) {
        OrderActivity.showPayConfirm(activity, order);
    }
}
