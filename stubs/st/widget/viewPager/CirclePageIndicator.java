// Stands in for the outside widget library (st.widget): a dot per page of a ViewPager.
package st.widget.viewPager;

import android.content.Context;
import android.util.AttributeSet;

public class CirclePageIndicator extends PageMarks {

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 6, 6, true);
    }
}
