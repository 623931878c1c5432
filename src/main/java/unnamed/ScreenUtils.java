/*
 * Reads display metrics from the context's resources.
 */
package unnamed;

import android.content.Context;

/**
 * Screen metrics for sizing banners, tabs and paddings.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 1.5 gives 15, and 3dp
        // gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
