/*
 * Drives the donation flows through real activities built by Robolectric against TestBackend,
 * which is started before each test and stopped after it. Most tests register a user, seed data
 * through the API classes with reply and donateMoney, then open a screen and drive it with click,
 * type and tapInDialog. Each test then waits with TestBackend.await until list adapters or text
 * views show the backend's replies. Moving between screens goes through follow, which consumes an
 * intent the previous activity started and builds the next activity from it. EventJobsTest imports
 * the static helpers defined here.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.MainFragmentActivity;
import com.fensarel.everyonelove.controller.home.DonateApplyActivity;
import com.fensarel.everyonelove.controller.home.DonateDetailActivity;
import com.fensarel.everyonelove.controller.home.DonateGoodsActivity;
import com.fensarel.everyonelove.controller.home.DonateGoodsListActivity;
import com.fensarel.everyonelove.controller.home.DonateListActivity;
import com.fensarel.everyonelove.controller.home.DonatePayActivity;
import com.fensarel.everyonelove.controller.home.DonatePayListActivity;
import com.fensarel.everyonelove.controller.mine.FragmentActivity;
import com.fensarel.everyonelove.tools.album.AlbumActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import st.widget.pullToRefresh.PullToRefreshBase;

/**
 * The donation jobs through the app's screens, against the replacement backend: browsing the
 * projects, a project's page, donating money and goods, applying for a project, my records.
 */
@RunWith(RobolectricTestRunner.class)
public class DonateJobsTest {
    private TestBackend backend;

    @Before
    public void start() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    // ---- helpers shared with EventJobsTest

    /** Starts the screen that the activity's last startActivity asked for. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the intent it returns, so a start can be followed only
        // once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start, postCreate, resume and visible, so the
        // screen is resumed and laid out when it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> type, String key, long id) {
        // The extra is always stored as a long, even when a caller passes an int literal such as
        // 1, so a screen that reads it with getLongExtra finds it.
        return Robolectric.buildActivity(type, new Intent(App.instance, type).putExtra(key, id)).setup().get();
    }

    /** The rows of a pull-to-refresh list; row 0 of the ListView is the pull header. */
    static ListView list(Activity activity, int id) {
        PullToRefreshBase<?> view = activity.findViewById(id);
        // The refreshable view is cast to ListView, so the id must name a pull view that wraps a
        // ListView.
        return (ListView) view.getRefreshableView();
    }

    static View row(ListView list, int row) {
        // Adds one to skip the pull header, so row(list, 0) is the first data item; with a null
        // convertView each call inflates a new view that is not attached to the list.
        return list.getAdapter().getView(row + 1, null, list);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        // performClick returns false when the view has no click listener, so a button with nothing
        // wired to it fails here.
        assertTrue(activity.findViewById(id).performClick());
    }

    /** Taps the view with this text in the dialog shown last. */
    static void tapInDialog(String label) {
        // Only the dialog shown most recently is searched, so an earlier dialog that is still open
        // is never tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        View view = find(dialog.getWindow().getDecorView(), label);
        assertNotNull("no " + label + " in the dialog", view);
        view.performClick();
    }

