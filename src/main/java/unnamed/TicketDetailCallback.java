/*
 * Passes the parsed event detail straight to the ticket screen's bindTicket. It overrides only
 * handleResult, so failures are left to the base handler.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.CheckTicketActivity;

/**
 * Shows the loaded ticket of an event.
 */
public class TicketDetailCallback extends JsonResponseHandler<ActivityDetail> {
    final CheckTicketActivity activity;

    public TicketDetailCallback(CheckTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(ActivityDetail detail) {
        CheckTicketActivity.bindTicket(activity, detail);
    }
}
