/*
 * On the pay screen, shows progress and then asks the server to pay the current trade, reading the
 * trade's id and type from the activity at click time.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.OrderPayActivity;

/**
 * OK of the pay-confirm dialog: pays the trade from the balance and love, with an empty password as
 * DonatePayClickListener and OrderPayConfirmListener send it.
 */
public class PayConfirmListener implements View.OnClickListener {

	final OrderPayActivity activity;

	public PayConfirmListener(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Progress is shown before the request is sent, so it is already up when
		// AccountPayCallback gets the reply.
		OrderPayActivity.showProgress(activity);
		// The trade type doubles as the TradeObject: 0 goods order, 1 donation, 2 ticket.
		OrderApi.payOrder(OrderPayActivity.getTradeId(activity), OrderPayActivity.getTradeType(activity), "",
				new AccountPayCallback(activity));
	}
}
