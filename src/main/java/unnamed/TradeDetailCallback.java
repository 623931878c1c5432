/*
 * Hands the pay screen the ticket price plus its donation as the money due, and 0 as the second
 * amount; for example, price 50 and donation 10 give 60.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.OrderPayActivity;

/**
 * Shows what an event ticket costs on the pay screen: the ticket price and its donation, no love.
 */
public class TradeDetailCallback extends JsonResponseHandler<TicketOrder> {

	final OrderPayActivity activity;

	public TradeDetailCallback(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(TicketOrder ticket) {
		OrderPayActivity.setPayAmount(activity, ticket.price + ticket.donateAmount, 0);
	}
}
