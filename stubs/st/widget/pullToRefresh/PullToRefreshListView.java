// Stands in for the outside widget library (st.widget): pull to refresh around a ListView.
package st.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import st.widget.swipemenuListView.SwipeMenuListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A SwipeMenuListView without a menu creator: a plain ListView that shows its empty view. */
    @Override
    protected ListView createRefreshableView(Context context) {
        return new SwipeMenuListView(context);
    }
}
