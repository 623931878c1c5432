/*
 * Drives the home screens through Robolectric against the per-test backend that HomeTestSupport
 * starts. Each test builds a screen and waits with await until its asynchronous loads land. It
 * then clicks views and checks the intent each click queues, read back with nextStarted. Several
 * tests first publish goods as a freshly registered user and then log out, so the lists under test
 * hold known names, cities, categories and love counts. Follow-on screens are started with launch
 * from the queued intent. Results of startActivityForResult are handed back by hand with
 * receiveResult.
 */
package com.fensarel.everyonelove.controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.GridView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.LoginActivity;
import com.fensarel.everyonelove.controller.MainFragmentActivity;
import com.fensarel.everyonelove.controller.mine.FragmentActivity;
import com.fensarel.everyonelove.controller.mine.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import st.widget.AutoScrollViewPager;

import unnamed.Area;
import unnamed.CategoryPopup;
import unnamed.Goods;

/** Jobs 1-3: the home tab, the goods lists with their filters, and a city's free goods. */
@RunWith(RobolectricTestRunner.class)
public class HomeBrowseTest extends HomeTestSupport {

    @Test
    public void homeBannerOpensItsTargetsAndEachTileItsScreen() {
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        final AutoScrollViewPager banner = (AutoScrollViewPager) main.findViewById(R.id.view_page);
        // The banner's adapter fills in once the promotion load returns, and the test expects
        // three pages.
        await(() -> banner.getAdapter().getCount() == 3);

        List<HomePromotionItemFragment> pages = new ArrayList<HomePromotionItemFragment>();
        // Pages are collected again on every poll, clearing the list first so a page seen on an
        // earlier poll is not counted twice; only fragments that already have a view count, since
        // a page without one cannot be clicked.
        await(() -> {
            pages.clear();
            for (android.support.v4.app.Fragment f : fragments(main)) {
                if (f instanceof HomePromotionItemFragment && f.getView() != null) {
                    pages.add((HomePromotionItemFragment) f);
                }
            }
            return pages.size() == 3;
        });
        // Pages are told apart by their title argument rather than by position, so the checks hold
        // whatever order the pager attached them in.
        for (HomePromotionItemFragment page : pages) {
            String title = page.getArguments().getString(HomePromotionItemFragment.ARG_TITLE);
            page.getView().findViewById(R.id.img_photo).performClick();
            // nextStarted takes the oldest queued start, so each click's intent is consumed before
            // the next page is clicked.
            Intent opened = nextStarted(main);
            if (title.equals("春季义卖")) {           // target 0: a web page
                assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
                // Only the ending of the URL is checked, leaving its host part open.
                assertTrue(opened.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("/pages/spring.html"));
            } else if (title.equals("山区儿童午餐计划")) { // target 2: a donation project
                assertEquals(DonateDetailActivity.class.getName(), opened.getComponent().getClassName());
                assertEquals(1L, opened.getLongExtra(DonateDetailActivity.EXTRA_DONATE_ID, 0));
            } else {                                  // target 4: an event page, after logging in
                assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
            }
        }

        GridView tiles = (GridView) main.findViewById(R.id.gv_gridview);
        assertEquals(6, tiles.getAdapter().getCount());
        // The first tile's item is a drawable resource id, not a text.
        assertEquals(R.drawable.home_donate, tiles.getAdapter().getItem(0));
        String[] screens = {DonateListActivity.class.getName(), GoodsListActivity.class.getName(),
                FragmentActivity.class.getName(), GoodsListActivity.class.getName(),
                GoodsListActivity.class.getName(), DonateListActivity.class.getName()};
        // getStringExtra gives null when the extra is absent, so null marks the tiles that open a
        // screen without a goods type.
        String[] goodsTypes = {null, "2", null, "1", "3", null};
        for (int i = 0; i < 6; i++) {
            // performItemClick with the child view, position and id drives the grid's item
            // listener as a tap would; getChildAt(i) needs the tiles to be laid out already.
            tiles.performItemClick(tiles.getChildAt(i), i, i);
            Intent opened = nextStarted(main);
            assertEquals(screens[i], opened.getComponent().getClassName());
            assertEquals(goodsTypes[i], opened.getStringExtra(GoodsListActivity.EXTRA_GOODS_TYPE));
        }
    }

