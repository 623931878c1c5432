/*
 * Reply handler of the ticket-check request. handleResult reports success and reloads the ticket
 * through CheckTicketActivity, and onFinish closes that screen's progress dialog.
 */
package unnamed;

import com.fensarel.everyonelove.controller.mine.CheckTicketActivity;

import org.json.JSONObject;

/**
 * Handles the reply to a ticket check: the ticket is loaded again, so it shows as used.
 */
public class CheckTicketCallback extends JsonResponseHandler<JSONObject> {
    final CheckTicketActivity activity;

    public CheckTicketCallback(CheckTicketActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void handleResult(JSONObject json) {
        ToastUtil.show("验票成功！");
        CheckTicketActivity.loadTicket(activity);
    }

    @Override
    public void onFinish() {
        // The dialog may be null, hence the check before dismissing it; the base onFinish still
        // runs afterwards.
        if (CheckTicketActivity.getProgressDialog(activity) != null)
            CheckTicketActivity.getProgressDialog(activity).dismiss();
        super.onFinish();
    }
}
