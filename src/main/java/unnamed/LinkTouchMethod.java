/*
 * Movement method that checks, on each finger lift, whether the touched character lies inside a
 * ClickableSpan. It swaps the host view's click listener to match, then passes the event on to
 * LinkMovementMethod.
 */
package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

final class LinkTouchMethod extends LinkMovementMethod {

    final TextView hostView;

    LinkTouchMethod(TextView tv) {
        hostView = tv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point from view to layout coordinates by removing padding and
            // adding the scroll offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range at the offset returns the spans that cover that character.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length == 0) {
                hostView.setOnClickListener(new EmptyClickListener(this));
            } else {
                hostView.setOnClickListener(new SpanClickListener(this));
            }
        }

        // Exceptions from the base handling are swallowed, and true is returned either way, so
        // every touch counts as consumed.
        try {
            super.onTouchEvent(widget, buffer, event);
        } catch (Exception e) {
        }
        return true;
    }

}
