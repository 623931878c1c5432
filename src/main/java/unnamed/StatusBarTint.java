/*
 * Reads the platform's status bar height once and adds a hidden, full-width view of that height to
 * the top of the window's decor view. Callers can then show it, colour it, and pad the content
 * view below the bar. Tint and padding are separate: enabling the tint pads nothing, and only
 * applyTint moves the content.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the area behind a translucent status bar with a view of the bar's height at the top of
 * the window, and keeps the screen's content below it.
 */
public class StatusBarTint {
    private final View tintView;
    private final int statusBarHeight;

    public StatusBarTint(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Without the platform dimension the height is 0, so the tint view has no height and
        // applyTint adds no padding.
        statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        tintView = new View(activity);
        tintView.setVisibility(View.GONE);
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(tintView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight, Gravity.TOP));
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintResource(int colorResId) {
        tintView.setBackgroundResource(colorResId);
    }

    /**
     * With overlay false the screen's content starts below the status bar; with true it runs
     * under it.
     */
    public void applyTint(boolean overlay, Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        content.setPadding(0, overlay ? 0 : statusBarHeight, 0, 0);
    }
}
