/*
 * Checks the goods detail page against the test backend. A seller account publishes one goods
 * item, then the tests open the page as a guest, a buyer or the owner and check its fields,
 * mention links, photos, share content, comments, collecting and the shelf switch. sellerPublishes
 * stores the seller id and goods id in fields that open() later reads, so it must run before open
 * in each test. Server answers come later, so checks on them go through await, while local
 * validation is checked by reading the latest toast at once. Backend access, login and the wait
 * and lookup helpers come from HomeTestSupport.
 */
package com.fensarel.everyonelove.controller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.UserCenterActivity;
import com.fensarel.everyonelove.controller.publish.PublishActivity;
import com.fensarel.everyonelove.tools.imagewatcher.ImageWatcherActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.media.BaseShareContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import st.widget.AutoScrollViewPager;
import st.widget.zoomImageView.ZoomImageView;

import unnamed.Comment;
import unnamed.Goods;
import unnamed.HtmlLinkifier;

/** Jobs 4-7: a goods page with its photos and share, comments, collecting, and the owner's shelf. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest extends HomeTestSupport {
    /**
     * The seller's id as returned by backend.register; tests compare user ids against it.
     */
    private String seller;
    /**
     * Set by sellerPublishes and read by open(); a test that publishes nothing must pass its own
     * id.
     */
    private long goodsId;

    private void sellerPublishes(String memo) {
        seller = backend.register("13900000010", "123456");
        // The memo is a format pattern whose %s receives the seller id, so a mention can point at
        // the seller; an empty memo stays empty.
        goodsId = publish("电饭煲", "深圳市", "福田区", 4, 3, String.format(memo, seller));
    }

    private GoodsDetailActivity open() {
        // Each call builds a new activity, so the result reflects the server's current state
        // rather than that of an earlier page.
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.EXTRA_GOODS_ID, goodsId)).setup().get();
        // The detail arrives from a request and the bottom bar appears after it, so both must be
        // ready before a test touches the page.
        await(() -> GoodsDetailActivity.getGoodsDetail(page) != null
                && page.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void goodsPageShowsPhotosOwnerTextAndPlaceAndShares() {
        sellerPublishes("九成新，@用户0010(%s) 自提");
        // Logging out after publishing makes the page appear as it does to a guest.
        logout();
        GoodsDetailActivity page = open();
        assertEquals("电饭煲", text(page, R.id.tv_action_title));
        assertEquals("用户0010", text(page, R.id.tv_name));
        assertEquals("深圳市", text(page, R.id.tv_city));
        assertEquals("福田区", text(page, R.id.tv_district));
        assertEquals("我要了", text(page, R.id.btn_buy));

        TextView content = (TextView) page.findViewById(R.id.tv_content);
        // The mention markup is rendered as the bare name, while the id is kept in the link.
        assertTrue(content.getText().toString().startsWith("九成新，用户0010"));
        // The one mention must produce exactly one link span.
        HtmlLinkifier.LinkClickSpan[] mentions = ((Spanned) content.getText()).getSpans(0, content.length(),
                HtmlLinkifier.LinkClickSpan.class);
        assertEquals(1, mentions.length);
        mentions[0].onClick(content);
        Intent user = nextStarted(page);
        assertEquals(UserCenterActivity.class.getName(), user.getComponent().getClassName());
        // The link opens the seller's own page, identified by the id that was in the memo.
        assertEquals(Long.parseLong(seller), user.getLongExtra(UserCenterActivity.USER_ID, 0));

        AutoScrollViewPager photos = (AutoScrollViewPager) page.findViewById(R.id.view_page);
        // publish supplied two photos, so the pager has two pages.
        assertEquals(2, photos.getAdapter().getCount());
        GoodsDetailsViewPagerItemFragment second = null;
        for (Fragment f : fragments(page)) {
            // Position 1 is the second photo, and the loop keeps the fragment whose argument says
            // so.
            if (f instanceof GoodsDetailsViewPagerItemFragment && f.getArguments().getInt("position") == 1) {
                second = (GoodsDetailsViewPagerItemFragment) f;
            }
        }
        second.getView().performClick();
        // The watcher opens on the tapped photo, with both photos available.
        ImageWatcherActivity watcher = launch(nextStarted(page));
        android.support.v4.view.ViewPager zoomPages = (android.support.v4.view.ViewPager) watcher.findViewById(R.id.id_viewpager);
        assertEquals(2, zoomPages.getAdapter().getCount());
        assertEquals(1, zoomPages.getCurrentItem());
        // The action bar is hidden in this mode.
        assertEquals(View.GONE, watcher.findViewById(R.id.rl_action).getVisibility());
        ZoomImageView zoom = null;
        for (Fragment f : fragments(watcher)) {
            // Only the visible page's ZoomImageView receives the tap.
            if (f.getView() instanceof ZoomImageView && f.isVisible()) {
                zoom = (ZoomImageView) f.getView();
            }
        }
        tap(zoom);
        // A single tap on the zoomed photo closes the watcher.
        assertTrue(watcher.isFinishing());

        page.findViewById(R.id.img_share).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The page fills the WeChat share entry before showing the dialog, so its content can be
        // read back here.
        BaseShareContent wechat = UMServiceFactory.getUMSocialService("com.umeng.share").getShareMedia(SHARE_MEDIA.WEIXIN);
        assertEquals("电饭煲", wechat.getShareContent());
        // The target link is built from the server URL, the page path and the goods id.
        assertEquals(backend.server.url() + "/pages/goods.html?id=" + goodsId, wechat.getTargetUrl());
    }

    /** The owner's avatar, tapped while no detail has come (here the goods are gone), opens nothing. */
    @Test
    public void theAvatarWaitsForTheDetail() {
        backend.register("13900000012", "123456");
        // No goods has id 999, so the detail request fails and the page shows a toast instead of a
        // detail.
        GoodsDetailActivity page = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra(GoodsDetailActivity.EXTRA_GOODS_ID, 999L)).setup().get();
        // Any toast at all means the request has finished.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        page.findViewById(R.id.img_head).performClick();
        // Without a detail there is no owner id to open, so nothing is started.
        assertNull(nextStarted(page));
    }

    @Test
    public void commentAndReplyWithTooShortCommentsRefused() {
        sellerPublishes("");
        // The seller is still logged in after publishing, so this page is the owner's view.
        GoodsDetailActivity ownerPage = open();
        comment(ownerPage, "周末来拿");
        await(() -> GoodsDetailActivity.getComments(ownerPage).size() == 1);

        // Registering switches the app to the buyer account.
        String buyer = backend.register("13900000011", "123456");
        GoodsDetailActivity page = open();
        await(() -> GoodsDetailActivity.getComments(page).size() == 1);
        page.findViewById(R.id.tv_comment).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_comment).getVisibility());
        // An empty box is refused before sending.
        page.findViewById(R.id.btn_comment_sure).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // One character is below the two-character minimum.
        comment(page, "好");
        assertEquals("留言长度不能小于2", ShadowToast.getTextOfLatestToast());

        // The comments sit in the inner ListView of the pull-to-refresh list.
        ListView rows = (ListView) GoodsDetailActivity.getListView(page).getRefreshableView();
        // The hint text is the visible sign of the reply target, and it keeps the plain hint here.
        rows.performItemClick(null, 1, 1);                      // the goods header takes no reply
        assertEquals("留言", ((EditText) page.findViewById(R.id.et_comment)).getHint().toString());
        rows.performItemClick(null, 2, 2);                      // reply to the owner's comment
        // Clicking a comment sets it as the reply target and puts its author's name in the hint.
        assertEquals("回复 用户0010", ((EditText) page.findViewById(R.id.et_comment)).getHint().toString());
        comment(page, "周六可以吗");
        await(() -> GoodsDetailActivity.getComments(page).size() == 2);
        assertEquals("留言成功", ShadowToast.getTextOfLatestToast());
        // The newest comment comes first, so the reply is at index 0.
        Comment reply = GoodsDetailActivity.getComments(page).get(0);
        assertEquals(Long.parseLong(buyer), reply.userId);
        assertEquals(Long.parseLong(seller), reply.replyUserId);
        // Row 2 now shows the buyer's reply, with the reply prefix and a link on the name.
        View row = rows.getAdapter().getView(2, null, rows);
        TextView replyText = (TextView) row.findViewById(R.id.tv_content);
        assertEquals("回复 用户0010: 周六可以吗", replyText.getText().toString());
        ((Spanned) replyText.getText()).getSpans(0, replyText.length(), HtmlLinkifier.LinkClickSpan.class)[0].onClick(replyText);
        // The link on the name inside the reply opens the seller's page.
        assertEquals(Long.parseLong(seller), nextStarted(page).getLongExtra(UserCenterActivity.USER_ID, 0));

        // Row 2 now holds the buyer's own reply.
        rows.performItemClick(null, 2, 2);                      // one's own comment takes no reply
        assertEquals("不能回复自己", ShadowToast.getTextOfLatestToast());

        // EXTRA_IS_THANKS opens the page with the comment box already shown and a thanks hint.
        GoodsDetailActivity thanks = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent()
                .putExtra(GoodsDetailActivity.EXTRA_GOODS_ID, goodsId)
                .putExtra(GoodsDetailActivity.EXTRA_IS_THANKS, true)).setup().get();
        await(() -> thanks.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE);
        assertEquals("感谢一下宝贝主人", ((EditText) thanks.findViewById(R.id.et_comment)).getHint().toString());
    }

    @Test
    public void collectAndUncollect() {
        sellerPublishes("");
        logout();
        GoodsDetailActivity guestPage = open();
        guestPage.findViewById(R.id.tv_collect).performClick();   // a guest is sent to log in
        assertEquals("com.fensarel.everyonelove.controller.LoginActivity",
                nextStarted(guestPage).getComponent().getClassName());

        // Registering logs in a third account, which has not collected the goods.
        backend.register("13900000012", "123456");
        GoodsDetailActivity page = open();
        assertEquals("收藏", text(page, R.id.tv_collect));
        page.findViewById(R.id.tv_collect).performClick();
        await(() -> "已收藏".equals(text(page, R.id.tv_collect)));
        assertEquals("收藏成功！", ShadowToast.getTextOfLatestToast());
        // open() builds a new page, so this label comes from a fresh detail request.
        assertEquals("已收藏", text(open(), R.id.tv_collect));    // the server keeps it

        page.findViewById(R.id.tv_collect).performClick();
        await(() -> "收藏".equals(text(page, R.id.tv_collect)));
        assertEquals("取消收藏成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("收藏", text(open(), R.id.tv_collect));
    }

    @Test
    public void ownerTakesGoodsDownAndPutsThemBack() {
        sellerPublishes("");
        // The list for goods type "1" is where the published goods appear; its fragment sits in
        // fl_content.
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent().putExtra(GoodsListActivity.EXTRA_GOODS_TYPE, "1")).setup().get();
        // This is the fragment's own list object, so later size checks see its changes without
        // fetching again.
        final List<Goods> listed = GoodsListFragment.getGoodsList(
                (GoodsListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fl_content));
        await(() -> listed.size() == 1);

        GoodsDetailActivity page = open();
        // For the owner, the collect button becomes an edit button and the buy button is hidden.
        assertEquals("编辑", text(page, R.id.tv_collect));
        assertEquals(View.GONE, page.findViewById(R.id.btn_buy).getVisibility());
        page.findViewById(R.id.tv_collect).performClick();
        Intent edit = nextStarted(page);
        assertEquals(PublishActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen receives the goods id.
        assertEquals(goodsId, edit.getLongExtra(PublishActivity.EXTRA_GOODS_ID, 0));

        assertEquals("下架", text(page, R.id.tv_stock));
        page.findViewById(R.id.tv_stock).performClick();
        // The shelf switch asks for confirmation before it sends anything.
        clickInDialog("确定");
        await(() -> "上架".equals(text(page, R.id.tv_stock)));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        // Taking the goods down removes them from the open list without a refresh.
        assertTrue(listed.isEmpty());

        page.findViewById(R.id.tv_stock).performClick();
        clickInDialog("确定");
        await(() -> "下架".equals(text(page, R.id.tv_stock)));
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        // The list is refreshed by a pull before the test waits for the goods to come back.
        pull(GoodsListFragment.getListView(
                (GoodsListFragment) list.getSupportFragmentManager().findFragmentById(R.id.fl_content)), true);
        await(() -> listed.size() == 1);
    }

    @Test
    public void refusedCommentsAndShelfChangesShowTheAppsMessages() {
        sellerPublishes("");
        GoodsDetailActivity page = open();
        StringBuilder tooLong = new StringBuilder();
        // 201 characters is one over the 200 limit, and the comment is refused before sending.
        for (int i = 0; i < 201; i++) {
            tooLong.append('字');
        }
        comment(page, tooLong.toString());
        assertEquals("留言长度不能大于200", ShadowToast.getTextOfLatestToast());

        // A one-element array lets the anonymous handler set the flag that the await below reads.
        final boolean[] removed = new boolean[1];
        // Removes the goods through the API directly, so the open page still shows them while the
        // server no longer has them.
        unnamed.ShopApi.removeGoods(goodsId, new unnamed.JsonResponseHandler<org.json.JSONObject>() {
            @Override
            protected void handleResult(org.json.JSONObject result) {
                removed[0] = true;
            }
        });
        await(() -> removed[0]);
        comment(page, "还在吗");
        // The comment request fails on the server, and the page shows its own failure message.
        await(() -> "留言失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(GoodsDetailActivity.getComments(page).isEmpty());

        page.findViewById(R.id.tv_stock).performClick();
        clickInDialog("确定");
        await(() -> "下架失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed shelf change leaves the label as it was.
        assertEquals("下架", text(page, R.id.tv_stock));
    }

    private static void comment(GoodsDetailActivity page, String text) {
        // Clicks the comment button only while the box is hidden, so a box that is already open is
        // left as it is.
        if (page.findViewById(R.id.ll_comment).getVisibility() != View.VISIBLE) {
            page.findViewById(R.id.tv_comment).performClick();
        }
        ((EditText) page.findViewById(R.id.et_comment)).setText(text);
        page.findViewById(R.id.btn_comment_sure).performClick();
    }

    private static void tap(View view) {
        assertNotNull(view);
        // Both events share one down time, as a real gesture does; the up comes 50 ms later at the
        // same point, so it reads as a tap and not a drag.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advances the main looper by 500 ms, so that a click or single-tap callback posted with a
        // delay gets to run.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
