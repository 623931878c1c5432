// Stands in for the outside widget library (st.widget): pull to refresh around a SwipeMenuListView.
package st.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;

import st.widget.swipemenuListView.SwipeMenuListView;

public class PullToRefreshSwipeListView extends PullToRefreshBase<SwipeMenuListView> {

    public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected SwipeMenuListView createRefreshableView(Context context) {
        return new SwipeMenuListView(context);
    }
}
