/*
 * A focusable PopupWindow whose content is a white FrameLayout. show(index) moves the chosen panel
 * view into that container and drops the window below the toggle anchor. Every dismissal, whether
 * by an outside touch or by a second show, goes through onDismiss. shownIndex tracks the open
 * panel (-1 when none) and pairs each onShown with its later onHidden.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import java.util.ArrayList;

/**
 * The drop-down filter panel under the title toggle: it holds several panel views (category list,
 * sort list ...) and shows one of them at a time. Showing the panel that is already open closes it.
 */
public class CategoryPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    /** Told when a panel is shown and when it is hidden again. */
    public interface Listener {
        void onShown(int index);

        void onHidden(int index);
    }

    private final ToggleButton anchor;
    private final FrameLayout container;
    /**
     * show looks panels up by index, so the list must be set before the first show and the index
     * must lie within it.
     */
    private ArrayList<View> panels = new ArrayList<View>();
    private Listener listener;
    private int shownIndex = -1;

    public CategoryPopup(FragmentActivity activity, ToggleButton anchor) {
        super(new FrameLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.anchor = anchor;
        this.container = (FrameLayout) getContentView();
        container.setBackgroundColor(Color.WHITE);
        // PopupWindow needs a background drawable to close on an outside touch on older Android
        // versions; a transparent one keeps the white container as the only visible colour.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setOnDismissListener(this);
    }

    public void setContentViews(ArrayList<View> views) {
        panels = views;
    }

    public void setPanelViews(ArrayList<View> views) {
        setContentViews(views);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnPanelListener(Listener listener) {
        setListener(listener);
    }

    public void show(int index) {
        if (isShowing()) {
            // This is read before dismiss(), because dismiss runs onDismiss, which resets
            // shownIndex to -1. So showing the same index closes the panel, and showing a
            // different index swaps it.
            boolean same = index == shownIndex;
            dismiss();
            if (same) {
                return;
            }
        }
        container.removeAllViews();
        View panel = panels.get(index);
        // A view may have only one parent, and addView throws if the panel is still attached to an
        // earlier container.
        if (panel.getParent() != null) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        container.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        shownIndex = index;
        showAsDropDown(anchor);
        if (listener != null) {
            listener.onShown(index);
        }
    }

    public void showPanel(int index) {
        show(index);
    }

    @Override
    public void onDismiss() {
        int index = shownIndex;
        shownIndex = -1;
        if (listener != null && index >= 0) {
            listener.onHidden(index);
        }
    }
}
