/*
 * Drives the app's screens under Robolectric as a user would. opened() takes the Intent the
 * current screen last fired, builds and lays out the matching activity, and wraps it with its
 * opener so returnResult() can feed its result back. Every step that can make the app do work
 * (layout, clicks, row taps, returnResult) then idles the main looper through TestBackend.await,
 * so posted work and backend replies are handled before the next assertion. reply() and
 * createAddress() send requests straight through RequestApi and wait for the handler to get a
 * result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * Moves through the app's screens as they start one another: the next screen is built from the
 * Intent the current one fired, and its result goes back to the screen that asked for it.
 */
final class PublishTestSupport {

    /** A screen started by another one, with the Intent that started it. */
    static final class Opened<T extends Activity> {
        /**
         * The screen that started this one; its shadow receives the result.
         */
        final Activity from;
        /**
         * The very Intent the opener fired, passed back in receiveResult so the opener can match
         * the result to its request.
         */
        final Intent intent;
        final T activity;

        Opened(Activity from, Intent intent, T activity) {
            this.from = from;
            this.intent = intent;
            this.activity = activity;
        }

        /** Hands this screen's result (after it finished) back to the screen that opened it. */
        void returnResult() {
            // The screen must have called finish() first, or the result taken below would only be
            // what it had set so far.
            assertEquals(true, activity.isFinishing());
            shadowOf(from).receiveResult(intent, shadowOf(activity).getResultCode(),
                    shadowOf(activity).getResultIntent());
            // await(() -> true) idles the main looper once, so work the opener posts from
            // onActivityResult runs before the test goes on.
            TestBackend.await(() -> true);
        }
    }

    /** Builds the screen the given one started last; it must be of the given class. */
    static <T extends Activity> Opened<T> opened(Activity from, Class<T> cls) {
        // getNextStartedActivity takes the Intent off the shadow's queue, so each started screen
        // can be opened once, in the order the screens were started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Built from the fired Intent, the new screen gets exactly the extras the app put in;
        // setup() takes it through create, start and resume.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        layout(activity);
        return new Opened<T>(from, intent, activity);
    }

    /** Measures and lays out the screen as a 1080 x 1920 phone would, so lists make their rows. */
    static void layout(Activity activity) {
        TestBackend.await(() -> true);
        View decor = activity.getWindow().getDecorView();
        // EXACTLY forces the decor view to 1080 x 1920 whatever its content asks; an AdapterView
        // only creates row views during layout, so without this getChildAt returns null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        TestBackend.await(() -> true);
    }

    /**
     * Sets the text without idling the looper; work posted by text watchers runs at the next click
     * or await.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the row at this list position (the row view the list shows there). */
    static void clickRow(Activity activity, AdapterView<?> list, int position) {
        layout(activity);
        // getChildAt counts only shown rows, so the adapter position is shifted by the first
        // visible one: position 7 with row 5 first on screen is child 2. A row off screen gives
        // null and fails the assert.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("no row at " + position, row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        TestBackend.await(() -> true);
    }

    /** The position of the first row whose views show this text. */
    static int rowWithText(Activity activity, AdapterView<?> list, String text) {
        layout(activity);
        // Only rows laid out within the 1920-pixel window are searched; text further down the list
        // fails with the error below.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getFirstVisiblePosition() + i;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * Depth-first search. A TextView (buttons and edit fields included) matches when its text
     * contains the substring and its own visibility is VISIBLE; a parent's visibility is not
     * checked.
     */
    static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)
                && view.getVisibility() == View.VISIBLE) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    interface Request {
        void send(JsonResponseHandler<JSONObject> handler);
    }

    /** Sends one request through the app's API classes and waits for its reply. */
    static JSONObject reply(Request request) {
        // One-element array, so the anonymous handler can write the reply while the variable stays
        // effectively final.
        final JSONObject[] reply = new JSONObject[1];
        request.send(new JsonResponseHandler<JSONObject>() {
            @Override
            protected void handleResult(JSONObject result) {
                reply[0] = result;
            }
        });
        // Ends only on a non-null result: no reply, or a null one, fails after ten seconds; unlike
        // TestBackend.call there is no assertNotNull afterwards.
        TestBackend.await(() -> reply[0] != null);
        return reply[0];
    }

    /** A new address of the logged-in user (U.D.4), as the address form sends it; returns its id. */
    static long createAddress(String name, String phone, String street) {
        // Only name, phone and street vary; the postal code and region fields are the same for
        // every address made here.
        java.util.Map<String, Object> params = new java.util.HashMap<String, Object>();
        params.put("TrueName", name);
        params.put("Phone", phone);
        params.put("Address", street);
        params.put("ZipCode", "310000");
        params.put("Province", "浙江省");
        params.put("City", "杭州市");
        params.put("District", "西湖区");
        // optLong gives 0 when the reply has no numeric "ID".
        return reply(handler -> RequestApi.createAddress(params, handler)).optLong("ID");
    }

    static String toast() {
        // The newest toast shown so far, so if the action being checked showed none, an older
        // toast's text comes back.
        return ShadowToast.getTextOfLatestToast();
    }
}
