/*
 * Action-sheet callback that routes a selection to OrderActivity.showPayConfirm with the order
 * captured when the sheet was built, so the confirm step works on that same Order object.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.OrderActivity;

public class OrderPayTypeBalanceListener implements ActionSheetDialog.Callback {
    
	final OrderActivity activity;
    final Order order;
    
    public OrderPayTypeBalanceListener(OrderActivity activity, Order order) {
    	this.activity = activity;
		this.order = order;
	}
    
    /**
     * The chosen payType is ignored; the stored order always goes to the pay confirmation.
     */
    @Override
    public void onPayTypeSelected(int payType) {
        OrderActivity.showPayConfirm(activity, order);
    }
}
