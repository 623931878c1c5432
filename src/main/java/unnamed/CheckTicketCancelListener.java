/*
 * Click listener for the check dialog's cancel button; it keeps a reference to the
 * CheckTicketActivity that owns the dialog.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.CheckTicketActivity;

/**
 * The cancel button of the check dialog: the dialog closes and the ticket stays unchecked.
 */
public class CheckTicketCancelListener implements View.OnClickListener {
    final CheckTicketActivity activity;

    public CheckTicketCancelListener(CheckTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
