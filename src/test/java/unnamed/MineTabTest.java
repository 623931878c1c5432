/*
 * Covers the mine tab's wallet, profile editing, and the my-goods and collection pages. Each test
 * starts the test backend, then either registers a new account or logs in the seeded one. Screens
 * are built directly or followed from the Intents they start, using the helpers of MineScreens.
 * Most checks wait with TestBackend.await, because screen values arrive from the server after the
 * activity is set up. rowTitle builds a fresh row view for a list position and reads its title.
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
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.MainFragmentActivity;
import com.fensarel.everyonelove.controller.mine.MineGoodsActivity;
import com.fensarel.everyonelove.controller.mine.MineInfoActivity;
import com.fensarel.everyonelove.controller.publish.EditActivity;
import com.fensarel.everyonelove.controller.publish.SelectorActivity;
import com.fensarel.everyonelove.tools.album.AlbumActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import st.widget.pullToRefresh.PullToRefreshListView;

/**
 * Jobs 1 to 3 of the mine area: the wallet on the mine tab, editing the profile, and the my-goods
 * and collection tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineScreens {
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

    @Test
    public void mineTabShowsTheWalletFromTheServer() {
        backend.register("13900000011", "secret1");
        MainFragmentActivity main = Robolectric.buildActivity(MainFragmentActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The wallet values load from the server, so the test waits until the tab exists and the
        // love count text is no longer empty.
        TestBackend.await(() -> tab(main, "我的") != null && text(tab(main, "我的"), R.id.tv_heart).length() > 0);
        View mine = tab(main, "我的");

        // a new account: 10 love given, ¥100, and the 10 love counted as its contribution
        assertEquals("10", text(mine, R.id.tv_heart));
        assertEquals("¥100.0", text(mine, R.id.tv_balance));
        assertEquals("10", text(mine, R.id.tv_contribute));
        // The name arrives separately from the wallet values, so it is awaited on its own.
        TestBackend.await(() -> "用户0011".equals(text(mine, R.id.tv_name)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real image files: the album's photo, the crop, the avatar shown
    public void aNewAvatarIsCroppedUploadedAndShown() throws Exception {
        backend.register("13900000021", "secret1");
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        TestBackend.await(() -> "用户0021".equals(text(info, R.id.tv_name)));
        // a user without a birthday sees none
        assertEquals("", text(info, R.id.tv_birthday));

        // The head row starts the album in single-pick mode; the test then plays its answer back.
        info.findViewById(R.id.rl_head).performClick();
        Intent album = shadowOf(info).getNextStartedActivity();
        assertTrue(album.getBooleanExtra(AlbumActivity.EXTRA_SINGLE, false));
        // A real 120×80 PNG is written to the cache, so the crop screen has an actual image to
        // decode.
        File photo = new File(info.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        Bundle picked = new Bundle();
        picked.putStringArrayList(AlbumActivity.EXTRA_DATA_LIST, new ArrayList<String>(Collections.singletonList(photo.getPath())));
        // The picked path list returned with RESULT_OK makes the profile screen open the crop
        // screen.
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().putExtras(picked));

        CropImageActivity crop = open(info, CropImageActivity.class);
        crop.findViewById(R.id.btn_done).performClick();
        // Handing the crop result back is what starts the upload and the avatar display.
        returnResult(info, crop);

        TestBackend.await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(((ImageView) info.findViewById(R.id.img_head)).getDrawable());
        // The stored head address must point at the test server's file path, which shows the
        // uploaded URL was kept.
        assertTrue(UserStorage.getUserValue(info, "userHead").startsWith(backend.server.url() + "/files/"));
    }

    @Test
    public void nicknameSexAndBirthdayAreSavedAndABadNicknameRefused() {
        backend.register("13900000031", "secret1");
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        TestBackend.await(() -> "用户0031".equals(text(info, R.id.tv_name)));

        info.findViewById(R.id.rl_name).performClick();
        EditActivity edit = open(info, EditActivity.class);
        EditText name = edit.findViewById(R.id.et_content);
        // An empty name is refused first; "小明 #1" is refused because of its space and '#'; "小明_01"
        // passes, since it uses only Chinese characters, letters, digits and an underscore.
        name.setText("");
        edit.findViewById(R.id.tv_action_submit).performClick();
        assertEquals("不能为空！", ShadowToast.getTextOfLatestToast());
        name.setText("小明 #1");
        edit.findViewById(R.id.tv_action_submit).performClick();
        assertEquals("昵称必须由数字、字母、下划线或者中文组成!", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        name.setText("小明_01");
        edit.findViewById(R.id.tv_action_submit).performClick();
        returnResult(info, edit);
        TestBackend.await(() -> "小明_01".equals(text(info, R.id.tv_name)));

        info.findViewById(R.id.rl_sex).performClick();
        SelectorActivity selector = open(info, SelectorActivity.class);
        ListView options = selector.findViewById(R.id.listview);
        // Position 1 is the second option, which the await below shows as 女.
        options.performItemClick(options.getAdapter().getView(1, null, options), 1, 1);
        returnResult(info, selector);
        TestBackend.await(() -> "女".equals(text(info, R.id.tv_sex)));

        info.findViewById(R.id.rl_birthday).performClick();
        // The birthday row opens a dialog with year, month and day pickers; month 5 is shown
        // padded as "05".
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.year)).setValue(1990);
        ((NumberPicker) picker.findViewById(R.id.month)).setValue(5);
        ((NumberPicker) picker.findViewById(R.id.day)).setValue(1);
        viewWithText(picker.getWindow().getDecorView(), "保存").performClick();
        TestBackend.await(() -> "1990-05-01".equals(text(info, R.id.tv_birthday)));

        // the server keeps all three: the screen opened again shows them
        MineInfoActivity again = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        TestBackend.await(() -> "1990-05-01".equals(text(again, R.id.tv_birthday)));
        assertEquals("小明_01", text(again, R.id.tv_name));
        assertEquals("女", text(again, R.id.tv_sex));
    }

    /** A stored profile without a birthday (one shorter than a year) opens with the field blank. */
    @Test
    public void aProfileWithoutABirthdayOpens() throws Exception {
        backend.register("13900000033", "secret1");
        // The stored profile is replaced by one with an empty Birthday, and read during setup: the
        // checks run with no await.
        UserStorage.saveUser(App.instance, new JSONObject("{\"Nickname\": \"用户0033\", \"Sex\": \"男\", \"Birthday\": \"\"}"));
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        assertEquals("用户0033", text(info, R.id.tv_name));
        assertEquals("", text(info, R.id.tv_birthday));
    }

    @Test
    public void leavingWithoutASexAsksFirstAndClosesOnConfirm() {
        backend.register("13900000032", "secret1");
        MineInfoActivity info = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        TestBackend.await(() -> "用户0032".equals(text(info, R.id.tv_name)));

        // This freshly registered user has no sex set; back must open a prompt instead of closing,
        // and the idle lets the dialog appear.
        info.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(info.isFinishing());
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertNotNull(viewWithText(prompt.getWindow().getDecorView(), "为了更好的体验，建议您更改用户昵称和选择性别!"));
        // Confirming in the prompt closes the screen.
        viewWithText(prompt.getWindow().getDecorView(), "确认").performClick();
        assertTrue(info.isFinishing());
    }

    @Test
    public void myGoodsListsWhatIPublishedWithItsStatusAndCollectionWhatICollected() {
        backend.loginSeeded();
        // The seeded account takes goods 3 off the shelf and collects goods 2, which sets up both
        // pages' expected content.
        TestBackend.call(handler -> ShopApi.takeGoodsOffShelf(3, handler));
        Map<String, Object> collect = new HashMap<String, Object>();
        collect.put("GoodsID", 2L);
        TestBackend.call(handler -> ShopApi.collectGoods(collect, handler));

        MineGoodsActivity goods = Robolectric.buildActivity(MineGoodsActivity.class).setup().get();
        // The first pager fragment is the my-goods list; the inner ListView comes from its
        // pull-to-refresh wrapper.
        ListView list = ((PullToRefreshListView) goods.fragments.get(0).getView().findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
        // One extra row plus five goods.
        TestBackend.await(() -> list.getAdapter().getCount() == 1 + 5);
        // the newest first, after the list's header row (two 爱心特供 goods, then these)
        assertEquals("[已下架]保温杯", rowTitle(list, 3));
        assertEquals("[发布中]儿童绘本套装", rowTitle(list, 4));
        assertEquals("[发布中]公益T恤", rowTitle(list, 5));
        // a 爱心特供 row bound into the row view of a 爱心价 goods shows its own prices
        View recycled = list.getAdapter().getView(4, null, list);
        list.getAdapter().getView(1, recycled, list);
        assertEquals("¥ 29.0", ((TextView) recycled.findViewById(R.id.tv_price_new)).getText().toString());

        viewWithText(goods.findViewById(R.id.id_indicator), "收藏").performClick();
        // 收藏 is pager page 3, which holds the collection grid.
        assertEquals(3, ((ViewPager) goods.findViewById(R.id.id_pager)).getCurrentItem());
        TestBackend.await(() -> goods.findViewById(R.id.gridview) != null
                && ((GridView) goods.findViewById(R.id.gridview)).getAdapter().getCount() == 1);
        GridView grid = goods.findViewById(R.id.gridview);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("儿童绘本套装", ((TextView) cell.findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * Builds a new row view for the position each time, so it does not depend on which rows are on
     * screen.
     */
    static String rowTitle(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }
}
