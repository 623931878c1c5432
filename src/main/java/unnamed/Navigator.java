/*
 * Gathers static helpers that build Intents for the app's screens, each putting its arguments
 * under the extra keys the target activity declares. Plain opens go through start(), which adds a
 * new-task flag when the context is not an Activity; result-returning opens call
 * startActivityForResult on an Activity directly; notification opens go through startOverMain,
 * which puts the main screen under the target. Private helpers build the Intents used more than
 * once, so every path to a screen carries the same extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.controller.LoginActivity;
import com.fensarel.everyonelove.controller.MainFragmentActivity;
import com.fensarel.everyonelove.controller.RegisterActivity;
import com.fensarel.everyonelove.controller.home.ActivityWebViewActivity;
import com.fensarel.everyonelove.controller.home.CommunityActivity;
import com.fensarel.everyonelove.controller.home.DonateDetailActivity;
import com.fensarel.everyonelove.controller.home.DonateGoodsActivity;
import com.fensarel.everyonelove.controller.home.DonateGoodsListActivity;
import com.fensarel.everyonelove.controller.home.DonatePayActivity;
import com.fensarel.everyonelove.controller.home.DonatePayListActivity;
import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;
import com.fensarel.everyonelove.controller.home.GoodsOrderInfoActivity;
import com.fensarel.everyonelove.controller.home.GuideNoLoveActivity;
import com.fensarel.everyonelove.controller.home.GuideShareAfterBuyActivity;
import com.fensarel.everyonelove.controller.home.OrderPayActivity;
import com.fensarel.everyonelove.controller.mine.CheckTicketActivity;
import com.fensarel.everyonelove.controller.mine.CityActivity;
import com.fensarel.everyonelove.controller.mine.FragmentActivity;
import com.fensarel.everyonelove.controller.mine.OrderDetailActivity;
import com.fensarel.everyonelove.controller.mine.UserCenterActivity;
import com.fensarel.everyonelove.controller.mine.WebViewActivity;
import com.fensarel.everyonelove.controller.publish.EditActivity;
import com.fensarel.everyonelove.controller.publish.PublishActivity;
import com.fensarel.everyonelove.controller.publish.SelectorActivity;
import com.fensarel.everyonelove.controller.ranking.RankingRecordActivity;
import com.fensarel.everyonelove.tools.album.AlbumActivity;
import com.fensarel.everyonelove.tools.imagewatcher.ImageWatcherActivity;

import java.util.ArrayList;

/**
 * Where the app's screens are opened from, and where the session ends.
 */
public class Navigator {

    public static void openActivity(Context context, Class<?> cls) {
        // Through start(), so a non-Activity context works too.
        start(context, new Intent(context, cls));
    }

    public static void openActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        // Needs an Activity, since only it receives onActivityResult with this requestCode.
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /** True when a user is logged in; otherwise opens the log-in screen. */
    public static boolean checkLoggedIn(Context context) {
        // Both the user id and token must be non-empty; an empty string, as optString returns for
        // a missing key, counts as logged out.
        if (!TextUtils.isEmpty(App.userId) && !TextUtils.isEmpty(App.token)) {
            return true;
        }
        openActivity(context, LoginActivity.class);
        // The false result follows the log-in screen's start, not the log-in itself.
        return false;
    }

    /**
     * Ends the session: forgets the user and token, closes every screen (each listens for the
     * exit broadcast) and opens the log-in screen.
     */
    public static void logout(Context context) {
        // The user is cleared from memory and storage before screens close and the log-in screen
        // opens.
        App.clearUserInfo();
        UserStorage.clearUser(context);
        // Sent on the given context; only screens registered for this action react to it.
        context.sendBroadcast(new Intent("fensarel.everyonelove.exit"));
        openActivity(context, LoginActivity.class);
    }

    public static void openRegister(Activity activity, String pageType) {
        start(activity, new Intent(activity, RegisterActivity.class)
                .putExtra(RegisterActivity.KEY_PAGE_TYPE, pageType));
    }

    public static void openWebView(Context context, String url, String title) {
        start(context, new Intent(context, WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, url).putExtra(WebViewActivity.EXTRA_TITLE, title));
    }

    /**
     * Two web screens take the same url and title pair, each under its own activity's key
     * constants, not WebViewActivity's.
     */
    public static void openActivityWebView(Context context, String url, String title) {
        start(context, new Intent(context, ActivityWebViewActivity.class)
                .putExtra(ActivityWebViewActivity.EXTRA_URL, url)
                .putExtra(ActivityWebViewActivity.EXTRA_TITLE, title));
    }

    public static void openGoodsDetail(Context context, long goodsId, boolean isThanks) {
        // isThanks is added on top of the shared goodsDetail Intent, which carries only the id.
        start(context, goodsDetail(context, goodsId).putExtra(GoodsDetailActivity.EXTRA_IS_THANKS, isThanks));
    }

