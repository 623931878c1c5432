/*
 * On click, starts an ACTION_CALL intent for "tel:" plus the span's url from the clicked view's
 * context; ACTION_CALL places the call without the dialer and needs the CALL_PHONE permission.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Positive button of the dial dialog: calls the tapped phone number.
 */
class DialConfirmListener implements View.OnClickListener {

    final HtmlLinkifier.LinkClickSpan span;

    DialConfirmListener(HtmlLinkifier.LinkClickSpan span) {
        this.span = span;
    }

    @Override
    public void onClick(View v) {
        v.getContext().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + span.url)));
    }

}