    /**
     * A depth-first search in child order that returns the first view whose full text equals the
     * label exactly, or null when none does.
     */
    static View find(View root, String label) {
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void awaitToast(String message) {
        // Only the latest toast is compared, so the wait also ends at once if a toast with this
        // text is already the latest one before the action.
        TestBackend.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A pull down on a pull-to-refresh list, as a finger makes it. */
    static void pullDown(View view) {
        // One gesture sharing a single down time, 50 ms between events: a down at y 10, moves to
        // 30 and then 300, and an up at 300, all at x 50; each event goes back to its pool after
        // dispatch.
        long t = SystemClock.uptimeMillis();
        float[] ys = {10, 30, 300, 300};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 50, actions[i], 50, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Sends one request through the app's API classes and waits for its reply. */
    static JSONObject reply(java.util.function.Consumer<JsonResponseHandler<JSONObject>> request) {
        // A one-slot array lets the anonymous handler store the result that the lambda passed to
        // await reads; it stays null until a reply reaches handleResult.
        final JSONObject[] reply = new JSONObject[1];
        request.accept(new JsonResponseHandler<JSONObject>() {
            @Override
            protected void handleResult(JSONObject result) {
                reply[0] = result;
            }
        });
        try {
            TestBackend.await(() -> reply[0] != null);
        } catch (AssertionError e) {
            throw new AssertionError("no reply: " + ShadowToast.getTextOfLatestToast(), e);
        }
        return reply[0];
    }

    /** The logged-in user gives money to a project from the balance, as DonatePayActivity does. */
    static void donateMoney(long donationId, double amount) {
        donateMoney(donationId, amount, "");
    }

    /**
     * Two requests in order: submitDonation creates an order whose reply carries its ID, and
     * payOrder pays that order; optLong gives 0 if the reply has no ID.
     */
    static void donateMoney(long donationId, double amount, String memo) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("DonationID", donationId);
        params.put("TradeMode", 1);
        params.put("Amount", amount);
        params.put("TrueName", "张三");
        params.put("Memo", memo);
        long orderId = reply(h -> ShopApi.submitDonation(params, h)).optLong("ID");
        reply(h -> OrderApi.payOrder(orderId, 1, "", h));
    }

    // ---- the jobs

    @Test
    public void browseMoneyAndGoodsProjectsFromHomeTilesAndPullToRefresh() {
        // Tile 0 opens the money list and tile 5 the goods list; both are DonateListActivity, and
        // only the title tells them apart.
        backend.register("13900000001", "123456");
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        GridView tiles = main.findViewById(R.id.gv_gridview);

        tiles.performItemClick(tiles.getChildAt(0), 0, 0);
        DonateListActivity money = follow(main, DonateListActivity.class);
        assertEquals("捐款", text(money, R.id.tv_action_title));
        ListView rows = list(money, R.id.pull_to_refresh_listview);
        // Four adapter entries are the pull header plus three projects.
        TestBackend.await(() -> rows.getAdapter().getCount() == 4);
        assertEquals("贫困学生助学金", text(row(rows, 1), R.id.tv_title));
        assertEquals("¥0", text(row(rows, 1), R.id.tv_pro_price));
        assertEquals("¥50000", text(row(rows, 1), R.id.tv_money));

        tiles.performItemClick(tiles.getChildAt(5), 5, 5);
        DonateListActivity goods = follow(main, DonateListActivity.class);
        assertEquals("捐物", text(goods, R.id.tv_action_title));
        ListView goodsRows = list(goods, R.id.pull_to_refresh_listview);
        TestBackend.await(() -> goodsRows.getAdapter().getCount() == 3);
        assertEquals("贫困学生助学金", text(row(goodsRows, 0), R.id.tv_title));
        assertEquals("旧衣捐赠行动", text(row(goodsRows, 1), R.id.tv_title));
        // The goods-only project's row hides the money progress block and shows its text instead.
        assertEquals(View.GONE, row(goodsRows, 1).findViewById(R.id.ll_progress).getVisibility());
        assertTrue(text(row(goodsRows, 1), R.id.tv_content).contains("请寄送干净、完好的衣物。"));

        // someone gives 30 meanwhile; a pull down shows it
        donateMoney(3, 30);
        // The gesture goes to the pull view itself rather than to its inner ListView; the rows
        // variable still refers to the same list, so the wait sees the reloaded adapter.
        pullDown(money.findViewById(R.id.pull_to_refresh_listview));
        TestBackend.await(() -> "¥30".equals(text(row(rows, 1), R.id.tv_pro_price)));
        // The same reload also raises the donor count from none to one.
        assertEquals("共1人捐助", text(row(rows, 1), R.id.tv_donate_num));
    }

    @Test
    public void openAProjectWithItsDonorsAndShareIt() {
        backend.register("13900000002", "123456");
        // One money donation and one goods donation to project 3 are seeded before any screen
        // opens, so the page and both donor lists each show one donor.
        donateMoney(3, 20);
        Map<String, Object> goods = new HashMap<String, Object>();
        goods.put("DonationID", 3L);
        goods.put("ExpressCompany", "顺丰");
        goods.put("ExpressNo", "SF1001");
        goods.put("GoodsImageUrl", "");
        goods.put("Memo", "一箱书");
        reply(h -> ShopApi.submitDonateGoods(goods, h));

        DonateListActivity projects = Robolectric.buildActivity(DonateListActivity.class).setup().get();
        ListView rows = list(projects, R.id.pull_to_refresh_listview);
        TestBackend.await(() -> rows.getAdapter().getCount() == 4);
        // Position 2 is the ListView position of data row 1, since the header takes position 0.
        rows.performItemClick(row(rows, 1), 2, 2);
        DonateDetailActivity detail = follow(projects, DonateDetailActivity.class);
        TestBackend.await(() -> "贫困学生助学金".equals(text(detail, R.id.tv_title)));
        assertTrue(text(detail, R.id.tv_content).contains("资助家庭困难的学生完成学业。"));
        assertEquals("已募20元 ｜ 目标50000 元 | 捐款1人", text(detail, R.id.tv_donation));
        assertEquals("捐物1人", text(detail, R.id.tv_contribution));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_want_donation).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_want_contribution).getVisibility());