    /** From a notification: the goods page over the main screen, in a new task. */
    public static void openGoodsDetailFromHome(Context context, long goodsId) {
        // Both notification paths share startOverMain, so back from the goods page lands on the
        // main screen.
        startOverMain(context, goodsDetail(context, goodsId));
    }

    public static void openOrderDetail(Context context, long orderId) {
        // The same Intent as the notification path, but started as an ordinary screen above the
        // caller.
        start(context, orderDetail(context, orderId));
    }

    /** From a notification: the order page over the main screen, in a new task. */
    public static void openOrderDetailFromMain(Context context, long orderId) {
        startOverMain(context, orderDetail(context, orderId));
    }

    /**
     * Takes an Activity, unlike the Context openers, so start() never adds the new-task flag and
     * it stays in the caller's task.
     */
    public static void openGoodsOrderInfo(Activity activity, long goodsId) {
        start(activity, new Intent(activity, GoodsOrderInfoActivity.class)
                .putExtra(GoodsOrderInfoActivity.GOODS_ID_EXTRA, goodsId));
    }

    public static void openOrderPay(Context context, long tradeId, int tradeType) {
        start(context, new Intent(context, OrderPayActivity.class)
                .putExtra(OrderPayActivity.ARG_TRADE_ID, tradeId)
                .putExtra(OrderPayActivity.ARG_TRADE_TYPE, tradeType));
    }

    public static void openShareAfterBuy(Context context, String content, String imageUrl) {
        start(context, new Intent(context, GuideShareAfterBuyActivity.class)
                .putExtra(GuideShareAfterBuyActivity.CONTENT_EXTRA, content)
                .putExtra(GuideShareAfterBuyActivity.IMAGE_URL_EXTRA, imageUrl));
    }

    public static void openNoLoveGuide(Activity activity) {
        // HOW_GET_EXTRA is always true from here.
        start(activity, new Intent(activity, GuideNoLoveActivity.class)
                .putExtra(GuideNoLoveActivity.HOW_GET_EXTRA, true));
    }

    public static void openPublish(Activity activity, long goodsId) {
        start(activity, new Intent(activity, PublishActivity.class)
                .putExtra(PublishActivity.EXTRA_GOODS_ID, goodsId));
    }

    public static void openCommunity(Activity activity, String city, String district, String type,
            int communityId) {
        start(activity, new Intent(activity, CommunityActivity.class)
                .putExtra(CommunityActivity.EXTRA_CITY, city)
                .putExtra(CommunityActivity.EXTRA_DISTRICT, district)
                .putExtra(CommunityActivity.EXTRA_TYPE, type)
                .putExtra(CommunityActivity.EXTRA_COMMUNITY_ID, String.valueOf(communityId)));
    }

    public static void openUserCenter(Context context, long userId) {
        start(context, new Intent(context, UserCenterActivity.class)
                .putExtra(UserCenterActivity.USER_ID, userId));
    }

    public static void openRankingRecord(Activity activity, long userId, String userName) {
        start(activity, new Intent(activity, RankingRecordActivity.class)
                .putExtra(RankingRecordActivity.EXTRA_USER_ID, userId)
                .putExtra(RankingRecordActivity.EXTRA_USER_NAME, userName));
    }

    /**
     * The donate screens all key on a long donateId; the detail opener takes any Context, the
     * list, pay and goods ones an Activity.
     */
    public static void openDonateDetail(Context context, long donateId) {
        start(context, new Intent(context, DonateDetailActivity.class)
                .putExtra(DonateDetailActivity.EXTRA_DONATE_ID, donateId));
    }

    public static void openDonatePayList(Activity activity, long donateId) {
        start(activity, new Intent(activity, DonatePayListActivity.class)
                .putExtra(DonatePayListActivity.DONATE_ID_EXTRA, donateId));
    }

    public static void openDonateGoodsList(Activity activity, long donateId) {
        start(activity, new Intent(activity, DonateGoodsListActivity.class)
                .putExtra(DonateGoodsListActivity.DONATE_ID_EXTRA, donateId));
    }

    public static void openDonatePay(Activity activity, long donateId) {
        start(activity, new Intent(activity, DonatePayActivity.class)
                .putExtra(DonatePayActivity.DONATE_ID_EXTRA, donateId));
    }

    public static void openDonateGoods(Activity activity, long donateId) {
        start(activity, new Intent(activity, DonateGoodsActivity.class)
                .putExtra(DonateGoodsActivity.EXTRA_DONATE_ID, donateId));
    }

    public static void openDonateFragment(Context context) {
        // Both fragment pages share FragmentActivity and differ only in the "pageType" string.
        start(context, new Intent(context, FragmentActivity.class).putExtra("pageType", "donate"));
    }

