/*
 * Click listener for the check dialog's confirm button; each click passes the owning
 * CheckTicketActivity to the static CheckTicketActivity.checkTicket.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.CheckTicketActivity;

/**
 * The confirm button of the check dialog: checks the ticket.
 */
public class CheckTicketConfirmListener implements View.OnClickListener {
    final CheckTicketActivity activity;

    public CheckTicketConfirmListener(CheckTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CheckTicketActivity.checkTicket(activity);
    }
}
