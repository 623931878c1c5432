package unnamed;

import android.view.View;

/**
 * Set by LinkTouchMethod when a tap lands on a link. Its click does nothing.
 */
class SpanClickListener implements View.OnClickListener {
    final LinkTouchMethod method;

    SpanClickListener(LinkTouchMethod method) {
        this.method = method;
    }

    @Override
    public void onClick(View v) {
    }
}
