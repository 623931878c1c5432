/*
 * Drives the publish, album, image-watcher and edit screens under Robolectric against a
 * TestBackend that each test starts and stops. A test builds an activity or opens it from the one
 * before. It passes results back through the support helpers and waits for asynchronous replies
 * with TestBackend.await. The album reads its images from the Media content provider, which lists
 * whatever paths the static mediaImages holds, so a test fills that list before it registers the
 * provider. Image files are written into a temporary folder from TestBackend.PNG. Published goods
 * are checked by reading them back through ShopApi.getGoodsDetail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PublishTestSupport.click;
import static unnamed.PublishTestSupport.clickRow;
import static unnamed.PublishTestSupport.createAddress;
import static unnamed.PublishTestSupport.hasText;
import static unnamed.PublishTestSupport.layout;
import static unnamed.PublishTestSupport.opened;
import static unnamed.PublishTestSupport.rowWithText;
import static unnamed.PublishTestSupport.text;
import static unnamed.PublishTestSupport.toast;
import static unnamed.PublishTestSupport.type;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;
import com.fensarel.everyonelove.controller.home.GoodsListActivity;
import com.fensarel.everyonelove.controller.mine.AddressActivity;
import com.fensarel.everyonelove.controller.mine.AddressManageActivity;
import com.fensarel.everyonelove.controller.publish.CategoryActivity;
import com.fensarel.everyonelove.controller.publish.EditActivity;
import com.fensarel.everyonelove.controller.publish.PublishActivity;
import com.fensarel.everyonelove.controller.publish.SelectorActivity;
import com.fensarel.everyonelove.tools.album.AlbumActivity;
import com.fensarel.everyonelove.tools.imagewatcher.ImageWatcherActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import st.widget.HorizontalListView;
import st.widget.pullToRefresh.PullToRefreshListView;
import st.widget.pullToRefresh.PullToRefreshSwipeListView;

/**
 * Jobs 1 to 3: publishing a goods item (photos from the album, category, love price, delivery,
 * pickup address) and editing one from its page, with the publish screen's refusals.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {
    /**
     * Static because Robolectric, not the test, creates the Media provider, so this list is the
     * only way to hand it paths. It outlives each test, so every test that uses it clears it
     * first.
     */
    static final List<String> mediaImages = new ArrayList<String>();

    /**
     * JUnit deletes this folder after each test, so the paths that image() returns and that
     * mediaImages lists are valid only inside the test that wrote them.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private TestBackend backend;

    @Before
    public void start() throws Exception {
        // Each test gets a fresh backend with a registered user, so goods and addresses never
        // carry over from one test to the next.
        backend = TestBackend.start();
        backend.register("13900000021", "123456");
        // Blocks until App.location is non-null, so no screen under test starts before the app has
        // a location.
        TestBackend.await(() -> App.location != null);
    }

    @After
    public void stop() {
        // Runs after every test, even a failing one, so the next test can start its own backend.
        backend.stop();
    }

    @Test
    public void publishAlbumPhotosByPostAndItShowsInTheListOfItsType() throws Exception {
        // Three images in one folder. The album grid puts its camera tile first, so it shows four
        // cells, which is the count awaited below.
        mediaImages.clear();
        mediaImages.add(image("DCIM/a.png"));
        mediaImages.add(image("DCIM/b.png"));
        mediaImages.add(image("DCIM/c.png"));
        // Storage is marked mounted before the provider is registered. With unmounted storage the
        // album only shows a toast and lists nothing, as the second test shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);

        // The list is opened for goods type "1" so that, after publishing, it can be checked to
        // reload and show the new item.
        GoodsListActivity goods = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                        .putExtra(GoodsListActivity.EXTRA_GOODS_TYPE, "1")).setup().get();
        click(goods, R.id.ib_publish);
        PublishActivity publish = opened(goods, PublishActivity.class).activity;
        assertEquals("发布义卖", text(publish, R.id.tv_action_title));

        // the photo strip's only cell adds photos from the album
        HorizontalListView strip = (HorizontalListView) publish.findViewById(R.id.hlv_listview);
        // With no photos yet, the strip holds a single cell, the add cell, at position 0.
        tapCell(publish, strip, 0);
        PublishTestSupport.Opened<AlbumActivity> album = opened(publish, AlbumActivity.class);
        GridView grid = (GridView) album.activity.findViewById(R.id.id_gridView);
        TestBackend.await(() -> grid.getAdapter().getCount() == 4);
        // a folder shows only its images, not a note lying beside them
        new File(folder.getRoot(), "DCIM/notes.txt").createNewFile();
        List<ImageFolder> folders = AlbumActivity.getDirList(album.activity);
        album.activity.onFolderSelected(folders.get(1));
        assertEquals(3, grid.getAdapter().getCount());
        // Folder 0 is selected again before picking. The layout pass creates the grid's child
        // views, and cells 1 to 3 are the three images because cell 0 is the camera tile.
        album.activity.onFolderSelected(folders.get(0));
        layout(album.activity);
        for (int cell = 1; cell <= 3; cell++) {
            grid.getChildAt(cell).findViewById(R.id.id_item_image).performClick();
        }
        // The submit button counts the picked images, so three clicks give "(3)".
        assertEquals("完成(3)", text(album.activity, R.id.btn_submit));
        click(album.activity, R.id.btn_submit);
        album.returnResult();
        // The strip now holds the three photos plus the add cell, which makes four.
        assertEquals(4, strip.getAdapter().getCount());

        // a photo opens in the image watcher, which deletes it
        String first = PublishActivity.getPublishData(publish).imagePaths.get(0);
        tapCell(publish, strip, 0);
        PublishTestSupport.Opened<ImageWatcherActivity> watcher = opened(publish, ImageWatcherActivity.class);
        ViewPager pages = (ViewPager) watcher.activity.findViewById(R.id.id_viewpager);
        // Waits until the pager has made its first page and that page's drawable has been loaded
        // from the file.
        TestBackend.await(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null); // from its file
        click(watcher.activity, R.id.imgbtn_action_delete);
        click(watcher.activity, R.id.imgbtn_action_back);
        // After returnResult the strip shows two photos plus the add cell, so three cells, and
        // imagePaths keeps two entries without the deleted one.
        watcher.returnResult();
        assertEquals(3, strip.getAdapter().getCount());
        assertEquals(2, PublishActivity.getPublishData(publish).imagePaths.size());
        assertFalse(PublishActivity.getPublishData(publish).imagePaths.contains(first));

        type(publish, R.id.et_title, "九成新羽毛球拍");
        type(publish, R.id.et_info, "用过两次");

        click(publish, R.id.rl_category);
        PublishTestSupport.Opened<CategoryActivity> category = opened(publish, CategoryActivity.class);
        ListView categories = ((PullToRefreshSwipeListView) category.activity.findViewById(R.id.listview)).getRefreshableView();
        // Categories come from the backend asynchronously, so the rows are searched only once the
        // loaded list is non-empty.
        TestBackend.await(() -> CategoryActivity.getCategories(category.activity).size() > 0);
        clickRow(category.activity, categories, rowWithText(category.activity, categories, "服饰"));
        category.returnResult();
        assertEquals("服饰", text(publish, R.id.tv_category));

        click(publish, R.id.rl_love_num);
        PublishTestSupport.Opened<EditActivity> loveNum = opened(publish, EditActivity.class);
        // Two inputs are refused in turn: "11" is over the limit of 10 and "1.5" is not an
        // integer. After each refusal the editor shows a toast and stays open.
        type(loveNum.activity, R.id.et_content, "11");
        click(loveNum.activity, R.id.tv_action_submit);
        assertEquals("爱心数量不能大于10", toast());
        assertFalse(loveNum.activity.isFinishing());
        type(loveNum.activity, R.id.et_content, "1.5");
        click(loveNum.activity, R.id.tv_action_submit);
        assertEquals("爱心数量必须为整数！", toast());
        assertFalse(loveNum.activity.isFinishing());
        // "3" is accepted, and the publish screen shows it with the suffix 个.
        type(loveNum.activity, R.id.et_content, "3");
        click(loveNum.activity, R.id.tv_action_submit);
        loveNum.returnResult();
        assertEquals("3个", text(publish, R.id.tv_love_num));

        click(publish, R.id.rl_express);
        PublishTestSupport.Opened<SelectorActivity> express = opened(publish, SelectorActivity.class);
        ListView options = (ListView) express.activity.findViewById(R.id.listview);
        // Choosing "包邮" keeps the address row hidden. Only "自取" shows it, as the pickup test
        // checks.
        clickRow(express.activity, options, rowWithText(express.activity, options, "包邮"));
        express.returnResult();
        assertEquals("包邮", text(publish, R.id.tv_express));
        assertEquals(View.GONE, publish.findViewById(R.id.ll_address).getVisibility());

        // The screen finishes only after the whole publish has succeeded. failedImagePaths must
        // end up empty, so no image path was left behind.
        click(publish, R.id.tv_publish);
        TestBackend.await(publish::isFinishing);
        assertEquals("发布成功！", toast());
        assertTrue(PublishActivity.getPublishData(publish).failedImagePaths.isEmpty());

        // the list of type 1 hears publish.success and reloads with the new item
        ListView rows = ((PullToRefreshListView) goods.findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
        // Layout runs again on every poll, because the reloaded rows become child views only after
        // a layout pass.
        TestBackend.await(() -> {
            layout(goods);
            return hasText(rows, "九成新羽毛球拍");
        });
        // The backend record must match what was entered: two images after the deletion, love
        // count 3, delivery mode 1 for "包邮" (pickup gives 2), the chosen category and the memo.
        GoodsDetail detail = detail(publishedId());
        assertEquals(2, detail.imageList.size());
        assertEquals(3, detail.loveNum);
        assertEquals(1, detail.deliveryMode);
        assertEquals("服饰", detail.categoryName);
        assertEquals("用过两次", detail.memo);
    }

    /**
     * The album without external storage: nothing to preview, no folder list to open; a camera
     * photo that cannot be read (its uri lost with the process) is reported and the album stays.
     */
    @Test
    public void anAlbumWithoutStorageOrAReadablePhotoStaysOpenAndSaysSo() {
        // The state is set before the album is built, because the album checks storage during
        // setup, shows the toast and leaves the preview count at 0 and disabled.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class).setup().get();
        assertEquals("暂无外部存储", toast());
        assertEquals("预览(0)", text(album, R.id.tv_selected_count));
        assertFalse(album.findViewById(R.id.tv_selected_count).isEnabled());
        click(album, R.id.id_choose_dir);
        // photoUri is static and is cleared after setup, so the camera result that follows finds
        // no uri. Even with RESULT_OK the album then reports the failure and stays open.
        AlbumActivity.photoUri = null;
        shadowOf(album).callOnActivityResult(AlbumActivity.REQUEST_CODE_CAMERA, Activity.RESULT_OK, null);
        assertEquals("拍照失败！", toast());
        assertFalse(album.isFinishing());
    }

    /** The image watcher, paused and resumed, stays on the photo it showed. */
    @Test
    public void theImageWatcherKeepsItsPhotoOverAPause() throws Exception {
        ArrayList<String> photos = new ArrayList<String>(Arrays.asList(image("a.png"), image("b.png"), image("c.png")));
        // The watcher is started from the application, so its intent is taken from the
        // application's shadow and used to build the activity, which keeps the photo list and the
        // start index 0.
        Navigator.openImageWatcher(App.instance, ImageWatcherActivity.toFileUrls(photos), 0);
        org.robolectric.android.controller.ActivityController<ImageWatcherActivity> watcher = Robolectric.buildActivity(
                ImageWatcherActivity.class, shadowOf(App.instance).getNextStartedActivity()).setup();
        ViewPager pages = (ViewPager) watcher.get().findViewById(R.id.id_viewpager);
        // Page 2 is the last of three. After pause and resume it must still be shown, not the
        // start index 0 from the intent.
        pages.setCurrentItem(2);
        watcher.pause().resume();
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void publishWithoutPhotoTitleOrCategoryIsRefused() throws Exception {
        // The checks run in a fixed order: photo, then title, then category. Each missing field
        // only gives a toast and leaves the screen open.
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        click(publish, R.id.tv_publish);
        assertEquals("请选择图片！", toast());

        takePhoto(publish);
        click(publish, R.id.tv_publish);
        assertEquals("标题不能空！", toast());

        type(publish, R.id.et_title, "旧书");
        click(publish, R.id.tv_publish);
        assertEquals("请选择宝贝类别", toast());
        assertFalse(publish.isFinishing());

        // pickup with no address yet: the address row asks for one
        click(publish, R.id.rl_express);
        // The selector's reply is delivered straight to the intent that rl_express started, with
        // content "自取", without building the selector.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("content", "自取"));
        // This test created no address, so the row's phone line asks the user to create a default
        // one.
        TestBackend.await(() -> text(publish, R.id.tv_phone).equals("请创建默认收货地址！"));
    }

    @Test
    public void backAsksFirstAndOnlyTheConfirmButtonLeaves() {
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        publish.onBackPressed();
        // An await whose condition is already true serves as a pause between steps before the
        // latest dialog is read.
        TestBackend.await(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(hasText(dialog.getWindow().getDecorView(), "确认退出发布宝贝吗?"));
        // Cancelling closes the dialog and leaves the screen open. Only the confirm button, on a
        // second back press, finishes it.
        button(dialog, "取消").performClick();
        TestBackend.await(() -> true);
        assertFalse(publish.isFinishing());

        publish.onBackPressed();
        TestBackend.await(() -> true);
        button(ShadowDialog.getLatestDialog(), "确定").performClick();
        TestBackend.await(() -> true);
        assertTrue(publish.isFinishing());
    }

    @Test
    public void publishForPickupAtAChosenAddress() throws Exception {
        // The first address created is expected to become the default, because it is what the row
        // shows before any pick. The second address's id is kept to check the published addressId.
        createAddress("张三", "13912345678", "默认路1号");
        long pickup = createAddress("李四", "13812345678", "自取点2号");
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        takePhoto(publish);
        type(publish, R.id.et_title, "闲置台灯");
        click(publish, R.id.rl_category);
        // The category reply is delivered directly, with id 3 and its name.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("categoryId", 3).putExtra("categoryName", "数码"));

        click(publish, R.id.rl_express);
        PublishTestSupport.Opened<SelectorActivity> express = opened(publish, SelectorActivity.class);
        // When opened from the publish screen, the selector must show its note.
        assertEquals(View.VISIBLE, express.activity.findViewById(R.id.tv_note).getVisibility());
        ListView options = (ListView) express.activity.findViewById(R.id.listview);
        clickRow(express.activity, options, rowWithText(express.activity, options, "自取"));
        express.returnResult();
        // Choosing pickup shows the address row, which then loads the default address from the
        // backend.
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ll_address).getVisibility());
        TestBackend.await(() -> text(publish, R.id.tv_contact_detail_add2).equals("默认路1号"));

        click(publish, R.id.ll_address);
        PublishTestSupport.Opened<AddressManageActivity> picker = opened(publish, AddressManageActivity.class);
        ListView rows = ((PullToRefreshSwipeListView) picker.activity.findViewById(R.id.pull_to_refresh_listview)).getRefreshableView();
        // Both addresses must have loaded before the second one is picked from its row.
        TestBackend.await(() -> AddressManageActivity.getAddresses(picker.activity).size() == 2);
        clickRow(picker.activity, rows, rowWithText(picker.activity, rows, "李四"));
        picker.returnResult();
        TestBackend.await(() -> text(publish, R.id.tv_contact_detail_add2).equals("自取点2号"));
        // The phone line joins the contact name and the phone number with one space.
        assertEquals("李四 13812345678", text(publish, R.id.tv_phone));

        click(publish, R.id.tv_publish);
        TestBackend.await(publish::isFinishing);
        GoodsDetail detail = detail(publishedId());
        // Pickup is published as delivery mode 2, with the picked address's id as addressId.
        assertEquals(2, detail.deliveryMode);
        assertEquals(pickup, detail.addressId);
        assertEquals("杭州市", detail.city);
    }

    @Test
    public void deletingTheChosenPickupAddressFallsBackToTheDefault() throws Exception {
        createAddress("张三", "13912345678", "默认路1号");
        long chosen = createAddress("李四", "13812345678", "自取点2号");
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        click(publish, R.id.rl_express);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("content", "自取"));
        // the default shows before the pick, as on the phone (with both replies under way the later one would win)
        TestBackend.await(() -> text(publish, R.id.tv_contact_detail_add2).equals("默认路1号"));
        click(publish, R.id.ll_address);
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("id", chosen));
        TestBackend.await(() -> text(publish, R.id.tv_contact_detail_add2).equals("自取点2号"));

        // the address list deletes it with its row's swipe menu
        AddressActivity addresses = Robolectric.buildActivity(AddressActivity.class).setup().get();
        ListView rows = ((PullToRefreshSwipeListView) addresses.findViewById(R.id.listview)).getRefreshableView();
        TestBackend.await(() -> AddressActivity.getAddresses(addresses).size() == 2);
        // Subtracting the first visible position turns the adapter position into the index of the
        // row's child view.
        View row = rows.getChildAt(rowWithText(addresses, rows, "李四") - rows.getFirstVisiblePosition());
        // The swipe opens the row's menu, which holds the delete button.
        AddressJobsTest.swipeLeft(rows, row);
        AddressJobsTest.find(row, "删除").performClick();
        TestBackend.await(() -> text(publish, R.id.tv_contact_detail_add2).equals("默认路1号"));
        assertEquals("张三 13912345678", text(publish, R.id.tv_phone));
    }

    @Test
    public void editMyGoodsFromItsPageShowsTheNewTitle() throws Exception {
        // The goods are made through the API by the logged-in user, so the detail page treats them
        // as the user's own.
        long goodsId = publishThroughApi("旧标题");
        Navigator.openGoodsDetail(RuntimeEnvironment.getApplication(), goodsId, false);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class, open).setup().get();
        TestBackend.await(() -> hasText(page.getWindow().getDecorView(), "旧标题"));
        // For the user's own goods, the collect button reads "编辑" and opens the publish screen in
        // edit mode.
        assertEquals("编辑", text(page, R.id.tv_collect));

        click(page, R.id.tv_collect);
        PublishActivity edit = opened(page, PublishActivity.class).activity;
        assertEquals("编辑宝贝", text(edit, R.id.tv_action_title));
        TestBackend.await(() -> text(edit, R.id.et_title).equals("旧标题"));
        // photos are fixed while editing: no add cell
        assertEquals(1, ((HorizontalListView) edit.findViewById(R.id.hlv_listview)).getAdapter().getCount());
        type(edit, R.id.et_title, "新标题");
        click(edit, R.id.tv_publish);
        TestBackend.await(edit::isFinishing);
        assertEquals("编辑成功！", toast());
        // The open detail page must refresh to show the new title, and the backend record must
        // hold it too.
        TestBackend.await(() -> hasText(page.getWindow().getDecorView(), "新标题"));
        assertEquals("新标题", detail(goodsId).goodsName);
    }

    /** A goods item of the logged-in user, made with the same requests the publish screen sends. */
    private long publishThroughApi(String title) throws IOException {
        // The upload callback fills this list. The test waits until the one URL for the one file
        // has arrived.
        final List<String> urls = new ArrayList<String>();
        ShopApi.uploadGoodsImages(Arrays.asList(new File(image("DCIM/e.png"))), new JsonResponseHandler<List<String>>() {
            @Override
            protected void handleResult(List<String> result) {
                urls.addAll(result);
            }
        });
        TestBackend.await(() -> urls.size() == 1);
        // The keys and values mirror a mail-delivery publish: delivery mode 1 with AddressID -1.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("GoodsName", title);
        params.put("Memo", "");
        params.put("CategoryID", 1);
        params.put("ImageList", new JSONArray(urls));
        params.put("LoveNum", 1);
        params.put("DeliveryMode", 1);
        params.put("AddressID", -1);
        params.put("City", "杭州市");
        // reply returns the JSON answer, and optLong gives 0 if it has no GoodsID.
        return PublishTestSupport.reply(handler -> ShopApi.submitGoodsWithImages(params, handler)).optLong("GoodsID");
    }

    /**
     * Scans every broadcast the application sent, in order, and returns the goodsId of the first
     * publish.success. The id is 0 if that extra is missing, and the method throws if nothing was
     * published.
     */
    private static long publishedId() {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("fensarel.everyonelove.publish.success".equals(intent.getAction())) {
                return intent.getLongExtra("goodsId", 0);
            }
        }
        throw new AssertionError("nothing was published");
    }

    private static GoodsDetail detail(long goodsId) {
        // A one-element array carries the result out of the callback, and the test waits until the
        // callback has filled it.
        final GoodsDetail[] detail = new GoodsDetail[1];
        ShopApi.getGoodsDetail(goodsId, new JsonResponseHandler<GoodsDetail>() {
            @Override
            protected void handleResult(GoodsDetail result) {
                detail[0] = result;
            }
        });
        TestBackend.await(() -> detail[0] != null);
        return detail[0];
    }

    /** Adds a photo through the album's camera tile: the camera writes its photo where asked. */
    private void takePhoto(PublishActivity publish) throws IOException {
        mediaImages.clear();
        mediaImages.add(image("DCIM/old.png"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        HorizontalListView strip = (HorizontalListView) publish.findViewById(R.id.hlv_listview);
        // The add cell is the strip's last cell. With no photos that is position 0, and after
        // photos are added it follows them.
        tapCell(publish, strip, strip.getAdapter().getCount() - 1);
        PublishTestSupport.Opened<AlbumActivity> album = opened(publish, AlbumActivity.class);
        GridView grid = (GridView) album.activity.findViewById(R.id.id_gridView);
        TestBackend.await(() -> grid.getAdapter().getCount() == 2);
        layout(album.activity);
        grid.getChildAt(0).findViewById(R.id.id_item_image).performClick();
        Intent capture = shadowOf(album.activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The PNG is written to the path given in EXTRA_OUTPUT before RESULT_OK is sent with no
        // data, because the album reads the photo from that path.
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        FileOutputStream out = new FileOutputStream(output.getPath());
        out.write(Base64.decode(TestBackend.PNG, Base64.DEFAULT));
        out.close();
        shadowOf(album.activity).receiveResult(capture, Activity.RESULT_OK, null);
        album.returnResult();
        // The new photo must be the strip's first item, identified by the path written above.
        assertTrue(publish.findViewById(R.id.hlv_listview) != null
                && strip.getAdapter().getItem(0).equals(output.getPath()));
    }

    private static void tapCell(Activity activity, HorizontalListView strip, int position) {
        // The layout pass comes first so the strip has child views. The cell's position is passed
        // as both position and id.
        layout(activity);
        View cell = strip.getChildAt(position);
        assertNotNull(cell);
        strip.performItemClick(cell, position, position);
        TestBackend.await(() -> true);
    }

    private static View button(Dialog dialog, String text) {
        View found = find(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, found);
        return found;
    }

    /**
     * Depth-first search through the view tree for a Button whose text equals the given text
     * exactly. It returns the first match in child order, or null.
     */
    private static View find(View view, String text) {
        if (view instanceof android.widget.Button && text.equals(((android.widget.Button) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Parent folders are created first, so names such as "DCIM/a.png" work. The absolute path is
     * used both by the Media provider and for the watcher's file URLs.
     */
    private String image(String name) throws IOException {
        File file = new File(folder.getRoot(), name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(Base64.decode(TestBackend.PNG, Base64.DEFAULT));
        out.close();
        return file.getAbsolutePath();
    }

    /** The device's media store: the images this test put on the device. */
    public static class Media extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // DATA is the only column, because the file path is the only value the shown tests put
            // in the store.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (String path : mediaImages) {
                cursor.addRow(new Object[] {path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
