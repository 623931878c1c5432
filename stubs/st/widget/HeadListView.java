// Stands in for the outside widget library (st.widget): a ListView that pins the current section's
// header over its top.
package st.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The adapter (a PinnedHeaderAdapter) tells for a position whether the pinned header is hidden
 * (0), shown at the top (1) or pushed up by the next section (2), and fills it in. The screen calls
 * configureHeaderView(position) as the list scrolls.
 */
public class HeadListView extends ListView {

    public interface PinnedHeaderAdapter {
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    private View header;
    private boolean headerVisible;

    public HeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPinnedHeaderView(View view) {
        header = view;
        requestLayout();
    }

    /** Places the pinned header for the section of position. */
    public void configureHeaderView(int position) {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        if (header == null || !(adapter instanceof PinnedHeaderAdapter)) {
            return;
        }
        PinnedHeaderAdapter sections = (PinnedHeaderAdapter) adapter;
        int state = sections.getPinnedHeaderState(position);
        headerVisible = state != 0;
        if (state == 0) {
            invalidate();
            return;
        }
        int top = 0;
        int alpha = 255;
        View first = getChildAt(0);
        if (state == 2 && first != null && first.getBottom() < header.getHeight()) {
            top = first.getBottom() - header.getHeight();
            alpha = 255 * first.getBottom() / header.getHeight();
        }
        sections.configurePinnedHeader(header, position, alpha);
        header.layout(0, top, header.getMeasuredWidth(), top + header.getMeasuredHeight());
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (header != null) {
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            configureHeaderView(getFirstVisiblePosition() - getHeaderViewsCount());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (header != null && headerVisible) {
            drawChild(canvas, header, getDrawingTime());
        }
    }
}
