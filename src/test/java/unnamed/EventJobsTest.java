/*
 * Covers event pages and tickets. Event pages open through Navigator into ActivityWebViewActivity,
 * and since Robolectric's WebView only records the address it is asked to load, the tests fetch
 * the page's HTML over HTTP with get and pull link targets out of it with link. A pay link is
 * handed to the web view's client as if it had been tapped on the page. The ticket screens that
 * follow are driven with the helpers from DonateJobsTest, waiting on TestBackend.await for the
 * backend's replies.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.DonateJobsTest.click;
import static unnamed.DonateJobsTest.find;
import static unnamed.DonateJobsTest.follow;
import static unnamed.DonateJobsTest.list;
import static unnamed.DonateJobsTest.row;
import static unnamed.DonateJobsTest.tapInDialog;
import static unnamed.DonateJobsTest.text;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.MainFragmentActivity;
import com.fensarel.everyonelove.controller.home.ActivityWebViewActivity;
import com.fensarel.everyonelove.controller.home.DonateDetailActivity;
import com.fensarel.everyonelove.controller.home.OrderPayActivity;
import com.fensarel.everyonelove.controller.mine.CheckTicketActivity;
import com.fensarel.everyonelove.controller.mine.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Events and tickets through the app's screens, against the replacement backend: the event list,
 * an event page, a ticket bought on the page and paid in the app, checking the ticket.
 */
@RunWith(RobolectricTestRunner.class)
public class EventJobsTest {
    private TestBackend backend;

    @Before
    public void start() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The web page at this address, as the event page's web view would get it. */
    static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // With \A as the delimiter, next returns the whole stream as one token; an empty page
            // makes next throw.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The target of the link with this id on the page, made absolute against the page's address. */
    static String link(String pageUrl, String id) throws Exception {
        // Only an id attribute followed by one space and an href, both in double quotes, matches;
        // any other order or spacing fails the assertion.
        Matcher m = Pattern.compile("id=\"" + id + "\" href=\"([^\"]+)\"").matcher(get(pageUrl));
        assertTrue("no link " + id, m.find());
        // A link with the app's own scheme is kept as is for the web view client, while any other
        // is resolved against the page address, so a relative href becomes absolute.
        return m.group(1).startsWith("everyonelove:") ? m.group(1) : new URL(new URL(pageUrl), m.group(1)).toString();
    }