    @Test
    public void goodsOfOneTypeFilteredByCityCategoryAndSortPagedAndRefreshed() {
        // Goods are published as this registered user, who is then logged out before the list is
        // opened.
        backend.register("13900000001", "123456");
        // Ten picture books in 深圳市, all in category 1, with love counts 0 to 4 repeating through i
        // % 5.
        for (int i = 0; i < 10; i++) {
            publish("绘本" + i, "深圳市", "福田区", 1, i % 5, "八成新");
        }
        // Two goods in 杭州市: 旧课本 in category 1 with love 7, and 保暖外套 in category 2 with love 3;
        // these drive the city, sort and category checks below.
        publish("旧课本", "杭州市", "西湖区", 1, 7, "初中课本");
        publish("保暖外套", "杭州市", "西湖区", 2, 3, "冬天穿");
        logout();

        // Type "1" lists the free goods that publish creates.
        GoodsListActivity screen = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent().putExtra(GoodsListActivity.EXTRA_GOODS_TYPE, "1")).setup().get();
        final GoodsListFragment list = (GoodsListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        final List<Goods> goods = GoodsListFragment.getGoodsList(list);
        // The first page holds ten of the twelve goods, and 保暖外套, published last, heads it.
        await(() -> goods.size() == 10);
        assertEquals("保暖外套", goods.get(0).goodsName);
        // The city bar is shown for this goods type; the charity list test checks that it is
        // hidden for type "3".
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_city).getVisibility());

        // Pulling past the bottom appends the next page, which holds the two oldest goods, so the
        // list grows to 12 with 绘本0, published first, at index 11.
        pull(GoodsListFragment.getListView(list), false);          // the next page
        await(() -> goods.size() == 12);
        assertEquals("绘本0", goods.get(11).goodsName);

        // The user logs back in only to publish 台灯 (category 3, 深圳市), then leaves again.
        backend.login("13900000001", "123456");
        publish("台灯", "深圳市", "南山区", 3, 2, "");
        logout();
        // Pulling down reloads page one in place of the old contents, so the size goes back to 10
        // rather than growing, with 台灯 now at the top.
        pull(GoodsListFragment.getListView(list), true);           // reload from page 1
        await(() -> goods.size() == 10 && goods.get(0).goodsName.equals("台灯"));

        // The city bar starts ChooseCityActivity for a result; the test launches it from the
        // recorded request and later hands its result back with receiveResult.
        screen.findViewById(R.id.rb_city).performClick();          // the city, from ChooseCityActivity
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ChooseCityActivity chooser = launch(request.intent);
        final GridView hot = (GridView) chooser.findViewById(R.id.gv_hotcity);
        // Nine hot cities are expected once the chooser's load returns; the position of 杭州市 is
        // looked up rather than assumed.
        await(() -> hot.getAdapter().getCount() == 9);
        int hangzhou = indexOf(ChooseCityActivity.getHotCities(chooser), "杭州市");
        hot.performItemClick(null, hangzhou, hangzhou);
        // Choosing a hot city finishes the chooser, and its result code and intent are then
        // delivered to the list screen as the system would.
        assertTrue(chooser.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // Only the two 杭州市 goods remain, and the city button shows the chosen name.
        await(() -> goods.size() == 2);
        assertEquals("杭州市", text(screen, R.id.rb_city));

        RadioButton byLove = (RadioButton) screen.findViewById(R.id.rb_love_num);
        byLove.performClick();                                      // 爱心从多到少, then 从少到多
        // Sorting from most to least love puts 旧课本 (7) ahead of 保暖外套 (3); the second tap on the
        // same button flips the order, so 保暖外套 leads.
        await(() -> goods.get(0).goodsName.equals("旧课本"));
        byLove.performClick();
        await(() -> goods.get(0).goodsName.equals("保暖外套"));

        screen.findViewById(R.id.tv_action_title).performClick();  // the category panel
        CategoryPopup popup = GoodsListActivity.getCategoryPopup(screen);
        assertTrue(popup.isShowing());
        // The category ListView is the first child of the first child of the popup's content view;
        // this path follows the popup's layout and breaks if that nesting changes.
        ListView categories = (ListView) ((ViewGroup) ((ViewGroup) popup.getContentView()).getChildAt(0)).getChildAt(0);
        assertEquals("全部类别", categories.getAdapter().getItem(0));
        assertEquals("服饰", categories.getAdapter().getItem(2));
        // Item 0 is 全部类别; item 2, 服饰, leaves only 保暖外套, the one goods here published with category
        // 2.
        categories.performItemClick(null, 2, 2);
        // Choosing a category closes the popup and puts its name in the title.
        assertFalse(popup.isShowing());
        assertEquals("服饰", text(screen, R.id.tv_action_title));
        await(() -> goods.size() == 1 && goods.get(0).goodsName.equals("保暖外套"));

        ((ListView) GoodsListFragment.getListView(list).getRefreshableView()).performItemClick(null, 1, 1);
        // Position 1 on the refreshable ListView is goods index 0, as the id check below confirms,
        // so one row comes before the goods.
        Intent opened = nextStarted(screen);
        assertEquals(GoodsDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(goods.get(0).goodsId, opened.getLongExtra(GoodsDetailActivity.EXTRA_GOODS_ID, 0));
    }

    @Test
    public void freeGoodsOfTheCityOrDistrictOfAGoodsPage() {
        // Three free goods: two in 深圳市 (福田区 and 南山区) and one in 杭州市, so the city view should list
        // two and the district view one.
        backend.register("13900000002", "123456");
        // publish returns the new goods id, which opens the detail page and checks the final tap.
        long shown = publish("自行车", "深圳市", "福田区", 6, 2, "");
        publish("篮球", "深圳市", "南山区", 6, 1, "");
        publish("毛笔", "杭州市", "西湖区", 7, 1, "");
        logout();

        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.EXTRA_GOODS_ID, shown)).setup().get();
        // The detail loads asynchronously, so its views are read only after getGoodsDetail is set.
        await(() -> GoodsDetailActivity.getGoodsDetail(page) != null);
        assertEquals("深圳市", text(page, R.id.tv_city));

        // Tapping the city name opens CommunityActivity, titled with the city and listing that
        // city's goods, here 自行车 and 篮球.
        page.findViewById(R.id.tv_city).performClick();
        CommunityActivity city = launch(nextStarted(page));
        assertEquals("深圳市", text(city, R.id.tv_action_title));
        await(() -> CommunityActivity.getItems(city).size() == 2);

        // Tapping the district narrows the list to 福田区, leaving only 自行车.
        page.findViewById(R.id.tv_district).performClick();
        CommunityActivity district = launch(nextStarted(page));
        assertEquals("福田区", text(district, R.id.tv_action_title));
        await(() -> CommunityActivity.getItems(district).size() == 1);
        GridView grid = (GridView) district.findViewById(R.id.gridview);
        // The grid row is built straight from the adapter, without layout, so its views can be
        // read and clicked.
        View row = grid.getAdapter().getView(0, null, grid);
        assertEquals("自行车", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // Tapping the photo opens the same goods' detail page, carrying the id that publish
        // returned.
        row.findViewById(R.id.img_photo).performClick();
        assertEquals(shown, nextStarted(district).getLongExtra(GoodsDetailActivity.EXTRA_GOODS_ID, 0));
    }

    @Test
    public void charityGoodsListShowsItsBannerAndOpensTheTappedGoods() {
        // Type "3" shows the price bar and hides the city bar; nothing is published here, so the
        // one goods and the two banner pages come from the backend as it starts.
        GoodsListActivity screen = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent().putExtra(GoodsListActivity.EXTRA_GOODS_TYPE, "3")).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_price).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_city).getVisibility());
        final GoodsCharityListFragment list = (GoodsCharityListFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.fl_content);
        await(() -> GoodsCharityListFragment.getGoodsList(list).size() == 1);
        final AutoScrollViewPager banner = (AutoScrollViewPager) screen.findViewById(R.id.view_page);
        await(() -> banner.getAdapter().getCount() == 2);

        ListView rows = (ListView) GoodsCharityListFragment.getListView(list).getRefreshableView();
        // Adapter position 2 renders the list's only goods, so the rows before it are not part of
        // getGoodsList.
        View row = rows.getAdapter().getView(2, null, rows);
        assertEquals("公益T恤", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // The donation label shows a fixed ¥10 amount for this goods.
        assertEquals("¥10善款", ((TextView) row.findViewById(R.id.tv_donate_percent)).getText().toString());
        for (android.support.v4.app.Fragment f : fragments(screen)) {   // banner target 1: a goods page
            // Banner pages are found by their title argument, and the page for 公益T恤 opens goods 1.
            if (f instanceof HomePromotionItemFragment && "公益T恤".equals(f.getArguments().getString("title"))) {
                f.getView().findViewById(R.id.img_photo).performClick();
            }
        }
        assertEquals(1L, nextStarted(screen).getLongExtra(GoodsDetailActivity.EXTRA_GOODS_ID, 0));

        // Tapping the same row queues GoodsDetailActivity, which is launched from that intent.
        rows.performItemClick(row, 2, 2);
        GoodsDetailActivity detail = launch(nextStarted(screen));
        await(() -> GoodsDetailActivity.getGoodsDetail(detail) != null);
        assertEquals(1L, GoodsDetailActivity.getGoodsId(detail));
        // For this goods the detail shows a buy button, a remaining stock of 50, and a memo saying
        // ¥10 of the price is donated.
        assertEquals("我要购买", text(detail, R.id.btn_buy));
        assertEquals("剩余50件", text(detail, R.id.tv_time));
        assertTrue(text(detail, R.id.tv_memo).contains("其中¥10将由用户随机捐献出去"));
    }

    /** A 爱心特供 row bound again to goods with no money price shows none of the earlier prices. */
    @Test
    public void aCharitySupplyRowBoundAgainShowsNoEarlierPrices() {
        GoodsListActivity screen = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent().putExtra(GoodsListActivity.EXTRA_GOODS_TYPE, "2")).setup().get();
        GoodsListFragment list = (GoodsListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        List<Goods> goods = GoodsListFragment.getGoodsList(list);
        await(() -> goods.size() == 2);
        ListView rows = (ListView) GoodsListFragment.getListView(list).getRefreshableView();
        // Position 1 renders goods index 0, which carries an old price, so tv_price_old starts
        // visible.
        View row = rows.getAdapter().getView(1, null, rows);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_price_old).getVisibility());
        // Zeroing both prices of goods index 1 and then binding the same row view again at
        // position 2 checks that binding resets visibility rather than keeping what the earlier
        // bind set.
        goods.get(1).price = 0;
        goods.get(1).marketPrice = 0;
        rows.getAdapter().getView(2, row, rows);
        assertEquals(View.GONE, row.findViewById(R.id.tv_price_new).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tv_price_old).getVisibility());
    }

    @Test
    public void cityChooserOffersNoLimitTheLocatedCityAndALetterIndex() {
        // One free goods in 杭州市 and one in 深圳市, so choosing a city leaves one and choosing no
        // limit brings back both.
        backend.register("13900000003", "123456");
        publish("跳绳", "杭州市", "西湖区", 6, 1, "");
        publish("哑铃", "深圳市", "福田区", 6, 1, "");
        logout();
        GoodsListActivity screen = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent().putExtra(GoodsListActivity.EXTRA_GOODS_TYPE, "1")).setup().get();
        final List<Goods> goods = GoodsListFragment.getGoodsList(
                (GoodsListFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fl_content));
        await(() -> goods.size() == 2);

        screen.findViewById(R.id.rb_city).performClick();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // Built by hand rather than with launch so window focus can be delivered after setup,
        // before the letter bar is touched.
        org.robolectric.android.controller.ActivityController<ChooseCityActivity> controller =
                Robolectric.buildActivity(ChooseCityActivity.class, request.intent).setup();
        controller.windowFocusChanged(true);
        ChooseCityActivity chooser = controller.get();
        // The test waits for the full city list of more than 30 entries and expects 杭州市 as the
        // located city.
        await(() -> ChooseCityActivity.getAllCities(chooser).size() > 30);
        assertEquals("杭州市", text(chooser, R.id.tv_location_city));

        View letters = chooser.findViewById(R.id.ll_filter);                // touch "H" on the letter bar
        // 8.5 item heights down is the middle of the ninth letter slot (index 8), which the test
        // expects to be H.
        float y = ChooseCityActivity.getItemHeight(chooser) * 8.5f;
        long t = android.os.SystemClock.uptimeMillis();
        letters.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        TextView overlay = (TextView) chooser.findViewById(R.id.tv_show);
        // While the finger is down, the overlay shows the touched letter and the located-city row
        // stays visible.
        assertEquals("H", overlay.getText().toString());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, chooser.findViewById(R.id.tv_location_city).getVisibility());
        // getLetterIndex maps a letter to the position of its first city in getAllCities, checked
        // here for H.
        int firstH = ChooseCityActivity.getLetterIndex(chooser).get("H");
        assertEquals("H", ChooseCityActivity.getAllCities(chooser).get(firstH).firstLetter);
        // Lifting the finger hides the overlay.
        letters.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, y, 0));
        assertEquals(View.GONE, overlay.getVisibility());

        // Tapping the located city returns 杭州市 as the result, leaving only 跳绳 in the list.
        chooser.findViewById(R.id.tv_location_city).performClick();
        shadowOf(screen).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        await(() -> goods.size() == 1 && goods.get(0).goodsName.equals("跳绳"));

        screen.findViewById(R.id.rb_city).performClick();
        request = shadowOf(screen).getNextStartedActivityForResult();
        ChooseCityActivity again = launch(request.intent);
        // The 不限城市 entry clears the city filter, so both goods show again.
        again.findViewById(R.id.tv_unlimited).performClick();
        shadowOf(screen).receiveResult(request.intent, shadowOf(again).getResultCode(), shadowOf(again).getResultIntent());
        await(() -> goods.size() == 2);
        assertEquals("不限城市", text(screen, R.id.rb_city));
    }

    /**
     * Gives the index of the first area whose areaName equals the name; a missing name fails the
     * test with that name as the message.
     */
    private static int indexOf(List<Area> areas, String name) {
        for (int i = 0; i < areas.size(); i++) {
            if (areas.get(i).areaName.equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name);
    }
}
