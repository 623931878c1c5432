/*
 * Click listener whose onClick is empty, so a click on it sends no request and changes no state of
 * the pay screen.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.OrderPayActivity;

/**
 * Cancel of the pay-confirm dialog: the dialog closes and nothing is paid.
 */
public class PayCancelListener implements View.OnClickListener {

	final OrderPayActivity activity;

	public PayCancelListener(OrderPayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
	}
}
