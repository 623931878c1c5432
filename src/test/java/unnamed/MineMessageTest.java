/*
 * Tests how an order event becomes a message in the message tab and on the unread badge, and how
 * pushes are handled. A buyer registers and orders a seeded item through orderCup. The seeded
 * seller then logs in and ships it, which creates the message. App.userId and App.token are set
 * back to the buyer afterwards, since the screens act for whoever those fields hold. Lists are
 * reached through the tab fragment found by its tag. Their counts include an extra row at position
 * 0, so one message gives a count of 2. JPushReceiver is called directly with built Intents in
 * place of delivered pushes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.MainFragmentActivity;
import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;
import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;
import com.fensarel.everyonelove.receiver.JPushReceiver;

import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import st.widget.pullToRefresh.PullToRefreshSwipeListView;

/**
 * Job 6 of the mine area: an order event makes a message that the message tab lists and the badge
 * counts; opening it marks it read and opens its order; a swipe deletes it. A push opens its page.
 */
@RunWith(RobolectricTestRunner.class)
public class MineMessageTest extends MineScreens {
    /**
     * Started fresh for each test and stopped in tearDown.
     */
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The buyer logged in orders the seeded 保温杯 (3 love, picked up on site) and pays the love; returns the order id. */
    static long orderCup() {
        // Runs as whoever App.token holds at the call, which is the buyer just registered by the
        // caller.
        Map<String, Object> order = new HashMap<String, Object>();
        order.put("GoodsID", 3L);
        order.put("Num", 1);
        order.put("LoveNum", 3);
        order.put("AddressID", 20000L);
        // The submit answer is JSON whose OrderID names the new order; paying then uses that id.
        long orderId = TestBackend.call(handler -> OrderApi.submitOrder(order, handler)).optLong("OrderID");
        TestBackend.call(handler -> OrderApi.payOrder(orderId, 0, "", handler));
        return orderId;
    }

    @Test
    public void anOrderMessageIsListedCountedReadOpenedAndDeleted() {
        String buyer = backend.register("13900000061", "secret1");
        // loginSeeded switches the session, so the buyer's id and token are kept here to be put
        // back afterwards.
        String buyerToken = App.token;
        long orderId = orderCup();
        backend.loginSeeded();
        TestBackend.call(handler -> OrderApi.deliverOrder(orderId, "顺丰", "SF1001", handler));
        App.userId = buyer;
        App.token = buyerToken;

        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        // The badge becomes visible only once the unread count arrives from the server; "1" is the
        // single shipping message.
        TestBackend.await(() -> main.findViewById(R.id.tv_message_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(main, R.id.tv_message_count));

        main.findViewById(R.id.rb_message).performClick();
        // Waits for both the tab's creation and its list to hold the extra row plus one message.
        TestBackend.await(() -> tab(main, "消息") != null && messages(main).getCount() == 1 + 1);
        ListView list = messages(main);
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("宝贝已发货：保温杯", ((TextView) row.findViewById(R.id.tv_msg_content)).getText().toString());
        assertEquals("爱心公益平台", ((TextView) row.findViewById(R.id.tv_msg)).getText().toString());
        // img_is_done visible marks the message as unread; after it is opened, the same row shows
        // it INVISIBLE.
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_is_done).getVisibility());

        // Position 1 is the message; opening it starts the order detail screen and marks the
        // message read.
        list.performItemClick(row, 1, 1);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(orderId, opened.getLongExtra(OrderDetailActivity.ORDER_ID_KEY, 0));
        // The badge is hidden once the unread count drops to zero.
        TestBackend.await(() -> main.findViewById(R.id.tv_message_count).getVisibility() == View.GONE);
        assertEquals(View.INVISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.img_is_done).getVisibility());

        // a swipe to the left opens the row's menu, whose 删除 deletes the message on the server
        View shown = list.getChildAt(1);
        // A 200 px swipe to the left from the row's centre, with no vertical movement.
        drag(list, shown.getWidth() / 2f, shown.getTop() + shown.getHeight() / 2f, -200, 0);
        View delete = viewWithText(shown, "删除");
        assertTrue(delete.isShown());
        delete.performClick();
        TestBackend.await(() -> list.getAdapter().getCount() == 1);
        // The server's own unread count is read to confirm that the deletion reached it, not only
        // the list.
        assertEquals(0, TestBackend.call(handler -> RequestApi.fetchUnreadCount(handler)).optInt("Count"));
    }

    /**
     * Fails with a null view if the tab is not created yet, so callers check tab(...) first.
     */
    private static ListView messages(MainFragmentActivity main) {
        return ((PullToRefreshSwipeListView) tab(main, "消息").findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
    }

    @Test
    public void aNotificationReloadsTheMessagesAndCountsOnTheBadge() {
        String buyer = backend.register("13900000062", "secret1");
        String buyerToken = App.token;
        long orderId = orderCup();
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_message).performClick();
        // A hidden progress view marks the first load as done; at that point only the extra row is
        // listed and the badge is hidden.
        TestBackend.await(() -> tab(main, "消息") != null && tab(main, "消息").findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(1, messages(main).getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.tv_message_count).getVisibility());

        // the seller ships; the notification of it reaches the app
        backend.loginSeeded();
        TestBackend.call(handler -> OrderApi.deliverOrder(orderId, "顺丰", "SF1002", handler));
        App.userId = buyer;
        App.token = buyerToken;
        // A notification-received broadcast with id 7 must make the open message tab reload and
        // the badge count the new message.
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7));

        TestBackend.await(() -> messages(main).getAdapter().getCount() == 1 + 1);
        assertEquals("1", text(main, R.id.tv_message_count));
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_message_count).getVisibility());
    }

    @Test
    public void aGoodsPushOpensTheGoodsPageOverTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The extra JSON carries an id of 3, which must reappear as the goods id of the started
        // goods page.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, new JSONObject().put("t", 2).put("id", 3).toString())
                .putExtra(JPushInterface.EXTRA_MSG_ID, "m-1");
        new JPushReceiver().onReceive(app, push);

        // the most recent first: the goods page, then the main screen under it
        Intent goods = shadowOf(app).getNextStartedActivity();
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainFragmentActivity.class.getName(), main.getComponent().getClassName());
        // The start comes from the application context rather than an activity, which on Android
        // requires FLAG_ACTIVITY_NEW_TASK.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(3L, goods.getLongExtra(GoodsDetailActivity.EXTRA_GOODS_ID, 0));
    }
}
