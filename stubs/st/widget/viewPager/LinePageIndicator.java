// Stands in for the outside widget library (st.widget): a short line per page of a ViewPager.
package st.widget.viewPager;

import android.content.Context;
import android.util.AttributeSet;

public class LinePageIndicator extends PageMarks {

    public LinePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 12, 2, false);
    }
}
