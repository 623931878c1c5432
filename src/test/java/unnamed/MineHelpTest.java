/*
 * Checks the help, about and feedback screens reached from the mine tab. setUp starts the test
 * backend, registers an account, opens the main screen, switches to the mine tab and waits until
 * its entries exist. Each test then clicks an entry, takes the Intent the main screen started, and
 * builds the target activity from that Intent, so the screen is checked as it would really be
 * opened. tearDown stops the backend after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.MainFragmentActivity;
import com.fensarel.everyonelove.controller.mine.AboutActivity;
import com.fensarel.everyonelove.controller.mine.FeedbackActivity;
import com.fensarel.everyonelove.controller.mine.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 7 of the mine area: the help and about pages open from the mine tab, and feedback is sent
 * (an empty one is refused).
 */
@RunWith(RobolectricTestRunner.class)
public class MineHelpTest {
    /**
     * Started fresh for each test in setUp and stopped in tearDown.
     */
    private TestBackend backend;
    private MainFragmentActivity main;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        backend.register("13900000071", "secret1");
        main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The mine tab's views appear after the tab switch, not during it; clicking before tv_help
        // exists would fail with a null view.
        TestBackend.await(() -> main.findViewById(R.id.tv_help) != null);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the Intent that the click started; it is null if the click started nothing, and
     * callers then fail on it.
     */
    private Intent clickInMine(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void helpOpensTheHelpPage() {
        Intent intent = clickInMine(R.id.tv_help);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("帮助中心", ((TextView) page.findViewById(R.id.tv_action_title)).getText().toString());
        // The shadow WebView records the last URL passed to it, which must be the configured help
        // address.
        assertEquals(ServerConfig.helpUrl, shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheFeaturePage() {
        Intent intent = clickInMine(R.id.tv_about);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        assertEquals("EveryoneLove1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());

        about.findViewById(R.id.tv_update).performClick();
        // The update check answers asynchronously, so the test waits for the toast instead of
        // reading it at once.
        TestBackend.await(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        about.findViewById(R.id.tv_about).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("功能介绍", web.getStringExtra(WebViewActivity.EXTRA_TITLE));
        // Only the end of the URL is checked, which leaves its host part open.
        assertTrue(web.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("/pages/function.html"));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        Intent intent = clickInMine(R.id.tv_feedback);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        EditText input = feedback.findViewById(R.id.et_feekback);

        // Whitespace only counts as empty: the submission is refused, the field is cleared to "",
        // and the screen stays open.
        input.setText("   ");
        feedback.findViewById(R.id.tv_action_submit).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals("", input.getText().toString());
        assertFalse(feedback.isFinishing());

        input.setText("希望增加夜间模式");
        feedback.findViewById(R.id.tv_action_submit).performClick();
        // A successful submission finishes the screen only after the server answers, so the test
        // waits for isFinishing.
        TestBackend.await(feedback::isFinishing);
        assertEquals("提交反馈成功！", ShadowToast.getTextOfLatestToast());
    }
}
