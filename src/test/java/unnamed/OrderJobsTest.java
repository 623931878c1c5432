/*
 * Robolectric tests that drive the order jobs through the real activities, each against a
 * TestBackend started fresh for the test. setUp registers the buyer and creates the address whose
 * id placeOrder and the short-balance test send. Most tests build state through the app's API
 * classes (placeOrder, payFromBalance, deliverOrder) and then check the screens. They switch the
 * logged-in account with backend.login and loginSeeded to see the seller's side of the same order.
 * The private helpers make the asynchronous API replies blocking: each stores the reply in a
 * one-element array and polls TestBackend.await until it is set. orderTab also waits until a list
 * holds as many orders as the server reported.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;
import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;
import com.fensarel.everyonelove.controller.home.GuideNoLoveActivity;
import com.fensarel.everyonelove.controller.home.GuideShareAfterBuyActivity;
import com.fensarel.everyonelove.controller.home.OrderPayActivity;
import com.fensarel.everyonelove.controller.mine.AddressManageActivity;
import com.fensarel.everyonelove.controller.mine.MineGoodsActivity;
import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;
import com.fensarel.everyonelove.controller.mine.OrderListFragment;
import com.fensarel.everyonelove.receiver.JPushReceiver;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import st.widget.pullToRefresh.PullToRefreshListView;

/**
 * The order jobs through the app's screens against the replacement backend: the giver is the seeded
 * platform account, owner of goods 2 (儿童绘本套装, 5 love + ¥10 each, express); the buyer is a new
 * account (10 love, ¥100).
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Goods 2 is the seeded goods the class comment describes. Its 5 love and ¥10 per unit
     * underlie the amounts asserted below.
     */
    private static final long GOODS = 2;
    private TestBackend backend;
    private String buyer;
    /**
     * Id of the buyer's first address, created in setUp. placeOrder and the short-balance test
     * send it as AddressID.
     */
    private long addressId;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        buyer = backend.register("13911112222", "123456");
        Map<String, Object> address = new HashMap<String, Object>();
        address.put("TrueName", "张三");
        address.put("Phone", "13911112222");
        address.put("Province", "浙江省");
        address.put("City", "杭州市");
        address.put("District", "西湖区");
        address.put("Address", "文三路1号");
        address.put("ZipCode", "310000");
        // The reply's ID is kept. This is the address the order forms are awaited to show as their
        // street.
        addressId = call(h -> RequestApi.createAddress(address, h)).getLong("ID");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void orderFromTheGoodsPageAndGuideWhenLoveIsShort() throws Exception {
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.EXTRA_GOODS_ID, GOODS)).setup().get();
        // The buy button is clicked only once the page holds its goods detail, which loads
        // asynchronously.
        TestBackend.await(() -> GoodsDetailActivity.getGoodsDetail(page) != null);
        page.findViewById(R.id.btn_buy).performClick();
        Intent buy = shadowOf(page).getNextStartedActivity();
        assertEquals(GoodsOrderInfoActivity.class.getName(), buy.getComponent().getClassName());
        // Robolectric only records a started intent, so the form is built from that intent here.
        GoodsOrderInfoActivity form = Robolectric.buildActivity(GoodsOrderInfoActivity.class, buy).setup().get();
        // The love balance and the default address both load asynchronously, so the form is used
        // only once both show.
        TestBackend.await(() -> "10".equals(text(form, R.id.tv_user_love_num)) && "文三路1号".equals(text(form, R.id.tv_street)));
        assertEquals("儿童绘本套装", text(form, R.id.tv_goods_title));
        form.findViewById(R.id.tv_select_add).performClick();
        // One click takes the quantity from 1 to 2, so the pay line is 2 × 5 = 10 love and 2 × ¥10
        // = ¥20.0.
        assertEquals("2", text(form, R.id.tv_select_num));
        assertEquals("10 + ￥20.0", text(form, R.id.tv_real_pay));
        // another address picked in the address list
        Map<String, Object> other = new HashMap<String, Object>();
        other.put("TrueName", "李四");
        other.put("Phone", "13911113333");
        other.put("Province", "浙江省");
        other.put("City", "宁波市");
        other.put("District", "海曙区");
        other.put("Address", "中山路2号");
        long otherId = call(h -> RequestApi.createAddress(other, h)).getLong("ID");
        form.findViewById(R.id.ll_address).performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(AddressManageActivity.class.getName(), pick.getComponent().getClassName());
        // The pick is answered as the address list would answer it: RESULT_OK with the new address
        // id under "id". The form then reloads and shows that address's street.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("id", otherId));
        TestBackend.await(() -> "中山路2号".equals(text(form, R.id.tv_street)));
        ((EditText) form.findViewById(R.id.et_message)).setText("请周末送到");
        form.findViewById(R.id.btn_sure).performClick();
        // The form finishes once the order is placed. Only then is the pay screen's intent read,
        // carrying the new order id.
        TestBackend.await(form::isFinishing);
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        long orderId = pay.getLongExtra(OrderPayActivity.ARG_TRADE_ID, 0);

        OrderDetail order = orderDetail(orderId);
        assertEquals(2, order.quantity);
        assertEquals("请周末送到", order.memo);
        assertEquals(10, order.loveNum);
        assertTrue(order.receiveAddress.contains("中山路2号"));
        // On the bought tab (1) the new order shows as unpaid, with the pay action on the row's
        // button.
        OrderListFragment list = orderTab(1);
        assertEquals(1, OrderListFragment.getOrders(list).size());
        View row = row(list, 0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("我要付款", ((TextView) row.findViewById(R.id.btn_comment)).getText().toString());

        // A form opened while the buyer still had 10 love; the love is spent elsewhere before it is sent.
        GoodsOrderInfoActivity stale = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent().putExtra(GoodsOrderInfoActivity.GOODS_ID_EXTRA, GOODS)).setup().get();
        TestBackend.await(() -> "10".equals(text(stale, R.id.tv_user_love_num)) && "文三路1号".equals(text(stale, R.id.tv_street)));
        // Paying the two-unit order spends all 10 love. The stale form still shows 10 and asks for
        // 5, so the backend refuses it.
        payFromBalance(orderId);
        stale.findViewById(R.id.btn_sure).performClick();
        TestBackend.await(() -> "爱心不足".equals(ShadowToast.getTextOfLatestToast()));
        Intent guide = shadowOf(stale).getNextStartedActivity();
        assertEquals(GuideNoLoveActivity.class.getName(), guide.getComponent().getClassName());
        // On refusal the form stays open and the no-love guide is started instead.
        assertFalse(stale.isFinishing());
        // a sign-on result while no share board was opened on this guide is let go
        GuideNoLoveActivity guideScreen = Robolectric.buildActivity(GuideNoLoveActivity.class, guide).setup().get();
        // Request code 1 with RESULT_CANCELED and no data. The guide has opened no share board,
        // and it stays open.
        shadowOf(guideScreen).callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        assertFalse(guideScreen.isFinishing());
    }

    /** A price with cents is shown and confirmed with its cents. */
    @Test
    public void aPriceWithCentsKeepsItsCents() throws Exception {
        GoodsOrderInfoActivity form = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent().putExtra(GoodsOrderInfoActivity.GOODS_ID_EXTRA, 4L)).setup().get();
        TestBackend.await(() -> "10".equals(text(form, R.id.tv_user_love_num)) && "文三路1号".equals(text(form, R.id.tv_street)));
        // Goods 4 costs 2 love plus ¥19.9 for one unit, and the pay line keeps the .9 and does not
        // round it away.
        assertEquals("2 + ￥19.9", text(form, R.id.tv_real_pay));
        form.findViewById(R.id.btn_sure).performClick();
        TestBackend.await(form::isFinishing);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(form).getNextStartedActivity())
                .setup().get();
        TestBackend.await(() -> "2 + ￥19.9".equals(text(pay, R.id.tv_note)));
        pay.findViewById(R.id.ll_account).performClick();
        // The confirm text shows 19.9 with its cents, while the whole ¥10 in payFromBalanceAndLove
        // shows as 10.
        assertTrue(textIn(latestDialog().getWindow().getDecorView(), "您将支付19.9元余额2颗爱心完成支付"));
    }

    /** Love short of the goods' love: a charity project is shown and the missing love is paid as a donation. */
    @Test
    public void missingLoveIsBoughtByADonation() throws Exception {
        GoodsOrderInfoActivity form = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent().putExtra(GoodsOrderInfoActivity.GOODS_ID_EXTRA, GOODS)).setup().get();
        TestBackend.await(() -> "10".equals(text(form, R.id.tv_user_love_num)) && "文三路1号".equals(text(form, R.id.tv_street)));
        // With one unit, the 5 love needed fit in the 10 held, so no donation block shows.
        assertEquals(View.GONE, form.findViewById(R.id.ll_donate).getVisibility());
        form.findViewById(R.id.tv_select_add).performClick();
        // Two more clicks make 3 units: 15 love needed against 10 held, so 5 love are missing.
        form.findViewById(R.id.tv_select_add).performClick();
        // The charity project's title loads asynchronously, so the donation block is checked only
        // once it is filled.
        TestBackend.await(() -> !text(form, R.id.tv_title).isEmpty());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_donate).getVisibility());
        // 5 missing love at ¥5 each give the ¥25 donation.
        assertTrue(text(form, R.id.tv_donate_note).contains("¥25"));
        // The money part is 3 × ¥10 = ¥30 plus the ¥25 donation, ¥55.0. The love part stays at the
        // 10 the buyer holds.
        assertEquals("10 + ￥55.0", text(form, R.id.tv_real_pay));
        form.findViewById(R.id.btn_sure).performClick();
        TestBackend.await(form::isFinishing);
        long orderId = shadowOf(form).getNextStartedActivity().getLongExtra(OrderPayActivity.ARG_TRADE_ID, 0);
        OrderDetail order = orderDetail(orderId);
        // The stored order carries the same totals: ¥55 and 10 love.
        assertEquals(55.0, order.amount, 0.001);
        assertEquals(10, order.loveNum);
    }

    /** The bought list open while an order is placed shows the new order. */
    @Test
    public void anOrderPlacedShowsInTheOpenBoughtList() throws Exception {
        // Opened, and found empty, before the order is placed. The row must therefore come from
        // the open list taking up the new order, not from a later load.
        OrderListFragment bought = orderTab(1);
        assertTrue(OrderListFragment.getOrders(bought).isEmpty());
        GoodsOrderInfoActivity form = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent().putExtra(GoodsOrderInfoActivity.GOODS_ID_EXTRA, GOODS)).setup().get();
        TestBackend.await(() -> "10".equals(text(form, R.id.tv_user_love_num)) && "文三路1号".equals(text(form, R.id.tv_street)));
        form.findViewById(R.id.btn_sure).performClick();
        // Nothing here reloads the list, so the await passes only if the open list picks the order
        // up.
        TestBackend.await(() -> OrderListFragment.getOrders(bought).size() == 1);
        assertEquals("待付款", state(bought, 0));
    }

    /** My goods re-created (as after a configuration change): a list's dialog still reaches its list. */
    @Test
    public void aRecreatedMyGoodsScreenStillHandsDialogResultsToItsList() throws Exception {
        placeOrder(1);
        ActivityController<MineGoodsActivity> screen = Robolectric.buildActivity(MineGoodsActivity.class).setup();
        ((android.support.v4.view.ViewPager) screen.get().findViewById(R.id.id_pager)).setCurrentItem(1);
        screen.recreate();
        OrderListFragment list = null;
        // After recreate the fragments are new instances. The bought list is therefore found
        // through the fragment manager by its PAGE_TYPE argument, not by position, and the last
        // match wins.
        for (android.support.v4.app.Fragment f : screen.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && OrderListFragment.PAGE_BUY.equals(f.getArguments().getString(OrderListFragment.PAGE_TYPE))) {
                list = (OrderListFragment) f;
            }
        }
        // Copied to a final local so the lambdas below can capture it.
        OrderListFragment bought = list;
        TestBackend.await(() -> OrderListFragment.getOrders(bought).size() == 1);
        row(bought, 0).findViewById(R.id.btn_info).performClick(); // 关闭订单
        // The close dialog comes from the recreated list, and closing through it must update that
        // same list's row.
        View form = latestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_refund)).setText("不想要了");
        click(form, "确定");
        TestBackend.await(() -> "交易关闭".equals(state(bought, 0)));
    }

    @Test
    public void payFromBalanceAndLove() throws Exception {
        long orderId = placeOrder(1);
        MineGoodsActivity mine = mineGoods(1);
        // fragments is the screen's own list of pager fragments, and index 1 holds the bought
        // list.
        OrderListFragment list = (OrderListFragment) mine.fragments.get(1);
        ListView listView = OrderListFragment.getListView(list).getRefreshableView();
        // Clicking the row opens the order detail with this order's id under ORDER_ID_KEY.
        listView.performItemClick(row(list, 0), 1, 0);
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(orderId, open.getLongExtra(OrderDetailActivity.ORDER_ID_KEY, 0));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TestBackend.await(() -> "待付款".equals(text(detail, R.id.tv_state)));
        detail.findViewById(R.id.btn_pay).performClick();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(detail).getNextStartedActivity())
                .setup().get();
        // "5 + ￥10.0" is one unit of goods 2.
        TestBackend.await(() -> "5 + ￥10.0".equals(text(pay, R.id.tv_note)));
        pay.findViewById(R.id.ll_account).performClick();
        Dialog confirm = latestDialog();
        // Paying from the account takes the ¥10 from the balance and the 5 love. The wallet check
        // below confirms this: 100 − 10 = 90 and 10 − 5 = 5.
        assertTrue(textIn(confirm.getWindow().getDecorView(), "您将支付10元余额5颗爱心完成支付"));
        click(confirm.getWindow().getDecorView(), "确定");
        TestBackend.await(pay::isFinishing);
        assertEquals("支付成功！", ShadowToast.getTextOfLatestToast());

        // The share guide is started from the detail screen, not from the pay screen, and carries
        // the goods title.
        Intent share = shadowOf(detail).getNextStartedActivity();
        assertEquals(GuideShareAfterBuyActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("儿童绘本套装", share.getStringExtra(GuideShareAfterBuyActivity.CONTENT_EXTRA));
        GuideShareAfterBuyActivity guide = Robolectric.buildActivity(GuideShareAfterBuyActivity.class, share).setup().get();
        guide.findViewById(R.id.iv_touch_me).performClick();
        TestBackend.await(guide::isFinishing);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The row, bound afresh from the same list, now shows the paid order waiting to be
        // shipped.
        assertEquals("待发货", ((TextView) row(list, 0).findViewById(R.id.tv_state)).getText().toString());
        Wallet wallet = wallet();
        assertEquals(90.0, wallet.balance, 0.001);
        assertEquals(5, wallet.loveBalance);

        // Logged in as the seeded giver, the same order shows on the sold tab (2) with the ship
        // action.
        backend.loginSeeded();
        OrderListFragment sold = orderTab(2);
        View row = row(sold, 0);
        assertEquals("待发货", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("我要发货", ((TextView) row.findViewById(R.id.btn_comment)).getText().toString());
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        long orderId = placeOrder(1);
        OrderListFragment list = orderTab(1);
        row(list, 0).findViewById(R.id.btn_comment).performClick(); // 我要付款
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class,
                shadowOf(list.getActivity()).getNextStartedActivity()).setup().get();
        TestBackend.await(() -> "5 + ￥10.0".equals(text(pay, R.id.tv_note)));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_alipay).getVisibility());
        // This pay option answers with failure. The pay screen stays open, and neither the order
        // status (0) nor the ¥100 balance changes.
        pay.findViewById(R.id.ll_alipay).performClick();
        TestBackend.await(() -> "支付失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertEquals(0, orderDetail(orderId).status);
        assertEquals(100.0, wallet().balance, 0.001);
    }

    @Test
    public void sellerShipsAndBuyerConfirmsReceipt() throws Exception {
        payFromBalance(placeOrder(1));
        backend.loginSeeded();
        OrderListFragment sold = orderTab(2);
        row(sold, 0).findViewById(R.id.btn_comment).performClick(); // 我要发货
        // The ship dialog checks its fields itself. With only the company filled, it toasts that
        // the express number is empty and stays shown.
        Dialog ship = latestDialog();
        View form = ship.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_express_company)).setText("顺丰");
        click(form, "确定");
        assertEquals("快递单号不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(ship.isShowing());
        ((EditText) form.findViewById(R.id.et_express_no)).setText("SF1001");
        click(form, "确定");
        // Shipping moves the sold row to awaiting receipt, and the buyer's bought tab then shows
        // the same state.
        TestBackend.await(() -> "待收货".equals(state(sold, 0)));

        backend.login("13911112222", "123456");
        OrderListFragment bought = orderTab(1);
        assertEquals("待收货", state(bought, 0));
        row(bought, 0).findViewById(R.id.btn_comment).performClick(); // 确认收货
        // Receipt is confirmed with a 确认 button, while the close and ship dialogs use 确定. click
        // matches the exact text, so the label matters.
        click(latestDialog().getWindow().getDecorView(), "确认");
        TestBackend.await(() -> "交易成功".equals(state(bought, 0)));

        backend.loginSeeded();
        // The seller's sold tab reflects the buyer's confirmation.
        assertEquals("交易成功", state(orderTab(2), 0));
    }

    @Test
    public void closeWithAReasonThenDelete() throws Exception {
        long orderId = placeOrder(1);
        OrderListFragment list = orderTab(1);
        row(list, 0).findViewById(R.id.btn_info).performClick(); // 关闭订单
        Dialog close = latestDialog();
        View form = close.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_refund)).setText("a");
        click(form, "确定");
        assertEquals("关闭理由长度不能小于2！", ShadowToast.getTextOfLatestToast());
        assertTrue(close.isShowing());
        ((EditText) form.findViewById(R.id.et_refund)).setText("不想要了");
        click(form, "确定");
        TestBackend.await(() -> "交易关闭".equals(state(list, 0)));
        // The reason is stored on the order as cancelReason.
        assertEquals("不想要了", orderDetail(orderId).cancelReason);

        View row = row(list, 0);
        // Once the order is closed, the row's second button turns into delete.
        assertEquals("删除订单", ((TextView) row.findViewById(R.id.btn_info)).getText().toString());
        row.findViewById(R.id.btn_info).performClick();
        click(latestDialog().getWindow().getDecorView(), "确定");
        TestBackend.await(() -> OrderListFragment.getOrders(list).isEmpty());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        // A newly loaded bought tab is empty too, so the delete reached the server and not only
        // the open list.
        assertTrue(OrderListFragment.getOrders(orderTab(1)).isEmpty());
    }

    @Test
    public void detailFromTheListAndFromAPush() throws Exception {
        long orderId = placeOrder(1);
        payFromBalance(orderId);
        backend.loginSeeded();
        // The seller ships through the API and the buyer logs back in. The detail then shows the
        // order awaiting receipt, with the express fields filled.
        call(h -> OrderApi.deliverOrder(orderId, "顺丰", "SF2002", h));
        backend.login("13911112222", "123456");

        MineGoodsActivity mine = mineGoods(1);
        OrderListFragment list = (OrderListFragment) mine.fragments.get(1);
        OrderListFragment.getListView(list).getRefreshableView().performItemClick(row(list, 0), 1, 0);
        checkDetail(shadowOf(mine).getNextStartedActivity());

        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"t\":1,\"id\":" + orderId + "}");
        new JPushReceiver().onReceive(App.instance, push);
        Intent opened = null;
        // Every intent started on the application is drained. Only the order-detail ones are kept,
        // and the last one wins.
        for (Intent next; (next = shadowOf(App.instance).getNextStartedActivity()) != null; ) {
            if (OrderDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened = next;
            }
        }
        assertNotNull(opened);
        assertEquals(orderId, opened.getLongExtra(OrderDetailActivity.ORDER_ID_KEY, 0));
        checkDetail(opened);
    }

    /**
     * Builds the detail from the intent and checks the shipped order: one unit of goods 2, the
     * setUp address and contact, and the express company and number given to deliverOrder. The
     * bottom button offers receipt confirmation.
     */
    private void checkDetail(Intent open) {
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TestBackend.await(() -> "待收货".equals(text(detail, R.id.tv_state)));
        assertEquals("儿童绘本套装", text(detail, R.id.tv_title));
        assertEquals("5 + ￥10.0", text(detail, R.id.tv_fee));
        assertTrue(text(detail, R.id.tv_address).contains("文三路1号"));
        assertEquals("张三 13911112222", text(detail, R.id.tv_name));
        assertEquals("顺丰", text(detail, R.id.tv_express_company));
        assertEquals("SF2002", text(detail, R.id.tv_express_no));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_express).getVisibility());
        assertEquals("确认收货", text(detail, R.id.btn_pay));
    }

    /** The detail's confirm-receipt dialog (101) reaches O.B.5 and its delete dialog (100) O.B.7. */
    @Test
    public void detailDialogsConfirmReceiptAndDelete() throws Exception {
        long orderId = placeOrder(1);
        payFromBalance(orderId);
        backend.loginSeeded();
        // Shipped through the API so that the buyer's detail opens on its confirm-receipt button.
        call(h -> OrderApi.deliverOrder(orderId, "顺丰", "SF3003", h));
        backend.login("13911112222", "123456");
        OrderListFragment list = orderTab(1);
        // One intent is used to open the detail twice: before receipt and after it.
        Intent open = new Intent().putExtra(OrderDetailActivity.ORDER_ID_KEY, orderId);

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        TestBackend.await(() -> "确认收货".equals(text(detail, R.id.btn_pay)));
        detail.findViewById(R.id.btn_pay).performClick();
        click(latestDialog().getWindow().getDecorView(), "确认");
        // The detail finishes after confirming. The stored status becomes 9, and rebinding the
        // list opened earlier shows the completed state.
        TestBackend.await(detail::isFinishing);
        assertEquals("成功确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals(9, orderDetail(orderId).status);
        assertEquals("交易成功", state(list, 0));

        OrderDetailActivity done = Robolectric.buildActivity(OrderDetailActivity.class, open).setup().get();
        // Reopened on the completed order, the cancel button offers delete.
        TestBackend.await(() -> "删除订单".equals(text(done, R.id.btn_cancel)));
        done.findViewById(R.id.btn_cancel).performClick();
        click(latestDialog().getWindow().getDecorView(), "确认");
        TestBackend.await(done::isFinishing);
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(OrderListFragment.getOrders(list).isEmpty());
        // Both the open list and a fresh load are empty, yet the seller still sees the trade as
        // completed. The delete removes the order from the buyer's list only.
        assertTrue(OrderListFragment.getOrders(orderTab(1)).isEmpty());
        backend.loginSeeded();
        assertEquals("交易成功", state(orderTab(2), 0));
    }

    /** The seller's ship dialog comes back with the order page re-created and still ships its order. */
    @Test
    public void theShipDialogOutlivesARecreatedOrderPage() throws Exception {
        long orderId = placeOrder(1);
        payFromBalance(orderId);
        backend.loginSeeded();
        ActivityController<OrderDetailActivity> page = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra(OrderDetailActivity.ORDER_ID_KEY, orderId)).setup();
        // As the seeded seller, the paid order's detail offers shipping on its pay button.
        TestBackend.await(() -> "我要发货".equals(text(page.get(), R.id.btn_pay)));
        page.get().findViewById(R.id.btn_pay).performClick();
        // Called for its looper idle, so the ship dialog is already shown when the activity is
        // recreated.
        latestDialog();
        page.recreate();
        // The dialog found after recreate still ships this order, and the stored status becomes 2.
        View form = latestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.et_express_company)).setText("顺丰");
        ((EditText) form.findViewById(R.id.et_express_no)).setText("SF4004");
        click(form, "确定");
        TestBackend.await(() -> "成功发货".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, orderDetail(orderId).status);
    }

    /** A balance too small for the money part is refused; the order stays unpaid, the screen open. */
    @Test
    public void payRefusedWhenTheBalanceIsShort() throws Exception {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GoodsID", GOODS);
        params.put("AddressID", addressId);
        // Unlike placeOrder, this order names donation 1 and asks for 10 units while paying only
        // 10 love.
        params.put("DonationID", 1);
        params.put("Num", 10);
        params.put("LoveNum", 10);
        params.put("Memo", "");
        long orderId = call(h -> OrderApi.submitOrder(params, h)).getLong("OrderID");
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, new Intent()
                .putExtra(OrderPayActivity.ARG_TRADE_ID, orderId).putExtra(OrderPayActivity.ARG_TRADE_TYPE, 0)).setup().get();
        // 10 units of goods 2 need 50 love and ¥100. The 40 missing love at ¥5 each add ¥200, so
        // the money part is ¥300 against a ¥100 balance.
        TestBackend.await(() -> "10 + ￥300.0".equals(text(pay, R.id.tv_note)));
        pay.findViewById(R.id.ll_account).performClick();
        click(latestDialog().getWindow().getDecorView(), "确定");
        TestBackend.await(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // Refusal leaves everything unchanged: status 0, and all 10 love still held.
        assertEquals(0, orderDetail(orderId).status);
        assertEquals(10, wallet().loveBalance);
    }

    /** Goods a giver publishes for pickup: the order takes the goods' address; the seller confirms the pickup. */
    @Test
    public void pickupGoodsConfirmedBySeller() throws Exception {
        // A second account becomes the giver of pickup goods, and its own address is the pickup
        // place.
        backend.register("13922223333", "123456");
        Map<String, Object> place = new HashMap<String, Object>();
        place.put("TrueName", "王五");
        place.put("Phone", "13922223333");
        place.put("Province", "浙江省");
        place.put("City", "杭州市");
        place.put("District", "上城区");
        place.put("Address", "解放路9号");
        place.put("ZipCode", "310000");
        long pickupAt = call(h -> RequestApi.createAddress(place, h)).getLong("ID");
        Map<String, Object> goods = new HashMap<String, Object>();
        goods.put("GoodsName", "旧台灯");
        goods.put("Memo", "还能用");
        goods.put("CategoryID", 4);
        goods.put("ImageList", new JSONArray().put(backend.server.url() + "/pages/logo.png"));
        goods.put("LoveNum", 3);
        goods.put("DeliveryRegion", "不限区域");
        // The asserts below show DeliveryMode 2 with an AddressID as pickup at that address. Goods
        // 2 uses express instead.
        goods.put("DeliveryMode", 2);
        goods.put("AddressID", pickupAt);
        goods.put("City", "杭州");
        goods.put("District", "上城区");
        long goodsId = call(h -> ShopApi.submitGoodsWithImages(goods, h)).getLong("GoodsID");

        backend.login("13911112222", "123456");
        GoodsOrderInfoActivity form = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent().putExtra(GoodsOrderInfoActivity.GOODS_ID_EXTRA, goodsId)).setup().get();
        // The form shows the goods' pickup address, not the buyer's address, and that row cannot
        // be clicked.
        TestBackend.await(() -> "解放路9号".equals(text(form, R.id.tv_street)) && "10".equals(text(form, R.id.tv_user_love_num)));
        assertEquals("自取", text(form, R.id.tv_distribution));
        assertEquals("取货地址", text(form, R.id.tv_address_title));
        assertFalse(form.findViewById(R.id.ll_address).isClickable());
        form.findViewById(R.id.btn_sure).performClick();
        TestBackend.await(form::isFinishing);
        // love only: the order waits unpaid on the pay screen, which pays the love
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, shadowOf(form).getNextStartedActivity())
                .setup().get();
        // For love-only goods the pay line has no money part. No love is taken when the order is
        // placed, only when the pay screen pays: 10 before, 10 − 3 = 7 after.
        TestBackend.await(() -> "3".equals(text(pay, R.id.tv_note)));
        assertEquals(10, wallet().loveBalance);
        pay.findViewById(R.id.ll_account).performClick();
        Dialog confirm = latestDialog();
        assertTrue(textIn(confirm.getWindow().getDecorView(), "您将支付3颗爱心完成支付"));
        click(confirm.getWindow().getDecorView(), "确定");
        TestBackend.await(pay::isFinishing);
        assertEquals(7, wallet().loveBalance);

        backend.login("13922223333", "123456");
        // Back as the giver, the given tab (fragment 0) shows the goods marked as trading, at
        // position 1.
        MineGoodsActivity mine = Robolectric.buildActivity(MineGoodsActivity.class).setup().get();
        ListView given = ((PullToRefreshListView) mine.fragments.get(0).getView().findViewById(R.id.pull_to_refresh_listview))
                .getRefreshableView();
        TestBackend.await(() -> given.getAdapter().getCount() == 1 + 1);
        assertEquals("[正在交易]旧台灯", MineTabTest.rowTitle(given, 1));
        OrderListFragment sold = orderTab(2);
        // A pickup order waits for the seller's confirmation, not for shipping. Confirming moves
        // it to awaiting pickup.
        assertEquals("待确认", state(sold, 0));
        row(sold, 0).findViewById(R.id.btn_comment).performClick(); // 确认订单
        click(latestDialog().getWindow().getDecorView(), "确认");
        TestBackend.await(() -> "待自取".equals(state(sold, 0)));
    }

    // helpers

    private long placeOrder(int num) throws Exception {
        // Places an order for goods 2 through the API and returns the new order id. It pays the
        // full love of 5 per unit, so no donation is needed.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GoodsID", GOODS);
        params.put("AddressID", addressId);
        params.put("DonationID", 0);
        params.put("Num", num);
        params.put("LoveNum", 5 * num);
        params.put("Memo", "");
        return call(h -> OrderApi.submitOrder(params, h)).getLong("OrderID");
    }

    private void payFromBalance(long orderId) {
        call(h -> OrderApi.payOrder(orderId, 0, "", h));
    }

    private OrderDetail orderDetail(long orderId) {
        // A one-element array, because the anonymous handler may only write through an effectively
        // final local. The await polls until the reply sets it.
        final OrderDetail[] found = new OrderDetail[1];
        OrderApi.getOrderDetail(orderId, new JsonResponseHandler<OrderDetail>() {
            @Override
            protected void handleResult(OrderDetail result) {
                found[0] = result;
            }
        });
        TestBackend.await(() -> found[0] != null);
        return found[0];
    }

    private Wallet wallet() {
        final Wallet[] found = new Wallet[1];
        // Same pattern as orderDetail, for the logged-in account's money balance and love balance.
        RequestApi.fetchBalance(new JsonResponseHandler<Wallet>() {
            @Override
            protected void handleResult(Wallet result) {
                found[0] = result;
            }
        });
        TestBackend.await(() -> found[0] != null);
        return found[0];
    }

    /**
     * My goods with the pager on one tab (1 bought, 2 sold), once its list holds as many orders as the
     * server has (the spinner goes before the rows come: loopj parses the reply after onFinish).
     */
    private MineGoodsActivity mineGoods(int tab) {
        // Starts at -1 because 0 is a valid count, so the await waits for the reply and not for a
        // non-empty list.
        final int[] count = {-1};
        OrderApi.getOrderList(tab, 1, new JsonResponseHandler<PageResult<Order>>() {
            @Override
            protected void handleResult(PageResult<Order> result) {
                count[0] = result.items.size();
            }
        });
        TestBackend.await(() -> count[0] >= 0);
        // Built only after the count is known, so the wait below compares the list with what the
        // server reported.
        MineGoodsActivity mine = Robolectric.buildActivity(MineGoodsActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = mine.findViewById(R.id.id_pager);
        pager.setCurrentItem(tab);
        // The tab's fragment and its view are both awaited before its orders are counted, since
        // either may still be null.
        TestBackend.await(() -> mine.fragments.get(tab) != null && mine.fragments.get(tab).getView() != null
                && OrderListFragment.getOrders((OrderListFragment) mine.fragments.get(tab)).size() == count[0]);
        return mine;
    }

    private OrderListFragment orderTab(int tab) {
        // Each call builds a new MineGoodsActivity, so the list returned comes from a fresh load
        // for the account logged in at that moment.
        return (OrderListFragment) mineGoods(tab).fragments.get(tab);
    }

    /** A row of the list as its adapter binds it, with the row's buttons wired. */
    private static View row(OrderListFragment list, int index) {
        // Bound with no convert view, so each call builds a new row from the adapter's current
        // data. Callers that poll a row's text therefore see updates without scrolling.
        ListView listView = OrderListFragment.getListView(list).getRefreshableView();
        return OrderListFragment.getAdapter(list).getView(index, null, listView);
    }

    /** The dialog last shown, once the fragment transactions that show dialogs have run. */
    private static Dialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static String state(OrderListFragment list, int index) {
        return ((TextView) row(list, index).findViewById(R.id.tv_state)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean textIn(View view, String text) {
        return find(view, text) != null;
    }

    private static void click(View root, String text) {
        View view = find(root, text);
        // The text that was not found is named in the failure message.
        assertNotNull("no " + text, view);
        view.performClick();
    }

    /**
     * Searches depth-first, the view itself before its children, for a text that matches exactly.
     * Button extends TextView, so button labels match too.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    interface Call {
        /**
         * The API methods take the handler as their last argument, and the lambda passed to call
         * supplies the rest of the request.
         */
        void send(JsonResponseHandler<JSONObject> handler);
    }

    /** A request of the test's own set-up through the app's API classes; its reply. */
    private static JSONObject call(Call call) {
        final JSONObject[] reply = new JSONObject[1];
        call.send(new JsonResponseHandler<JSONObject>() {
            @Override
            protected void handleResult(JSONObject result) {
                reply[0] = result;
            }
        });
        // Blocks until the handler has stored a reply. A null result would leave the await
        // polling.
        TestBackend.await(() -> reply[0] != null);
        return reply[0];
    }
}