        click(detail, R.id.btn_donation);
        DonatePayListActivity moneyDonors = follow(detail, DonatePayListActivity.class);
        ListView moneyRows = list(moneyDonors, R.id.listview);
        // A count of two is the header plus the single donor.
        TestBackend.await(() -> moneyRows.getAdapter().getCount() == 2);
        assertEquals("¥20", text(row(moneyRows, 0), R.id.tv_money));

        click(detail, R.id.btn_contribution);
        DonateGoodsListActivity goodsDonors = follow(detail, DonateGoodsListActivity.class);
        ListView goodsRows = list(goodsDonors, R.id.listview);
        TestBackend.await(() -> goodsRows.getAdapter().getCount() == 2);
        assertEquals("一箱书", text(row(goodsRows, 0), R.id.tv_title));
        assertEquals("顺丰 SF1001", text(row(goodsRows, 0), R.id.tv_express));

        // The share action shows a dialog and sets the share service's WEIXIN target to the detail
        // address followed by the project id, with the project title as the content.
        click(detail, R.id.img_share);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(ServerConfig.donationDetailUrl + "3", UMServiceFactory.getUMSocialService("com.umeng.share")
                .getShareMedia(SHARE_MEDIA.WEIXIN).getTargetUrl());
        assertEquals("贫困学生助学金", UMServiceFactory.getUMSocialService("com.umeng.share")
                .getShareMedia(SHARE_MEDIA.WEIXIN).getShareContent());
    }

    /** The raised amount a project's page shows. */
    static String raised(long donationId) {
        // Waits on the money block becoming visible rather than on its text, so the text returned
        // is the one shown once the page has loaded.
        DonateDetailActivity detail = open(DonateDetailActivity.class, DonateDetailActivity.EXTRA_DONATE_ID, donationId);
        TestBackend.await(() -> detail.findViewById(R.id.ll_donation).getVisibility() == View.VISIBLE);
        return text(detail, R.id.tv_donation);
    }

    static String balance() {
        // Builds a new main screen on each call; the balance view exists only after the mine tab
        // is chosen, so the wait checks for null before reading it.
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        click(main, R.id.rb_mine);
        TestBackend.await(() -> main.findViewById(R.id.tv_balance) != null
                && text(main, R.id.tv_balance).startsWith("¥"));
        return text(main, R.id.tv_balance);
    }

    @Test
    public void donateMoneyFromTheBalanceButNotUnderOneYuanNorByTheUnpaidAlipay() {
        backend.register("13900000003", "123456");
        DonateDetailActivity detail = open(DonateDetailActivity.class, DonateDetailActivity.EXTRA_DONATE_ID, 1);
        TestBackend.await(() -> detail.findViewById(R.id.btn_want_donation).getVisibility() == View.VISIBLE);
        click(detail, R.id.btn_want_donation);
        DonatePayActivity pay = follow(detail, DonatePayActivity.class);

        // Under 1 yuan is refused on the screen itself with a toast, before any dialog opens.
        type(pay, R.id.et_money, "0.5");
        click(pay, R.id.btn_default);
        assertEquals("捐款需要大于1元！", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        type(pay, R.id.et_money, "12");
        type(pay, R.id.et_name, "张三");
        click(pay, R.id.btn_default);
        // The balance is paid through two dialogs: the choice of method, then a confirmation that
        // shows up later and is awaited before its OK button is tapped.
        tapInDialog("账户余额");
        TestBackend.await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认捐款") != null);
        tapInDialog("确定");
        awaitToast("支付成功！");
        assertTrue(pay.isFinishing());
        assertEquals("已募12元 ｜ 目标100000 元 | 捐款1人", raised(1));
        // The 12 taken from the balance leaves 88.0.
        assertEquals("¥88.0", balance());

        // The second method fails, which leaves the pay screen open and changes neither the raised
        // amount nor the balance.
        DonatePayActivity alipay = open(DonatePayActivity.class, DonatePayActivity.DONATE_ID_EXTRA, 1);
        type(alipay, R.id.et_money, "5");
        click(alipay, R.id.btn_default);
        tapInDialog("支付宝");
        awaitToast("支付失败！");
        assertFalse(alipay.isFinishing());
        assertEquals("已募12元 ｜ 目标100000 元 | 捐款1人", raised(1));
        assertEquals("¥88.0", balance());
    }

    @Test
    public void aDonationWithCentsIsConfirmedWithItsCents() {
        backend.register("13900000004", "123456");
        DonatePayActivity pay = open(DonatePayActivity.class, DonatePayActivity.DONATE_ID_EXTRA, 1);
        type(pay, R.id.et_money, "5.5");
        click(pay, R.id.btn_default);
        tapInDialog("账户余额");
        TestBackend.await(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认捐款") != null);
        // 5.5 must appear in the confirmation text with its fraction, not rounded to whole yuan.
        assertNotNull(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您将支付5.5元余额完成交易"));
    }

    @Test
    public void donateGoodsWithAPhotoAndExpressData() throws Exception {
        backend.register("13900000004", "123456");
        DonateGoodsListActivity donors = open(DonateGoodsListActivity.class, DonateGoodsListActivity.DONATE_ID_EXTRA, 2);
        click(donors, R.id.btn_submit);
        DonateGoodsActivity give = follow(donors, DonateGoodsActivity.class);

        // The checks stop at the first missing field, in this order: the photo, the express
        // company, then the express number.
        click(give, R.id.btn_default);
        assertEquals("请选择图片！", ShadowToast.getTextOfLatestToast());
        click(give, R.id.img_photo);
        // The album screen is never run: its result is delivered straight back with a dataList
        // extra that holds the path of one temporary 40 by 30 PNG.
        Intent album = shadowOf(give).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        File photo = File.createTempFile("clothes", ".png");
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        Bundle picked = new Bundle();
        picked.putStringArrayList("dataList", new ArrayList<String>(java.util.Collections.singletonList(photo.getPath())));
        shadowOf(give).receiveResult(album, Activity.RESULT_OK, new Intent().putExtras(picked));

        click(give, R.id.btn_default);
        assertEquals("快递公司不能空！", ShadowToast.getTextOfLatestToast());
        type(give, R.id.et_express_name, "中通");
        click(give, R.id.btn_default);
        assertEquals("快递单号不能空！", ShadowToast.getTextOfLatestToast());
        type(give, R.id.et_express_no, "ZT2002");
        type(give, R.id.et_memo, "十件冬衣");
        click(give, R.id.btn_default);
        awaitToast("提交成功！");
        assertTrue(give.isFinishing());

        // A newly opened donor list shows the new donation as its only row, with the memo as the
        // title and the company and number joined by a space.
        DonateGoodsListActivity after = open(DonateGoodsListActivity.class, DonateGoodsListActivity.DONATE_ID_EXTRA, 2);
        ListView rows = list(after, R.id.listview);
        TestBackend.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals("十件冬衣", text(row(rows, 0), R.id.tv_title));
        assertEquals("中通 ZT2002", text(row(rows, 0), R.id.tv_express));
    }

    @Test
    public void applyToStartAProjectWithEveryRequiredField() {
        backend.register("13900000005", "123456");
        DonateListActivity projects = Robolectric.buildActivity(DonateListActivity.class).setup().get();
        click(projects, R.id.tv_action_submit);
        DonateApplyActivity apply = follow(projects, DonateApplyActivity.class);

        // Each submit stops at the first failing check, in this order: name, phone present, phone
        // format, address, reason; 12345 fails the format and 13912345678 passes.
        click(apply, R.id.btn_submit);
        assertEquals("姓名不能空！", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_name, "李四");
        click(apply, R.id.btn_submit);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_phone, "12345");
        click(apply, R.id.btn_submit);
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_phone, "13912345678");
        click(apply, R.id.btn_submit);
        assertEquals("地址不能空！", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_address, "杭州市西湖区");
        click(apply, R.id.btn_submit);
        assertEquals("申请原因不能为空！", ShadowToast.getTextOfLatestToast());
        type(apply, R.id.et_reason, "为社区老人募集冬衣");
        // The company name is filled before the last submit, so no check on it is exercised.
        type(apply, R.id.et_company_name, "西湖社区");
        click(apply, R.id.btn_submit);
        awaitToast("提交成功，工作人员会在3个工作日内联系您！");
        assertTrue(apply.isFinishing());
    }

    @Test
    public void myDonationRecordsFromTheMineTab() {
        backend.register("13900000006", "123456");
        donateMoney(1, 15);
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        click(main, R.id.rb_mine);
        // The community entry exists only once the mine tab is shown, so the wait checks for it
        // before the click.
        TestBackend.await(() -> main.findViewById(R.id.tv_community) != null);
        click(main, R.id.tv_community);
        FragmentActivity records = follow(main, FragmentActivity.class);
        assertEquals("我的公益", text(records, R.id.tv_action_title));
        ListView rows = list(records, R.id.pull_to_refresh_listview);
        // Two entries are the header plus the one donation of 15 to project 1.
        TestBackend.await(() -> rows.getAdapter().getCount() == 2);
        assertEquals("山区儿童午餐计划", text(row(rows, 0), R.id.tv_title));
        assertEquals("捐款", text(row(rows, 0), R.id.tv_type));
        assertEquals("¥15", text(row(rows, 0), R.id.tv_content));
        assertEquals("3", text(row(rows, 0), R.id.tv_love_num));    // the love that ¥15 bought
        assertEquals(View.GONE, records.findViewById(R.id.progress).getVisibility());

        // Position 1 is data row 0; the tap starts the project page with project 1 as a long extra
        // instead of a screen built here.
        rows.performItemClick(row(rows, 0), 1, 1);
        Intent opened = shadowOf(records).getNextStartedActivity();
        assertEquals(DonateDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getLongExtra(DonateDetailActivity.EXTRA_DONATE_ID, 0));
    }

    @Test
    public void anEndedProjectOffersNoDonating() {
        backend.register("13900000010", "123456");
        DonateDetailActivity detail = open(DonateDetailActivity.class, DonateDetailActivity.EXTRA_DONATE_ID, 4);
        TestBackend.await(() -> "冬季送温暖".equals(text(detail, R.id.tv_title)));
        // Project 4 has raised its whole target, and the entire ll_want block is hidden.
        assertEquals("已募20000元 ｜ 目标20000 元 | 捐款0人", text(detail, R.id.tv_donation));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_want).getVisibility());
    }

    @Test
    public void aGoodsRowBoundAgainShowsItsMemoOnce() {
        DonateListActivity goods = Robolectric.buildActivity(DonateListActivity.class, new Intent(App.instance,
                DonateListActivity.class).putExtra(DonateListActivity.IS_DONATE_GOODS_EXTRA, true)).setup().get();
        ListView rows = list(goods, R.id.pull_to_refresh_listview);
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        View recycled = row(rows, 1);
        // The view of data row 1 (position 2) is bound again to the same position, as a scrolling
        // list reuses a view, and its text must still hold the prefix and memo exactly once.
        rows.getAdapter().getView(2, recycled, rows);
        assertEquals("盒子请寄送干净、完好的衣物。", text(recycled, R.id.tv_content));
    }

    @Test
    public void aDonorRowBoundAgainShowsNoEarlierDonorsMemo() {
        backend.register("13900000011", "123456");
        // Project 1 gets a donation with a memo and then one without; the list shows the later one
        // first, so data row 1 holds the memo.
        donateMoney(1, 5, "加油");
        donateMoney(1, 6);
        DonatePayListActivity donors = open(DonatePayListActivity.class, DonatePayListActivity.DONATE_ID_EXTRA, 1);
        ListView rows = list(donors, R.id.listview);
        TestBackend.await(() -> rows.getAdapter().getCount() == 3);
        View recycled = row(rows, 1);
        assertEquals("加油", text(recycled, R.id.tv_memo).trim());
        // Binding data row 0, which has no memo, into that view must hide the memo view instead of
        // leaving the earlier donor's memo on it.
        rows.getAdapter().getView(1, recycled, rows);
        assertEquals("¥6", text(recycled, R.id.tv_money));
        assertEquals(View.GONE, recycled.findViewById(R.id.tv_memo).getVisibility());
    }
}