    public static void openActivityFragment(Context context) {
        start(context, new Intent(context, FragmentActivity.class).putExtra("pageType", "activity"));
    }

    /** The ticket check of the event with this id. */
    public static void openCheckTicket(Context context, int activityId) {
        start(context, new Intent(context, CheckTicketActivity.class)
                .putExtra(CheckTicketActivity.EXTRA_ACTIVITY_ID, activityId));
    }

    public static void openCity(Activity activity, int requestCode, int pageType) {
        // pageType rides along as an int; the chosen city comes back to the caller under
        // requestCode.
        activity.startActivityForResult(new Intent(activity, CityActivity.class)
                .putExtra(CityActivity.EXTRA_PAGE_TYPE, pageType), requestCode);
    }

    public static void openImageWatcher(Context context, ArrayList<String> images, int position) {
        // VALUE_NO here and VALUE_OK in the result variant set the watcher's mode; the images list
        // and position go the same way in both.
        start(context, imageWatcher(context, images, position, ImageWatcherActivity.VALUE_NO));
    }

    public static void openImageWatcherForResult(Activity activity, ArrayList<String> images,
            int position, int requestCode) {
        activity.startActivityForResult(
                imageWatcher(activity, images, position, ImageWatcherActivity.VALUE_OK), requestCode);
    }

    public static void openAlbumSingle(Activity activity, int requestCode) {
        // Single mode sets only EXTRA_SINGLE; multi mode instead passes the already selected list
        // in EXTRA_DATA_LIST.
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class)
                .putExtra(AlbumActivity.EXTRA_SINGLE, true), requestCode);
    }

    public static void openAlbumMulti(Activity activity, ArrayList<String> selected, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AlbumActivity.class)
                .putStringArrayListExtra(AlbumActivity.EXTRA_DATA_LIST, selected), requestCode);
    }

    public static void openExpressSelector(Activity activity, String current, int requestCode) {
        // Express and sex choices share SelectorActivity, told apart only by the pageType string.
        openSelector(activity, "express", current, requestCode);
    }

    public static void openSexSelector(Activity activity, String current, int requestCode) {
        openSelector(activity, "sex", current, requestCode);
    }

    public static void openLoveNumEdit(Activity activity, String current, int requestCode) {
        // openLoveNumEdit and openNameEdit share EditActivity, told apart only by the pageType
        // string.
        openEdit(activity, "loveNum", current, requestCode);
    }

    public static void openNameEdit(Activity activity, String current, int requestCode) {
        openEdit(activity, "name", current, requestCode);
    }

    private static void openSelector(Activity activity, String pageType, String current, int requestCode) {
        // Both private openers send a pageType string plus the current value, under EXTRA_DEFAULT
        // here and EXTRA_CONTENT in openEdit, always for a result.
        activity.startActivityForResult(new Intent(activity, SelectorActivity.class)
                .putExtra(SelectorActivity.EXTRA_PAGE_TYPE, pageType)
                .putExtra(SelectorActivity.EXTRA_DEFAULT, current), requestCode);
    }

    private static void openEdit(Activity activity, String pageType, String current, int requestCode) {
        activity.startActivityForResult(new Intent(activity, EditActivity.class)
                .putExtra(EditActivity.EXTRA_PAGE_TYPE, pageType)
                .putExtra(EditActivity.EXTRA_CONTENT, current), requestCode);
    }

    private static Intent goodsDetail(Context context, long goodsId) {
        // Shared by the plain and notification paths, so both carry the same id extra.
        return new Intent(context, GoodsDetailActivity.class).putExtra(GoodsDetailActivity.EXTRA_GOODS_ID, goodsId);
    }

    private static Intent orderDetail(Context context, long orderId) {
        return new Intent(context, OrderDetailActivity.class).putExtra(OrderDetailActivity.ORDER_ID_KEY, orderId);
    }

    private static Intent imageWatcher(Context context, ArrayList<String> images, int position, String mode) {
        // Both watcher openers go through here, so they differ only in mode and in how they are
        // started.
        return new Intent(context, ImageWatcherActivity.class)
                .putStringArrayListExtra(ImageWatcherActivity.EXTRA_IMAGE_ARRAY, images)
                .putExtra(ImageWatcherActivity.EXTRA_PAGE_POSITION, position)
                .putExtra(ImageWatcherActivity.EXTRA_INTENT, mode);
    }

    private static void startOverMain(Context context, Intent intent) {
        // NEW_TASK lets a non-Activity context start it, and CLEAR_TOP removes screens above an
        // existing main screen in that task.
        Intent main = new Intent(context, MainFragmentActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // startActivities stacks the array in order, so the target shows on top and back returns
        // to the main screen.
        context.startActivities(new Intent[] {main, intent});
    }

    /** Starts a screen; from a context that is no activity (the application, a receiver) in a new task. */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context without this flag throws, since
            // there is no task to join.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
