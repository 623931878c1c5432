/*
 * Shared helpers for the mine area's Robolectric tests, used as a base class so the tests can call
 * them unqualified. Text reading and the text search walk a view tree. open takes the Intent an
 * activity last started and builds the target screen from it. returnResult then hands that
 * screen's result back to its opener, so a test can chain one screen after another. drag sends a
 * full down, move and up sequence, then runs the main looper so that posted work completes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

/**
 * What the mine area's tests do with the screens: read texts, find a view by its text, follow the
 * screen an activity opened and hand its result back, and drag a finger across a view.
 */
abstract class MineScreens {

    /**
     * Searches from the decor view, so any view in the window can be found, dialogs aside.
     */
    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The view under root showing exactly this text. */
    static View viewWithText(View root, String text) {
        // Depth-first in child order: the first exact, whole-text match wins, and null means none
        // was found.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The next screen the activity opened, started from the intent it was opened with. */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity consumes the Intent, so each call takes the next start; it fails
        // here if nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The view of the main screen's tab with this tag, once the tab is made. */
    static View tab(FragmentActivity main, String tag) {
        // Null until a fragment with this tag is added, and its view is null until that fragment
        // has created it.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(tag);
        return tab == null ? null : tab.getView();
    }

    /** Hands the finished screen's result back to the activity that started it. */
    static void returnResult(Activity from, Activity finished) {
        // Requiring the screen to be finishing ensures that it set its result; the screen's own
        // Intent serves as the request passed back.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** A finger put down on the view at (x, y), moved by (dx, dy) in two steps, and lifted. */
    static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // For x=100 and dx=-200 the points are 100, 0, -100 and -100 again; the last move and the
        // lift share the end point.
        float[][] points = {{x, y}, {x + dx / 2, y + dy / 2}, {x + dx, y + dy}, {x + dx, y + dy}};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < points.length; i++) {
            // Events are spaced 50 ms apart from one down time: t, t+50, t+100 and t+150.
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
