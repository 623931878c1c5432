/*
 * Drives the app through two launches under Robolectric with native graphics, starting TestBackend
 * first. Each launch opens the launch intent from the package manager, advances the main looper
 * past the splash delay, then opens the activity the splash started. On the first launch the test
 * pages the intro to its end and clicks its visible start button. Every screen opened is drawn at
 * 480 by 800 and saved as a numbered PNG, and the backend is stopped in finally.
 */
package com.fensarel.everyonelove;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import unnamed.TestBackend;

/**
 * Starts the app the way Android would: the replacement backend, then the manifest's Application
 * and launcher activity; the splash hands over after its delay to the intro (first launch) and to
 * the main screen (next launch). Each screen reached is saved as a PNG under target/start/.
 * Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final Application app = RuntimeEnvironment.getApplication();
    private int shots;

    @Test
    public void start() throws Exception {
        TestBackend backend = TestBackend.start();
        try {
            System.out.println("[start] backend at " + backend.server.url() + ", application " + app.getClass().getName());
            // First launch: splash, then the intro; its last page's button opens the main screen.
            Activity intro = next(launch());
            ViewPager pager = intro.findViewById(R.id.view_page);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            settle();
            shot(intro);
            // Every fragment the manager holds is checked, and the last one whose button is
            // visible wins. Each page must have a view containing btn_start, or this loop throws.
            View start = null;
            for (android.support.v4.app.Fragment page : ((android.support.v4.app.FragmentActivity) intro)
                    .getSupportFragmentManager().getFragments()) {
                View button = page.getView().findViewById(R.id.btn_start);
                if (button.getVisibility() == View.VISIBLE) {
                    start = button;
                }
            }
            // If no page showed the button, start is still null here and the test ends with an
            // exception.
            start.performClick();
            next(intro);
            // Next launch: splash, then straight to the main screen.
            next(launch());
        } finally {
            backend.stop();
        }
    }

    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(intent);
        // Advances the main looper's clock by 1.5 seconds so the splash's delayed posts run.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        return splash;
    }

    /** Opens the screen that the given one started, as Android would. */
    private Activity next(Activity from) throws Exception {
        // Takes the oldest activity start recorded by the shadow application and removes it, so
        // each call consumes exactly one start.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", intent);
        return open(intent);
    }

    private Activity open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the new activity through create, start, resume and visible, with the intent
        // that started it.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        shot(activity);
        return activity;
    }

    /** Lets the screen's requests come back (and images load) for a second. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of idling with 20-millisecond sleeps, about one second, give request
        // threads time to post their results to the main looper.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private void shot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at a fixed 480 by 800 gives every PNG the same size whatever
        // display Robolectric reports.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The counter prefix keeps files in the order reached, so the third screen writes
        // 3-ClassName.png.
        File file = new File("target/start", ++shots + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
