/*
 * Drives the map location picker under Robolectric, opened straight from its Intent. Each test
 * first waits for App.location, since the picker's opening address depends on a fix being present.
 * DeviceLocation.address is set before each touch, so the address the screen shows after that
 * touch is a known string. The first test long-presses, drags the marker and submits, then checks
 * the result Intent's address and coordinates. The second opens the picker with no fix, and checks
 * that a destroyed picker no longer sets App.location. longPress sends raw touch events and
 * advances the main looper past the long-press timeout.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PublishTestSupport.click;
import static unnamed.PublishTestSupport.layout;
import static unnamed.PublishTestSupport.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.baidu.location.DeviceLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.publish.BMapActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Job 6: the map location picker. Nothing in the app opens it, so it is started by its Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class MapPickerTest {

    @After
    public void resetPlace() {
        // DeviceLocation holds static values that the tests overwrite; resetting it after each
        // test keeps one test's address from reaching the next.
        DeviceLocation.reset();
    }

    @Test
    public void longClickShowsTheMarkersAddressDragMovesItAndSubmitReturnsThePoint() {
        // The opening address assertion below runs right after layout, so a fix must already exist
        // when the picker is built.
        TestBackend.await(() -> App.location != null);
        BMapActivity map = Robolectric.buildActivity(BMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BMapActivity.class)).setup().get();
        // The screen point chosen below is derived from the MapView's width and height, which come
        // from this layout.
        layout(map);
        assertEquals("浙江省杭州市西湖区北山街", text(map, R.id.tv_address));

        MapView mapView = (MapView) map.findViewById(R.id.bmapView);
        DeviceLocation.address = "浙江省杭州市西湖区龙井路1号";
        // Offset of 100 px right of and 50 px above the view's centre; for a 1080×1920 view this
        // is (640, 910).
        int x = mapView.getWidth() / 2 + 100;
        int y = mapView.getHeight() / 2 - 50;
        // Projected before the press, so the final assertion can prove that the drag moved the
        // point away from this one.
        LatLng picked = mapView.getMap().getProjection().fromScreenLocation(new Point(x, y));
        // Start and end are the same point, so longPress sends no ACTION_MOVE and only drops the
        // marker.
        longPress(mapView, x, y, x, y);
        TestBackend.await(() -> text(map, R.id.tv_address).equals("浙江省杭州市西湖区龙井路1号"));

        // the marker is draggable: a long press on it and a drag move the chosen point
        DeviceLocation.address = "浙江省杭州市西湖区杨公堤";
        // Pressing on the marker's own point, then moving 40 px left and 60 px down, drags it
        // rather than picking a new spot.
        longPress(mapView, x, y, x - 40, y + 60);
        LatLng dragged = mapView.getMap().getProjection().fromScreenLocation(new Point(x - 40, y + 60));
        TestBackend.await(() -> text(map, R.id.tv_address).equals("浙江省杭州市西湖区杨公堤"));

        click(map, R.id.tv_action_submit);
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("浙江省杭州市西湖区杨公堤", result.getStringExtra(BMapActivity.EXTRA_ADDRESS));
        // The result must carry the dragged point, not the first pick, within 1e-9 degrees.
        assertEquals(dragged.latitude, result.getDoubleExtra(BMapActivity.EXTRA_LAT, 0), 1e-9);
        assertEquals(dragged.longitude, result.getDoubleExtra(BMapActivity.EXTRA_LNG, 0), 1e-9);
        // Without a real difference between the two points, the checks above could not tell the
        // dragged point from the first pick.
        assertEquals(true, Math.abs(dragged.latitude - picked.latitude) > 1e-6);
    }

    @Test
    public void opensWithoutAFixYetAndTakesNoneOnceClosed() {
        TestBackend.await(() -> App.location != null);
        // Cleared after the first fix arrived, so this picker opens without one; the await below
        // passes only once an address reaches the screen anyway.
        App.location = null;
        BMapActivity map = Robolectric.buildActivity(BMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BMapActivity.class)).setup().get();
        TestBackend.await(() -> "浙江省杭州市西湖区北山街".equals(text(map, R.id.tv_address)));

        // closed while its next fix is on the way: the fix no longer reaches it
        ActivityController<BMapActivity> closed = Robolectric.buildActivity(BMapActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BMapActivity.class)).setup();
        // A pause and resume cycle leaves a fix pending; App.location is cleared afterwards so
        // that any late delivery would be visible.
        closed.pause().resume();
        App.location = null;
        closed.pause().stop().destroy();
        // Runs every queued main-looper task, so a fix still in flight would land here;
        // App.location staying null shows that it did not.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(App.location);
    }

    /** Presses at (x, y) until the long press fires, moves to (toX, toY) and lifts. */
    private static void longPress(MapView view, int x, int y, int toX, int toY) {
        // All events share this down time, which makes them one gesture to the view.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Idles 200 ms past the long-press timeout (for example 500 + 200 = 700 ms), so the
        // long-press fires before any move or lift.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        long now = SystemClock.uptimeMillis();
        // A move is sent only for a drag; a plain press goes straight to the lift.
        if (toX != x || toY != y) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, now, MotionEvent.ACTION_UP, toX, toY, 0));
        TestBackend.await(() -> true);
    }
}
