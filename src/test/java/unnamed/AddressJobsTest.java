/*
 * Checks the address screens end to end against a per-test backend, with a user registered in
 * start. The first test walks the edit form's validation and the three-level region picker. It
 * then adds, edits, makes a default and swipe-deletes, reloading the list by pausing and resuming
 * its controller after each change. The other two tests open the picker from an order screen. One
 * picks the second address and sees the order show it; the other has no addresses and checks what
 * the picker hands back. Screens started by a click are reached through PublishTestSupport.opened,
 * and rows are found by their text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PublishTestSupport.click;
import static unnamed.PublishTestSupport.clickRow;
import static unnamed.PublishTestSupport.createAddress;
import static unnamed.PublishTestSupport.layout;
import static unnamed.PublishTestSupport.opened;
import static unnamed.PublishTestSupport.rowWithText;
import static unnamed.PublishTestSupport.text;
import static unnamed.PublishTestSupport.toast;
import static unnamed.PublishTestSupport.type;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;
import com.fensarel.everyonelove.controller.mine.AddressActivity;
import com.fensarel.everyonelove.controller.mine.AddressEditActivity;
import com.fensarel.everyonelove.controller.mine.AddressManageActivity;
import com.fensarel.everyonelove.controller.mine.CityActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import st.widget.pullToRefresh.PullToRefreshSwipeListView;

/**
 * Jobs 4 and 5: the address list (add with a region from CityActivity, edit, make default,
 * delete) and the address picker that hands an address back to an order.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    private TestBackend backend;

    @Before
    public void start() throws Exception {
        backend = TestBackend.start();
        // Every test works as this freshly registered user.
        backend.register("13900000011", "123456");
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void addEditMakeDefaultAndDeleteAddresses() {
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = controller.get();
        ListView rows = listOf(list, R.id.listview);
        // The list counts as loaded once its progress view is gone.
        TestBackend.await(() -> list.findViewById(R.id.progress).getVisibility() == View.GONE);

        // the "添加" footer opens an empty form
        clickRow(list, rows, rowWithText(list, rows, "添加"));
        AddressEditActivity form = opened(list, AddressEditActivity.class).activity;
        // An empty form is refused with the name message first, and once a name is typed, with the
        // phone message.
        click(form, R.id.tv_action_submit);
        assertEquals("姓名不能空！", toast());
        type(form, R.id.et_name, "张三");
        click(form, R.id.tv_action_submit);
        assertEquals("手机号不能为空", toast());
        type(form, R.id.et_phone, "13912345678");

        // the region comes from the province / city / district picker; back goes up one level
        click(form, R.id.tv_city);
        PublishTestSupport.Opened<CityActivity> city = opened(form, CityActivity.class);
        ListView regions = listOf(city.activity, R.id.listview);
        TestBackend.await(() -> city.activity.findViewById(R.id.progress).getVisibility() == View.GONE);
        // After 浙江省 and 杭州市 the district list shows; going back shows 浙江省's cities again, so 杭州市
        // is tapped a second time before choosing 西湖区.
        clickRow(city.activity, regions, rowWithText(city.activity, regions, "浙江省"));
        clickRow(city.activity, regions, rowWithText(city.activity, regions, "杭州市"));
        click(city.activity, R.id.imgbtn_action_back);
        assertEquals("浙江省", text(city.activity, R.id.tv_action_title));
        clickRow(city.activity, regions, rowWithText(city.activity, regions, "杭州市"));
        clickRow(city.activity, regions, rowWithText(city.activity, regions, "西湖区"));
        city.returnResult();
        // The picked region comes back as the three names joined by spaces.
        assertEquals("浙江省 杭州市 西湖区", text(form, R.id.tv_city));

        type(form, R.id.et_address, "北山街1号");
        // A five-digit postal code is refused; six digits pass, and the form then finishes.
        type(form, R.id.et_zipcode, "31000");
        click(form, R.id.tv_action_submit);
        assertEquals("邮政编码不正确！", toast());
        type(form, R.id.et_zipcode, "310000");
        click(form, R.id.tv_action_submit);
        TestBackend.await(form::isFinishing);
        assertEquals("添加成功！", toast());

        // a second address, then back on the list both show; the first one is the default
        createAddress("李四", "13812345678", "文三路2号");
        // Pausing and resuming the list screen makes it load again and pick up the address created
        // meanwhile.
        controller.pause().resume();
        TestBackend.await(() -> AddressActivity.getAddresses(list).size() == 2);
        // The first address added carries the default mark.
        assertTrue(defaultMarkShown(list, rows, "张三"));
        assertFalse(defaultMarkShown(list, rows, "李四"));

        // edit the second one
        clickRow(list, rows, rowWithText(list, rows, "李四"));
        AddressEditActivity edit = opened(list, AddressEditActivity.class).activity;
        // The edit form fills from the backend, so the name field is awaited before anything is
        // typed.
        TestBackend.await(() -> text(edit, R.id.et_name).equals("李四"));
        assertEquals("浙江省 杭州市 西湖区", text(edit, R.id.tv_city));
        type(edit, R.id.et_address, "文三路99号");
        click(edit, R.id.tv_action_submit);
        TestBackend.await(edit::isFinishing);
        assertEquals("保存成功！", toast());
        controller.pause().resume();
        TestBackend.await(() -> PublishTestSupport.hasText(rows, "文三路99号"));

        // make it the default from its form
        clickRow(list, rows, rowWithText(list, rows, "李四"));
        AddressEditActivity makeDefault = opened(list, AddressEditActivity.class).activity;
        // The make-default button is awaited until it shows on the loaded form.
        TestBackend.await(() -> makeDefault.findViewById(R.id.btn_default).getVisibility() == View.VISIBLE);
        click(makeDefault, R.id.btn_default);
        TestBackend.await(makeDefault::isFinishing);
        controller.pause().resume();
        TestBackend.await(() -> defaultMarkShown(list, rows, "李四"));
        assertFalse(defaultMarkShown(list, rows, "张三"));

        // delete it with its row's swipe menu; the screens holding an address hear of it
        long deletedId = AddressActivity.getAddresses(list).get(rowWithText(list, rows, "李四") - 1).addressId;
        // getChildAt counts only attached rows, so the first visible position is subtracted from
        // the row's position.
        View row = rows.getChildAt(rowWithText(list, rows, "李四") - rows.getFirstVisiblePosition());
        swipeLeft(rows, row);
        View delete = find(row, "删除");
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        TestBackend.await(() -> AddressActivity.getAddresses(list).size() == 1);
        assertEquals("删除成功！", toast());
        // The last broadcast sent must announce the deletion, carrying the deleted address id
        // under "id".
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent deleted = broadcasts.get(broadcasts.size() - 1);
        assertEquals("fensarel.everyonelove .address.del", deleted.getAction());
        assertEquals(deletedId, deleted.getLongExtra("id", 0));
        assertFalse(PublishTestSupport.hasText(rows, "李四"));
    }

    @Test
    public void pickAnAddressForAnOrder() {
        // Two addresses exist before the order opens, and the order screen is expected to start
        // with the first one's street.
        createAddress("王五", "13700000001", "默认路1号");
        createAddress("赵六", "13700000002", "选择路2号");
        Activity order = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderInfoActivity.class)
                        .putExtra(GoodsOrderInfoActivity.GOODS_ID_EXTRA, 1L)).setup().get();
        TestBackend.await(() -> text(order, R.id.tv_street).equals("默认路1号"));

        click(order, R.id.ll_address);
        PublishTestSupport.Opened<AddressManageActivity> picker = opened(order, AddressManageActivity.class);
        ListView rows = listOf(picker.activity, R.id.pull_to_refresh_listview);
        // Here the picker's submit button reads 管理; tapping a row picks that address.
        TestBackend.await(() -> AddressManageActivity.getAddresses(picker.activity).size() == 2);
        assertEquals("管理", text(picker.activity, R.id.tv_action_submit));
        clickRow(picker.activity, rows, rowWithText(picker.activity, rows, "赵六"));
        // returnResult hands the picker's result back to the order, which then shows the second
        // address's street, name and phone.
        picker.returnResult();
        TestBackend.await(() -> text(order, R.id.tv_street).equals("选择路2号"));
        assertEquals("赵六 13700000002", text(order, R.id.tv_phone));
    }

    @Test
    public void pickerWithNoAddressAnswersMinusOneAndManageOpensTheList() {
        Activity order = Robolectric.buildActivity(GoodsOrderInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsOrderInfoActivity.class)
                        .putExtra(GoodsOrderInfoActivity.GOODS_ID_EXTRA, 1L)).setup().get();
        // With no address, the order shows a prompt in the phone line.
        TestBackend.await(() -> text(order, R.id.tv_phone).equals("请创建默认收货地址！"));
        click(order, R.id.ll_address);
        PublishTestSupport.Opened<AddressManageActivity> picker = opened(order, AddressManageActivity.class);
        TestBackend.await(() -> picker.activity.findViewById(R.id.progress).getVisibility() == View.GONE);

        // 管理 opens the full address list.
        click(picker.activity, R.id.tv_action_submit);
        opened(picker.activity, AddressActivity.class);

        // Backing out with nothing picked still answers RESULT_OK, with -1 as the id.
        click(picker.activity, R.id.imgbtn_action_back);
        assertEquals(Activity.RESULT_OK, shadowOf(picker.activity).getResultCode());
        assertEquals(-1L, shadowOf(picker.activity).getResultIntent().getLongExtra("id", 0));
    }

    private static ListView listOf(Activity activity, int id) {
        // Both list screens use a PullToRefreshSwipeListView, and the rows live in its inner
        // ListView.
        return ((PullToRefreshSwipeListView) activity.findViewById(id)).getRefreshableView();
    }

    private static boolean defaultMarkShown(Activity activity, ListView rows, String name) {
        // Reads the tv_default mark of the row that shows the name.
        View row = rows.getChildAt(rowWithText(activity, rows, name) - rows.getFirstVisiblePosition());
        return row.findViewById(R.id.tv_default).getVisibility() == View.VISIBLE;
    }

    /** A finger drawn from the row's middle to its left, as a swipe that opens the row's menu. */
    static void swipeLeft(ListView list, View row) {
        // Starts at 80% of the width and moves 150 and then 300 pixels left over 150 ms, the drag
        // the test relies on to open the row's swipe menu.
        long down = SystemClock.uptimeMillis();
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() * 0.8f;
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x - 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_MOVE, x - 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 150, MotionEvent.ACTION_UP, x - 300, y, 0));
        TestBackend.await(() -> true);
    }

    /**
     * The same depth-first search as HomeTestSupport.withText: the first TextView whose text
     * matches, or null.
     */
    static View find(View view, String text) {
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
}
