/*
 * Gives each home test a fresh backend and helpers that stand in for a user and for the system.
 * The helpers start a screen from a queued intent, walk views and fragments, tap dialog buttons
 * and pull a list to refresh. startBackend runs before every test: it points the app's goods
 * detail URL at the new server and empties the city and category caches. stopBackend shuts the
 * server down after the test. publish and the tests' checks block on await until the backend's
 * reply or a view condition arrives.
 */
package com.fensarel.everyonelove.controller.home;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fensarel.everyonelove.App;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import unnamed.AppConfig;
import unnamed.DataCache;
import unnamed.JsonResponseHandler;
import unnamed.ShopApi;
import unnamed.TestBackend;

import static org.robolectric.Shadows.shadowOf;

/** The backend for one test, goods published through the app's API, and view helpers. */
public abstract class HomeTestSupport {
    protected TestBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start();
        AppConfig.goodsDetailUrl = backend.server.url() + "/pages/goods.html?id=";
        // The caches are static, so they are emptied before each test to keep cities and
        // categories from an earlier test out of this one.
        DataCache.hotCities.clear();
        DataCache.allCities.clear();
        DataCache.categories.clear();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static void await(Callable<Boolean> condition) {
        TestBackend.await(condition);
    }

    /** Publishes free goods (type 1) as the logged-in user; returns its id. */
    protected long publish(String name, String city, String district, int categoryId, int loveNum, String memo) {
        // The keys are the field names the submit call sends; ImageList gets two URLs on the test
        // server, and the second one's query makes it distinct.
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("GoodsName", name);
        p.put("Memo", memo);
        p.put("City", city);
        p.put("District", district);
        p.put("CategoryID", categoryId);
        p.put("LoveNum", loveNum);
        p.put("DeliveryMode", 2);
        String logo = backend.server.url() + "/pages/logo.png";
        p.put("ImageList", new org.json.JSONArray(Arrays.asList(logo, logo + "?2")));
        // A one-element array holds the reply because the anonymous handler can only write through
        // a final reference.
        final JSONObject[] reply = new JSONObject[1];
        ShopApi.submitGoodsWithImages(p, new JsonResponseHandler<JSONObject>() {
            @Override
            protected void handleResult(JSONObject result) {
                reply[0] = result;
            }

            @Override
            public void onFailure(int status, org.apache.http.Header[] headers, String body, Throwable error) {
                // The reply is set before throwing, so the wait below still ends if the handler's
                // caller catches the error; an empty reply then yields id 0 from optLong.
                reply[0] = new JSONObject();
                throw new AssertionError("publish refused: " + status + " " + body);
            }
        });
        await(() -> reply[0] != null);
        return reply[0].optLong("GoodsID");
    }

    protected static void logout() {
        // Clearing the static user id and token makes later requests go out with no user until the
        // next login.
        App.userId = null;
        App.token = null;
    }

    /** Starts the screen a started intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A launch(Intent intent) {
        // A click that started nothing gives null here, and the assertion reports that before the
        // class lookup can fail.
        assertNotNull("no screen was opened", intent);
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            // The screen is built with the same intent, so it sees the extras the caller put
            // there.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static Intent nextStarted(Activity activity) {
        // Returns and removes the oldest start Robolectric recorded for this activity, or null
        // when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Every fragment of the screen, nested ones too. */
    protected static List<Fragment> fragments(FragmentActivity activity) {
        List<Fragment> out = new ArrayList<Fragment>();
        collect(activity.getSupportFragmentManager(), out);
        return out;
    }

    /**
     * Depth first: each fragment is added before the fragments of its own child manager.
     */
    private static void collect(FragmentManager manager, List<Fragment> out) {
        for (Fragment f : manager.getFragments()) {
            out.add(f);
            collect(f.getChildFragmentManager(), out);
        }
    }

    /** Taps the button of the shown dialog that carries the text. */
    protected static void clickInDialog(String text) {
        // Running pending main-thread work first lets a dialog that a click posted be shown before
        // the latest dialog is fetched.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, button);
        button.performClick();
    }

    protected static View withText(View view, String text) {
        // Depth first, returning the first TextView, buttons included, whose text matches exactly,
        // or null when none does.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drags the list past its top (down = true: reload) or past its bottom (load the next page). */
    protected static void pull(st.widget.pullToRefresh.PullToRefreshBase<?> view, boolean down) {
        android.widget.ListView list = (android.widget.ListView) view.getRefreshableView();
        // Scrolling one list height per item brings the list to its top or bottom before the drag
        // starts.
        for (int i = 0; i < list.getCount(); i++) {
            list.scrollListBy(down ? -list.getHeight() : list.getHeight());
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The drag starts at the middle of the view and moves 40 dp per step, downward when
        // reloading and upward for the next page.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        float step = (down ? 1 : -1) * 40 * view.getResources().getDisplayMetrics().density;
        long t = android.os.SystemClock.uptimeMillis();
        int[] actions = {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE,
                android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // Math.min(i, 3) keeps UP where the last MOVE ended: at density 2, a reload goes y,
            // y+80, y+160, y+240 and lifts at y+240.
            float at = y + step * Math.min(i, 3);
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 20, actions[i], x, at, 0);
            view.dispatchTouchEvent(e);
            // Each event is recycled once dispatched, since obtain takes it from a pool.
            e.recycle();
        }
    }
}
