// Stands in for the outside widget library (st.widget): a list that reloads on a pull down and asks
// for the next page on a pull up.
package st.widget.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A header, the refreshable view (in a frame that also holds its empty view) and a footer. A drag
 * down while the view is at its top, or up while it is at its bottom, longer than 48 dp beyond the
 * touch slop starts a refresh: onPullDownToRefresh() for a pull down, onPullUpToRefresh() for a
 * pull up. It lasts until onRefreshComplete().
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /** Told when a pull is released far enough. */
    public interface OnRefreshListener {
        /** Pulled down: reload. */
        void onPullDownToRefresh();

        /** Pulled up: load the next page. */
        void onPullUpToRefresh();
    }

    private final T refreshableView;
    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int threshold;
    private OnRefreshListener listener;
    private boolean pullEnabled = true;
    private boolean refreshing;
    private float downX;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (48 * getResources().getDisplayMetrics().density);
        header = hintView(context);
        footer = hintView(context);
        refreshableView = createRefreshableView(context);
        if (refreshableView instanceof ListView) {
            // the library's list holds its pull header as its first row: item rows start at
            // position 1, as the app's item click listeners expect (position - 1)
            ((ListView) refreshableView).addHeaderView(new View(context), null, false);
        }
        FrameLayout frame = new FrameLayout(context);
        frame.addView(refreshableView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView hintView(Context context) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        return view;
    }

    protected abstract T createRefreshableView(Context context);

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
        pullEnabled = enabled;
    }

    /** Whether a pull's refresh is running. */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** The refresh is over: hides the header and footer. */
    public void onRefreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return startsPull(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startsPull(ev);
            return pullEnabled && !refreshing;
        }
        if (pull == 0 && !startsPull(ev)) {
            return true;
        }
        boolean far = (ev.getY() - downY) * pull >= threshold;
        TextView hint = pull > 0 ? header : footer;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                hint.setVisibility(VISIBLE);
                if (pull > 0) {
                    hint.setText(far ? "松开刷新" : "下拉刷新");
                } else {
                    hint.setText(far ? "松开加载更多" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean down = pull > 0;
                pull = 0;
                if (far && ev.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
                    refreshing = true;
                    hint.setText(down ? "正在刷新…" : "正在加载…");
                    if (down) {
                        listener.onPullDownToRefresh();
                    } else {
                        listener.onPullUpToRefresh();
                    }
                } else {
                    hint.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Follows a gesture until it turns into a pull; from then on the pull is this view's. */
    private boolean startsPull(MotionEvent ev) {
        if (!pullEnabled || refreshing) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)) {
                if (dy > 0 && !refreshableView.canScrollVertically(-1)) {
                    pull = 1;
                } else if (dy < 0 && !refreshableView.canScrollVertically(1)) {
                    pull = -1;
                }
                if (pull != 0) {
                    downY = ev.getY();
                }
            }
        }
        return pull != 0;
    }
}
