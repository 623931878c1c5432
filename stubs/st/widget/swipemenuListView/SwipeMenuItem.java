// Stands in for the outside widget library (st.widget): one button of a swipe menu.
package st.widget.swipemenuListView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    String title;
    /** In pixels; 0 wraps the title. */
    int width;
    Drawable background;
    int titleColor = Color.WHITE;
    /** In sp. */
    int titleSize = 16;

    public SwipeMenuItem(Context context) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }
}
