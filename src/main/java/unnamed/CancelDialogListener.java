/*
 * Click listener that HtmlLinkifier.LinkClickSpan hands to the call dialog's cancel button; it
 * holds that span.
 */
package unnamed;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {

    final HtmlLinkifier.LinkClickSpan span;

    CancelDialogListener(HtmlLinkifier.LinkClickSpan span) {
        this.span = span;
    }

    @Override
    public void onClick(View v) {
    }

}
