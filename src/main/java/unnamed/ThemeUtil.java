/*
 * Resolves the action_blue colour resource to a colour value through the given context's
 * resources.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.R;

/**
 * Colours of the app's theme that code needs, such as the birthday picker's.
 */
public class ThemeUtil {

    public static int getPickerColor(Context context) {
        return context.getResources().getColor(R.color.action_blue);
    }
}