    /** Opens an event page, buys a ticket there and hands its pay link to the page's client. */
    static ActivityWebViewActivity buyTicketOnThePage(ActivityWebViewActivity page) throws Exception {
        WebView web = page.findViewById(R.id.wv_webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // The buy link is fetched over HTTP, which places the order, and the pay link is then read
        // from the page that fetch returns.
        String payLink = link(link(url, "buy"), "pay");
        // true means the client handled the link itself rather than loading it, and here that
        // starts OrderPayActivity.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, payLink));
        return page;
    }

    static ActivityWebViewActivity eventPage(long id) {
        // Navigator starts the screen from the application context, so the intent comes from the
        // application's shadow rather than from an activity's.
        Navigator.openActivityWebView(App.instance, ServerConfig.serverUrl + "/pages/event.html?id=" + id, "活动");
        return Robolectric.buildActivity(ActivityWebViewActivity.class,
                shadowOf(App.instance).getNextStartedActivity()).setup().get();
    }

    @Test
    public void eventListFromTheMineTabAndAnEventPageFromAHomeBanner() {
        String userId = backend.register("13900000007", "123456");
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        click(main, R.id.rb_mine);
        TestBackend.await(() -> main.findViewById(R.id.tv_activity) != null);
        click(main, R.id.tv_activity);
        FragmentActivity events = follow(main, FragmentActivity.class);
        assertEquals("我的活动", text(events, R.id.tv_action_title));
        ListView rows = list(events, R.id.pull_to_refresh_listview);
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        assertEquals("公益徒步日", text(row(rows, 0), R.id.tv_title));
        assertEquals("进行中", text(row(rows, 0), R.id.tv_state));
        assertEquals("慈善音乐会", text(row(rows, 1), R.id.tv_title));
        assertEquals("未开始", text(row(rows, 1), R.id.tv_state));

        click(main, R.id.rb_home);
        ViewPager banners = main.findViewById(R.id.view_page);
        // The three banners are paged through until the first event's title is found, with an
        // await whose condition is already true after each change of page.
        TestBackend.await(() -> banners.getAdapter() != null && banners.getAdapter().getCount() == 3);
        View title = null;
        for (int i = 0; title == null && i < banners.getAdapter().getCount(); i++) {
            banners.setCurrentItem(i, false);
            TestBackend.await(() -> true);
            title = find(banners, "公益徒步日");
        }
        ((View) title.getParent()).findViewById(R.id.img_photo).performClick();
        ActivityWebViewActivity page = follow(main, ActivityWebViewActivity.class);
        assertEquals("公益徒步日", text(page, R.id.tv_action_title));
        String loaded = shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl();
        // The user id and token are appended after the existing query fields, joined with &.
        assertEquals(ServerConfig.serverUrl + "/pages/event.html?id=1&UserID=" + userId + "&Token=" + App.token, loaded);

        // an address without a scheme is opened over https, the login fields with it
        Navigator.openActivityWebView(App.instance, "example.org/event.html", "活动");
        ActivityWebViewActivity plain = Robolectric.buildActivity(ActivityWebViewActivity.class,
                shadowOf(App.instance).getNextStartedActivity()).setup().get();
        // With no query of its own, the address gets the fields after a ?.
        assertEquals("https://example.org/event.html?UserID=" + userId + "&Token=" + App.token,
                shadowOf((WebView) plain.findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void aTicketBoughtOnThePageIsPaidFromTheBalanceThenCheckedOnceFromTheEventList() throws Exception {
        backend.register("13900000008", "123456");
        ActivityWebViewActivity page = buyTicketOnThePage(eventPage(1));
        OrderPayActivity pay = follow(page, OrderPayActivity.class);
        assertEquals(2, pay.getIntent().getIntExtra(OrderPayActivity.ARG_TRADE_TYPE, 0));
        // Waiting for the price in the note means the order has loaded before the pay option is
        // chosen.
        TestBackend.await(() -> text(pay, R.id.tv_note).contains("30"));
        click(pay, R.id.ll_account);
        tapInDialog("确定");
        // Paying finishes the event page and opens the event list from the pay screen, which
        // follow then takes.
        TestBackend.await(page::isFinishing);

        FragmentActivity events = follow(pay, FragmentActivity.class);
        ListView rows = list(events, R.id.pull_to_refresh_listview);
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        // Position 1 is data row 0, the running event whose ticket was just paid.
        rows.performItemClick(row(rows, 0), 1, 1);
        CheckTicketActivity ticket = follow(events, CheckTicketActivity.class);
        TestBackend.await(() -> "公益徒步日".equals(text(ticket, R.id.tv_title)));
        assertEquals("成人票", text(ticket, R.id.tv_ticket_name));
        assertEquals(View.VISIBLE, ticket.findViewById(R.id.btn_default).getVisibility());
        assertEquals(View.GONE, ticket.findViewById(R.id.img_is_done).getVisibility());

        // Checking asks for confirmation; afterwards the done mark shows and the button is hidden,
        // so a ticket cannot be checked a second time.
        click(ticket, R.id.btn_default);
        tapInDialog("确定");
        TestBackend.await(() -> ticket.findViewById(R.id.img_is_done).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ticket.findViewById(R.id.btn_default).getVisibility());
    }

    @Test
    public void onlyAPaidTicketOfARunningEventCanBeChecked() throws Exception {
        backend.register("13900000009", "123456");
        // bought but not paid
        get(link(shadowOf((WebView) eventPage(1).findViewById(R.id.wv_webview)).getLastLoadedUrl(), "buy"));
        // The ticket screen is opened with 1, the same number as the event whose ticket was
        // bought, through an intent started on the application.
        Navigator.openCheckTicket(App.instance, 1);
        CheckTicketActivity running = Robolectric.buildActivity(CheckTicketActivity.class,
                shadowOf(App.instance).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> "进行中".equals(text(running, R.id.tv_state)));
        assertEquals(View.GONE, running.findViewById(R.id.btn_default).getVisibility());

        // a free ticket is paid at once, but its event has not begun
        get(link(shadowOf((WebView) eventPage(2).findViewById(R.id.wv_webview)).getLastLoadedUrl(), "buy"));
        Navigator.openCheckTicket(App.instance, 2);
        CheckTicketActivity early = Robolectric.buildActivity(CheckTicketActivity.class,
                shadowOf(App.instance).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> "未开始".equals(text(early, R.id.tv_state)));
        assertEquals("免费票", text(early, R.id.tv_ticket_name));
        // The free ticket is paid, but with the event not yet begun the check button stays hidden.
        assertEquals(View.GONE, early.findViewById(R.id.btn_default).getVisibility());
    }
}
