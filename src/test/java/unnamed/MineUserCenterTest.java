/*
 * Robolectric tests of the ranking tab, a user's love ledger and the user page, each run against a
 * TestBackend started in setUp and stopped in tearDown. Each test creates accounts, goods and
 * donations through the app's API classes, then opens the screens and reads rows by binding them
 * through the adapters with getView, so the data shown is what the adapter holds at that moment.
 * rankingTab and ranking reach the ranking list, rankingRow finds a user's row by nickname, and
 * grid and page reach the pages of the user page's pager. Position 0 of the ranking and ledger
 * adapters is never a user row, so counts are written as 1 + rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.LoginActivity;
import com.fensarel.everyonelove.controller.MainFragmentActivity;
import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;
import com.fensarel.everyonelove.controller.mine.UserCenterActivity;
import com.fensarel.everyonelove.controller.ranking.RankingRecordActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import st.widget.pullToRefresh.PullToRefreshListView;
import st.widget.pullToRefresh.PullToRefreshSwipeListView;

/**
 * Jobs 4 and 5 of the mine area: the ranking tab lists users by love, a row opens that user's love
 * ledger (which pages), and an avatar opens the user's page with their goods, what they received
 * and their donations.
 */
@RunWith(RobolectricTestRunner.class)
public class MineUserCenterTest extends MineScreens {
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Builds the main screen through resume and switches to the ranking tab. It then waits until
     * the tab is found and its adapter holds more than one entry. Position 0 is not a user row
     * (rankingRow starts at 1), so a count above 1 means at least one user row has loaded.
     */
    private static MainFragmentActivity rankingTab() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_ranking).performClick();
        TestBackend.await(() -> tab(main, "排行") != null && ranking(main).getCount() > 1);
        return main;
    }

    private static ListView ranking(MainFragmentActivity main) {
        // The ranking list is the refreshable view inside the tab's pull-to-refresh wrapper, and
        // row positions used below count from that view's adapter.
        return ((PullToRefreshSwipeListView) tab(main, "排行").findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
    }

    /** The ranking row (its list position) showing this nickname. */
    private static int rankingRow(ListView list, String nickname) {
        // Each row is bound fresh with no convert view, so its text reflects the current data. The
        // first match wins, and a nickname that is not ranked fails the test instead of returning
        // a position.
        for (int position = 1; position < list.getAdapter().getCount(); position++) {
            View row = list.getAdapter().getView(position, null, list);
            if (nickname.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) {
                return position;
            }
        }
        throw new AssertionError(nickname + " is not ranked");
    }

    private static String cellName(GridView grid, int position) {
        // Binds the cell at this position afresh and reads its name text.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void rankingListsUsersByLoveAndARowOpensTheirLedgerWhichPages() {
        // 20 friends who name the recommender when they register: 10 + 20 × 5 love, and 21 ledger lines
        String recommender = "13900000051";
        // The asserts show nicknames built from a mobile's last four digits, so this account
        // appears as 用户0051.
        backend.register(recommender, "secret1");
        for (int i = 0; i < 20; i++) {
            // 5200 + i gives last four digits from 5200 to 5219, so the newest friend, the last
            // one registered, appears as 用户5219 in the ledger.
            String friend = String.format("1390000%04d", 5200 + i);
            // Registration needs an SMS code: it is requested first, and the code is then read
            // back from the backend's server for the same number.
            TestBackend.call(handler -> RequestApi.sendSmsCode(true, friend, handler));
            Map<String, Object> account = new HashMap<String, Object>();
            account.put("Mobile", friend);
            // The password goes over as the upper-cased HashUtil hash, not as plain text.
            account.put("Pwd", HashUtil.hash("secret1").toUpperCase());
            account.put("CheckCode", backend.server.lastSmsCode(friend));
            account.put("RecommendMobile", recommender);
            TestBackend.call(handler -> RequestApi.register(account, handler));
        }
        backend.login(recommender, "secret1");

        MainFragmentActivity main = rankingTab();
        ListView list = ranking(main);
        // a page of 10, the most love first
        assertEquals(1 + 10, list.getAdapter().getCount());
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("用户0051", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.tv_rink)).getText().toString());
        // 110 is the 10 love an account starts with plus 20 × 5 from the recommendations. The next
        // row shows 10, an account with no recommendations.
        assertEquals("110", ((TextView) first.findViewById(R.id.tv_love)).getText().toString());
        assertEquals("10", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.tv_love)).getText().toString());

        list.performItemClick(first, 1, 1);
        RankingRecordActivity ledger = open(main, RankingRecordActivity.class);
        assertEquals("用户0051的爱心记录", text(ledger, R.id.tv_action_title));
        PullToRefreshListView pull = ledger.findViewById(R.id.listview);
        ListView lines = pull.getRefreshableView();
        // The first ledger page brings 20 lines. With the 21st still on the server, the count
        // stays at 1 + 20 until the next page is asked for.
        TestBackend.await(() -> lines.getAdapter().getCount() == 1 + 20);
        View newest = lines.getAdapter().getView(1, null, lines);
        // the @mention of the friend shows as a link with the name
        assertEquals("推荐 用户5219注册成功", ((TextView) newest.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("5", ((TextView) newest.findViewById(R.id.tv_heart)).getText().toString());

        // pulled up at the end of the list: the next page follows
        lines.setSelection(lines.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(pull, pull.getWidth() / 2f, pull.getHeight() - 20f, 0, -300);
        TestBackend.await(() -> lines.getAdapter().getCount() == 1 + 21);
        // Position 21 is the last line, the oldest entry, which comes after all 20
        // recommendations.
        View oldest = lines.getAdapter().getView(21, null, lines);
        assertEquals("平台赠送", ((TextView) oldest.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aRankingRowAsksAGuestToLogInFirst() {
        // Registered only so the ranking has a row to click. App.clearUserInfo then leaves the app
        // without a logged-in user.
        backend.register("13900000053", "secret1");
        App.clearUserInfo();
        MainFragmentActivity main = rankingTab();
        ListView list = ranking(main);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        // getNextStartedActivity consumes the intent it returns, so the second check below sees a
        // separate start caused by the avatar click.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        list.getAdapter().getView(1, null, list).findViewById(R.id.img_header).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAvatarOpensTheUsersPageWithTheirGoodsWhatTheyReceivedAndTheirDonations() {
        // register returns the new account's id as a string, which is compared below with the
        // USER_ID extra the avatar click puts on the intent.
        String giver = backend.register("13900000041", "secret1");
        Map<String, Object> goods = new HashMap<String, Object>();
        goods.put("GoodsName", "旧台灯");
        goods.put("ImageList", new JSONArray().put("/pages/logo.png"));
        goods.put("CategoryID", 1);
        goods.put("LoveNum", 1);
        goods.put("DeliveryMode", 1);
        TestBackend.call(handler -> ShopApi.submitGoodsWithImages(goods, handler));
        MineMessageTest.orderCup();
        Map<String, Object> donation = new HashMap<String, Object>();
        donation.put("DonationID", 2L);
        donation.put("ExpressCompany", "顺丰");
        donation.put("ExpressNo", "SF2002");
        TestBackend.call(handler -> ShopApi.submitDonateGoods(donation, handler));
        backend.register("13900000042", "secret1");

        MainFragmentActivity main = rankingTab();
        ListView list = ranking(main);
        // Found by nickname, not by position, because the ranking order depends on each account's
        // love.
        View row = list.getAdapter().getView(rankingRow(list, "用户0041"), null, list);
        row.findViewById(R.id.img_header).performClick();
        UserCenterActivity user = open(main, UserCenterActivity.class);
        assertEquals(Long.parseLong(giver), user.getIntent().getLongExtra(UserCenterActivity.USER_ID, 0));
        // The title is filled once the user's data arrives, so it is awaited before the pager is
        // used.
        TestBackend.await(() -> "用户0041".equals(text(user, R.id.tv_action_title)));
        ViewPager pager = user.findViewById(R.id.vPager);

        // what they give
        TestBackend.await(() -> grid(pager, 0).getAdapter().getCount() == 1);
        assertEquals("旧台灯", cellName(grid(pager, 0), 0));

        // what they received: its photo opens the goods, not the order
        user.findViewById(R.id.tv_send).performClick();
        assertEquals(1, pager.getCurrentItem());
        TestBackend.await(() -> grid(pager, 1).getAdapter().getCount() == 1);
        GridView received = grid(pager, 1);
        View cell = received.getAdapter().getView(0, null, received);
        assertEquals("保温杯", ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
        cell.findViewById(R.id.img_photo).performClick();
        Intent opened = shadowOf(user).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The photo's intent carries goods id 3 under the goods extra, so it opens the goods and
        // not the order.
        assertEquals(3L, opened.getLongExtra(GoodsDetailActivity.EXTRA_GOODS_ID, 0));

        // their donations
        user.findViewById(R.id.tv_donate).performClick();
        assertEquals(2, pager.getCurrentItem());
        ListView donations = ((PullToRefreshListView) page(pager, 2).findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
        // 1 + 1 is the entry at position 0 plus the one donation submitted above.
        TestBackend.await(() -> donations.getAdapter().getCount() == 1 + 1);
        assertNotNull(viewWithText(donations.getAdapter().getView(1, null, donations), "旧衣捐赠行动"));
    }

    @Test
    public void theUsersGoodsLoadPageByPageAsTheGridScrollsToItsEnd() {
        String giver = backend.register("13900000043", "secret1");
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> goods = new HashMap<String, Object>();
            goods.put("GoodsName", "宝贝" + i);
            goods.put("ImageList", new JSONArray().put("/pages/logo.png"));
            TestBackend.call(handler -> ShopApi.submitGoodsWithImages(goods, handler));
        }
        // Opens the user page directly with the USER_ID extra, without going through the ranking.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCenterActivity.class)
                .putExtra(UserCenterActivity.USER_ID, Long.parseLong(giver));
        UserCenterActivity user = Robolectric.buildActivity(UserCenterActivity.class, intent).setup().get();
        ViewPager pager = user.findViewById(R.id.vPager);
        // The first page holds 10 of the 11 goods, newest first, so 宝贝11 is at position 0 and 宝贝1
        // waits for page two.
        TestBackend.await(() -> grid(pager, 0).getAdapter().getCount() == 10);
        assertEquals("宝贝11", cellName(grid(pager, 0), 0));

        GridView grid = grid(pager, 0);
        // Selecting the tenth cell brings the grid to its end, which asks for the next page. The
        // one remaining goods lands at position 10.
        grid.setSelection(9);
        TestBackend.await(() -> grid.getAdapter().getCount() == 11);
        assertEquals("宝贝1", cellName(grid, 10));
        // all 11 shown: no further page is asked for
        grid.setSelection(10);
        // Idling runs any work the scroll has queued, so an unchanged count afterwards shows that
        // no further page was added.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, grid.getAdapter().getCount());
    }

    /** The grid of the user centre's page at this position. */
    private static GridView grid(ViewPager pager, int position) {
        // The page's view is looked up by the id pull_to_refresh_listview, which on these pages is
        // cast to a GridView.
        return (GridView) page(pager, position).findViewById(R.id.pull_to_refresh_listview);
    }

    private static View page(ViewPager pager, int position) {
        // Reads the view of the fragment the adapter returns for this position. Fragment.getView
        // is null until that fragment has created its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }
}
