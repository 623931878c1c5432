// Stands in for the outside widget library (st.widget): one tag of a TagListView.
package st.widget.tagView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public TagView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setPadding((int) (10 * density), (int) (4 * density), (int) (10 * density), (int) (4 * density));
        setGravity(Gravity.CENTER);
        GradientDrawable frame = new GradientDrawable();
        frame.setCornerRadius(12 * density);
        frame.setStroke((int) density, Color.GRAY);
        setBackgroundDrawable(frame);
    }
}
