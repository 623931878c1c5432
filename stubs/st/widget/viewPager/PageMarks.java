// Stands in for the outside widget library (st.widget): what the Line and Circle page indicators
// share, one mark per page of a ViewPager with the current one highlighted.
package st.widget.viewPager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/** The page count is read at each measure and draw, so pages added later show. */
abstract class PageMarks extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float markWidth;
    private final float markHeight;
    private final boolean round;
    private ViewPager pager;

    /** Marks of markWidth by markHeight dp, one width apart; round ones are dots, others lines. */
    PageMarks(Context context, AttributeSet attrs, int markWidth, int markHeight, boolean round) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        this.markWidth = markWidth * density;
        this.markHeight = markHeight * density;
        this.round = round;
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    requestLayout();
                    invalidate();
                }
            });
        }
        requestLayout();
    }

    private int count() {
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (Math.max(0, 2 * count() - 1) * markWidth) + getPaddingLeft() + getPaddingRight();
        int height = (int) markHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float left = (getWidth() - (2 * count - 1) * markWidth) / 2;
        float top = (getHeight() - markHeight) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == pager.getCurrentItem() ? Color.WHITE : 0x88FFFFFF);
            float x = left + 2 * i * markWidth;
            if (round) {
                canvas.drawCircle(x + markWidth / 2, top + markHeight / 2, markWidth / 2, paint);
            } else {
                canvas.drawRect(x, top, x + markWidth, top + markHeight, paint);
            }
        }
    }
}
