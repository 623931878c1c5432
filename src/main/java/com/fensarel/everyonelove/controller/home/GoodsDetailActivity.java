/*
 * Shows one goods item: a header with a square image banner, the owner, location, text and price,
 * above a pull-to-refresh list of comments. Below the list is a bottom bar that switches among
 * buy, comment and owner modes. initData reads the goods id from the intent and starts both the
 * detail request and the first comment page; the callback classes read and write this activity's
 * private state through the static accessors below. A loaded detail must be stored with
 * setGoodsDetail before showGoodsDetail, because applyMode reads the field and does nothing while
 * it is null. Taps go through onClick to ShopApi requests, navigation, or confirm dialogs whose
 * answers arrive in onDialogResult, and broadcasts about the same goods reload the detail.
 */
package com.fensarel.everyonelove.controller.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import st.widget.AutoScrollViewPager;
import st.widget.circleImageView.CircleImageView;
import st.widget.dialog.SimpleDialogFragment;
import st.widget.pullToRefresh.PullToRefreshListView;
import st.widget.viewPager.CirclePageIndicator;

import unnamed.AppConfig;
import unnamed.BaseListAdapter;
import unnamed.Comment;
import unnamed.CommentAdapter;
import unnamed.CommentItemClickListener;
import unnamed.CommentPostCallback;
import unnamed.CollectCallback;
import unnamed.DateFormatter;
import unnamed.GoodsCommentListCallback;
import unnamed.GoodsDetail;
import unnamed.GoodsDetailCancelCollectCallback;
import unnamed.GoodsDetailPagerAdapter;
import unnamed.GoodsDetailRefreshListener;
import unnamed.GoodsDetailTakeDownCallback;
import unnamed.GoodsDetailTouchListener;
import unnamed.GoodsDetailLoadCallback;
import unnamed.HtmlLinkifier;
import unnamed.TagResourceUtil;
import unnamed.LoadingDrawable;
import unnamed.Navigator;
import unnamed.GoodsDetailPutOnShelfCallback;
import unnamed.ScreenUtils;
import unnamed.ShareHelper;
import unnamed.ShopApi;
import unnamed.ServiceLocator;
import unnamed.SoftInputUtils;
import unnamed.ToastUtil;

public class GoodsDetailActivity extends BaseExitActivity implements View.OnClickListener {

    /**
     * Intent extra keys; EXTRA_GOODS_ID is also the key GoodsStateReceiver reads from broadcast
     * intents.
     */
    public static final String EXTRA_GOODS_ID = "goodsId";
    public static final String EXTRA_IS_THANKS = "isThanks";

    /**
     * Null until a detail callback stores it; applyMode and several click branches read it.
     */
    private GoodsDetail goodsDetail;
    private long goodsId;

    private PullToRefreshListView listView;

    private ProgressBar progressBar;
    private FragmentPagerAdapter pagerAdapter;
    private CirclePageIndicator pageIndicator;
    private AutoScrollViewPager bannerPager;

    private RelativeLayout communityLayout;
    private TextView cityText;
    private TextView districtText;
    private CircleImageView headImage;
    private TextView nameText;
    private TextView timeText;
    private TextView titleText;
    private TextView contentText;
    private TextView memoText;
    private TextView priceText;
    private TextView commentText;
    private TextView collectText;
    private TextView stockText;
    private Button buyButton;

    private RelativeLayout bottomLayout;
    private LinearLayout buyLayout;
    private LinearLayout commentLayout;
    private EditText commentInput;
    private View touchPanel;

    private BaseListAdapter<Comment> commentAdapter;

    /**
     * Backing list shared with commentAdapter, so filling it through getComments changes what the
     * adapter shows once it is notified.
     */
    private List<Comment> comments = new ArrayList<Comment>();
    /**
     * Banner URLs, cleared and refilled on each bind; the same list object is exposed through
     * getImageUrls.
     */
    private ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * One-based page number of the latest comment request.
     */
    private int pageNumber = 1;

    /**
     * Request codes that tie each confirm dialog built in onClick to its branch in onDialogResult.
     */
    private static final int REQUEST_DOWN_SHELF = 100;
    private static final int REQUEST_UP_SHELF = 101;

    /**
     * Zero means the next comment is not a reply.
     */
    private long replyUserId = 0;
    private Comment selectedComment;  // 回复谁的评论, 回复评论, 用

    /**
     * Set when bindGoodsDetail finds the viewer owns the goods; it makes updateBottomBar pick mode
     * 3 over mode 1 and turns the collect view into an edit action.
     */
    private boolean isOwner = false;

    /**
     * When true, a sent comment is addressed to the author of selectedComment.
     */
    private boolean isReplyMode = false;
    /**
     * Null until the share board is opened; kept so onActivityResult can forward login results to
     * its handler.
     */
    private UMSocialService shareService;

    private boolean isThanks = false;  // 是否为答谢而进入,是则直接显示留言框

    // 供外部监听器和回调类访问
    public static BaseListAdapter<Comment> getCommentAdapter(GoodsDetailActivity activity) {
        return activity.commentAdapter;
    }

    public static EditText getCommentInput(GoodsDetailActivity activity) {
        return activity.commentInput;
    }

    public static LinearLayout getCommentLayout(GoodsDetailActivity activity) {
        return activity.commentLayout;
    }

    public static List<Comment> getComments(GoodsDetailActivity activity) {
        return activity.comments;
    }

    public static GoodsDetail getGoodsDetail(GoodsDetailActivity activity) {
        return activity.goodsDetail;
    }

    /**
     * Stores the field that applyMode and the click handlers read; bindGoodsDetail itself works
     * from its argument.
     */
    public static void setGoodsDetail(GoodsDetailActivity activity, GoodsDetail goodsDetail) {
        activity.goodsDetail = goodsDetail;
    }

    public static void showGoodsDetail(GoodsDetailActivity activity, GoodsDetail goodsDetail) {
        activity.bindGoodsDetail(goodsDetail);
    }

    public static long getGoodsId(GoodsDetailActivity activity) {
        return activity.goodsId;
    }

    public static ArrayList<String> getImageUrls(GoodsDetailActivity activity) {
        return activity.imageUrls;
    }

    public static PullToRefreshListView getListView(GoodsDetailActivity activity) {
        return activity.listView;
    }

    public static ProgressBar getProgressBar(GoodsDetailActivity activity) {
        return activity.progressBar;
    }

    public static long getReplyUserId(GoodsDetailActivity activity) {
        return activity.replyUserId;
    }

    public static void setReplyUserId(GoodsDetailActivity activity, long replyUserId) {
        activity.replyUserId = replyUserId;
    }

    public static Comment getSelectedComment(GoodsDetailActivity activity) {
        return activity.selectedComment;
    }

    public static void setSelectedComment(GoodsDetailActivity activity, Comment comment) {
        activity.selectedComment = comment;
    }

    public static void setReplyMode(GoodsDetailActivity activity, boolean isReplyMode) {
        activity.isReplyMode = isReplyMode;
    }

    public static void setMode(GoodsDetailActivity activity, int mode) {
        activity.applyMode(mode);
    }

    /**
     * Returns the bottom bar to owner or buy mode, choosing by isOwner.
     */
    public static void refreshBottomBar(GoodsDetailActivity activity) {
        activity.updateBottomBar();
    }

    /**
     * True restarts at page 1; false requests the page after the last one.
     */
    public static void loadComments(GoodsDetailActivity activity, boolean isRefresh) {
        activity.loadComments(isRefresh);
    }

    public static void updateCollectButtonFor(GoodsDetailActivity activity, boolean isCollect) {
        activity.updateCollectButton(isCollect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initView() {
        // Every listed id is handled in onClick; tv_comment, tv_collect and tv_stock change
        // meaning with the current mode.
        bindClickIds(new int[]{R.id.btn_back, R.id.btn_comment,
                R.id.btn_buy, R.id.btn_comment_sure,
                R.id.img_share, R.id.tv_comment, R.id.tv_collect, R.id.tv_stock});

        progressBar = findView(R.id.progress);
        progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(this).setInterpolator(new DecelerateInterpolator()).setReversed(false).build());

        listView = findView(R.id.pull_to_refresh_list);

        bottomLayout = findView(R.id.ll_bottom);
        buyLayout = findView(R.id.ll_buy);
        commentLayout = findView(R.id.ll_comment);
        priceText = findView(R.id.tv_price);
        commentText = findView(R.id.tv_comment);
        collectText = findView(R.id.tv_collect);
        stockText = findView(R.id.tv_stock);
        buyButton = findView(R.id.btn_buy);
        commentInput = findView(R.id.et_comment);
        touchPanel = findView(R.id.v_touch_panel);

        // Inflated with no parent because the list view attaches it; its children are looked up
        // through the header, not the activity.
        View header = LayoutInflater.from(this).inflate(R.layout.item_goods_detail, null);
        pageIndicator = findChildView(header, R.id.view_indicator);
        bannerPager = findChildView(header, R.id.view_page);

        communityLayout = findChildView(header, R.id.rl_community);
        cityText = findChildView(header, R.id.tv_city);
        districtText = findChildView(header, R.id.tv_district);
        headImage = findChildView(header, R.id.img_head);
        nameText = findChildView(header, R.id.tv_name);
        timeText = findChildView(header, R.id.tv_time);
        titleText = findChildView(header, R.id.tv_title);
        contentText = findChildView(header, R.id.tv_content);
        memoText = findChildView(header, R.id.tv_memo);

        // These header views route to onClick by their ids as well.
        bindClickViews(new View[]{cityText, districtText, headImage});

        // The header is added before setAdapter, an order that older ListView versions require.
        listView.getRefreshableView().addHeaderView(header);
        listView.setOnRefreshListener(new GoodsDetailRefreshListener(this));
        // The adapter wraps the same comments list object that the callbacks reach through
        // getComments.
        commentAdapter = new CommentAdapter(this, this, comments, R.layout.item_message_detail);

        listView.getRefreshableView().setAdapter(commentAdapter);
        listView.getRefreshableView().setOnItemClickListener(new CommentItemClickListener(this));
        // banner长宽相同
        LinearLayout.LayoutParams pagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.getScreenWidth(this));
        findChildView(header, R.id.rl_pager).setLayoutParams(pagerParams);
        // Pages stay empty until bindGoodsDetail fills imageUrls and notifies this adapter.
        pagerAdapter = new GoodsDetailPagerAdapter(this, getSupportFragmentManager());
        bannerPager.setAdapter(pagerAdapter);
        bannerPager.setInterval(5000);
        bannerPager.setScrollDurationFactor(1);
        pageIndicator.setViewPager(bannerPager);

        // The panel is only visible in comment mode, set in applyMode 2.
        touchPanel.setOnTouchListener(new GoodsDetailTouchListener(this));
    }

    @Override
    protected void initData() {
        // A missing extra gives id 0, which is then sent as is to both requests.
        goodsId = getIntent().getLongExtra(EXTRA_GOODS_ID, 0);
        isThanks = getIntent().getBooleanExtra(EXTRA_IS_THANKS, false);
        // The detail and the first comment page are requested together; neither waits for the
        // other.
        progressBar.setVisibility(View.VISIBLE);

        loadGoodsDetail();
        loadComments(true);
    }

    @Override
    protected void onAfterInit() {
        // Each of these actions is handled the same way: the receiver reloads the detail only when
        // the broadcast's goods id equals this screen's id.
        String actionArray[] = new String[]{"fensarel.everyonelove.order.success",
                "fensarel.everyonelove.edit.success", "fensarel.everyonelove.goods.under"};
        registerActionReceiver(new GoodsStateReceiver(), actionArray);
    }

    private void bindGoodsDetail(GoodsDetail goodsDetail) {

        // actionTitle
        setActionTitle(goodsDetail.goodsName);

        // 详情头部主要内容
        titleText.setText(goodsDetail.goodsName);
        ServiceLocator.getImageLoaderHelper().loadImage(goodsDetail.headImageUrl, headImage);
        nameText.setText(goodsDetail.nickname);
        // Type 1 shows the posting time, the location row and the comment entry, with only a love
        // number as price; every other type shows remaining stock in the time slot and a money
        // price.
        if (goodsDetail.goodsType == 1) {
            timeText.setText(DateFormatter.formatTime(goodsDetail.createTime));
            buyButton.setText("我要了");
            if (!TextUtils.isEmpty(goodsDetail.city)) {
                cityText.setText(goodsDetail.city);
                cityText.setVisibility(View.VISIBLE);
            } else {
                cityText.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goodsDetail.district)) {
                districtText.setText(goodsDetail.district);
                districtText.setVisibility(View.VISIBLE);
            } else {
                districtText.setVisibility(View.GONE);
            }
            // The location row hides only when both city and district are empty; if either is
            // present, just the empty one hides.
            if (TextUtils.isEmpty(goodsDetail.city) && TextUtils.isEmpty(goodsDetail.district)) {
                communityLayout.setVisibility(View.GONE);
            } else {
                communityLayout.setVisibility(View.VISIBLE);
            }
            commentText.setVisibility(View.VISIBLE);
            TagResourceUtil.setLovePrice(priceText, goodsDetail.loveNum, 0);
        } else {
            communityLayout.setVisibility(View.GONE);
            commentText.setVisibility(View.GONE);
            timeText.setText(Html.fromHtml("剩余<font color='red'>" + goodsDetail.stockNum + "</font>件"));
            buyButton.setText("我要购买");
            // Type 3 passes a love number of 0, so only its money price shows.
            TagResourceUtil.setLovePrice(priceText, goodsDetail.goodsType == 3 ? 0 : goodsDetail.loveNum, goodsDetail.price);
        }

        // 类型3的商品显示捐献说明
        if (goodsDetail.goodsType == 3) {
            memoText.setVisibility(View.VISIBLE);
            memoText.setText("");
            // The whole placeholder word is covered by an image span, so the mark icon appears in
            // its place.
            SpannableString spannableString = new SpannableString("备注");
            Drawable drawable = getResources().getDrawable(R.drawable.goods_detail_mark);
            // An ImageSpan draws its drawable within these bounds; the intrinsic size keeps the
            // icon at its natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(drawable);
            spannableString.setSpan(span, 0, "备注".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            memoText.append(spannableString);
            // The money amount is five times the love number: loveNum 2 gives ¥10 and 2 hearts.
            memoText.append(Html.fromHtml("每购买1件该商品，其中<font color='red'>¥" + goodsDetail.loveNum * 5 + "</font>" +
                    "将由用户随机捐献出去，并由平台奖励用户<font color='red'>" + goodsDetail.loveNum + "</font>颗爱心"));
            // LinkMovementMethod makes links in this text respond to taps.
            memoText.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            memoText.setVisibility(View.GONE);
        }

        // A memo equal to the text "null" is treated as empty and replaced by the placeholder.
        contentText.setText(TextUtils.isEmpty(goodsDetail.memo) || goodsDetail.memo.equals("null") ? "没有宝贝描述哦！^_^" : goodsDetail.memo);
        HtmlLinkifier.linkifyMentions(contentText);


        // 轮播图片
        imageUrls.clear();
        imageUrls.addAll(goodsDetail.imageList);
        // The adapter is notified after the list is refilled, so the pages match the new URLs
        // before auto scrolling starts.
        pagerAdapter.notifyDataSetChanged();
        bannerPager.startAutoScroll();

        // 判断是否是自己,确定显示编辑还是购买
        if (String.valueOf(goodsDetail.userId).equals(App.userId)) {
            isOwner = true;
            applyMode(3);
        } else if (isThanks) {
            // 如果是答谢进来的,并且不是自己的宝贝,则修改提示文字,并浮出软键盘
            commentInput.setHint("感谢一下宝贝主人");
            // Mode 2 shows the comment box and raises the keyboard at once.
            applyMode(2);
        } else {
            applyMode(1);
        }
        // Owners skip this because mode 3 has already turned the collect view into an edit button.
        if (!isOwner) {
            updateCollectButton(goodsDetail.isCollect);
        }

    }

    private void loadGoodsDetail() {
        ShopApi.getGoodsDetail(goodsId, new GoodsDetailLoadCallback(this));
    }

    private void updateCollectButton(boolean isCollect) {
        // 收藏按钮
        int resId;
        if (isCollect) {
            resId = R.drawable.collection_pressed;
            collectText.setText("已收藏");
        } else {
            resId = R.drawable.collection_press;
            collectText.setText("收藏");
        }
        setCompoundIcon(collectText, resId);
    }

    private void setCompoundIcon(TextView textView, int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here to its
        // minimum size; the icon sits above the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    private void loadComments(boolean isRefresh) {
        // The page changes before the request; for example, after pages 1 and 2 a non-refresh call
        // asks for page 3, and a refresh goes back to 1.
        if (isRefresh) {
            pageNumber = 1;
        } else {
            pageNumber++;
        }

        ShopApi.getGoodsComments(this.goodsId, pageNumber, new GoodsCommentListCallback(this, isRefresh));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.img_share:
                // The share link appends the goods id to the configured base URL; the title and
                // image fall back to empty strings before the detail loads.
                final String shareUrl = AppConfig.goodsDetailUrl + goodsId;
                final String goodsName = goodsDetail == null ? "" : goodsDetail.goodsName;
                String imageUrl = goodsDetail == null ? "" : goodsDetail.imageUrl;
                shareService = ShareHelper.openShareBoard(this, imageUrl, "加入乐助会，用爱连接你我！", goodsName, shareUrl);
                break;
            case R.id.img_head:
                // The owner's page opens only once the detail, which names the owner, has arrived.
                if (Navigator.checkLoggedIn(this) && goodsDetail != null)
                    Navigator.openUserCenter(this, goodsDetail.userId);
                break;
            case R.id.btn_buy:
                if (Navigator.checkLoggedIn(this))
                    Navigator.openGoodsOrderInfo(this, goodsId);
                break;
            case R.id.btn_comment_sure:
                String comment = commentInput.getText().toString();
                // Checks run in the order empty, too short, too long; each failure shows a toast
                // and returns without posting, so only lengths from 2 to 200 chars inclusive are
                // sent.
                if (TextUtils.isEmpty(comment)) {
                    ToastUtil.show("内容不能为空");
                    return;
                }
                if (comment.length() < 2) {
                    ToastUtil.show("留言长度不能小于2");
                    return;
                }
                if (comment.length() > 200) {
                    ToastUtil.show("留言长度不能大于200");
                    return;
                }
                // Reply mode addresses selectedComment's author; otherwise id 0 and a null
                // nickname make sendComment leave out the reply fields.
                if (isReplyMode) {
                    sendComment(comment, selectedComment.userId, selectedComment.nickname);
                } else {
                    sendComment(comment, 0, null);
                }
                break;
            case R.id.tv_comment:
                // Entering plain comment mode clears the reply state and the old text, and
                // restores the default hint.
                if (Navigator.checkLoggedIn(this)) {
                    isReplyMode = false;
                    commentInput.setText("");
                    commentInput.setHint("留言");
                    applyMode(2);
                }
                break;
            case R.id.tv_collect:
                if (Navigator.checkLoggedIn(this)) {
                    // The same view acts as edit for the owner and as the collect toggle for
                    // everyone else.
                    if (isOwner) {
                        Navigator.openPublish(this, goodsDetail.goodsId);
                    } else {
                        toggleCollect();
                    }
                }
                break;
            case R.id.tv_city:
                Navigator.openCommunity(this, goodsDetail.city, "", "city", 0);
                break;
            case R.id.tv_district:
                Navigator.openCommunity(this, goodsDetail.city, goodsDetail.district, "district", 0);
                break;
            case R.id.tv_stock:
                // Status 1 offers taking the goods down and status 9 offers putting it up; any
                // other status shows no dialog. The chosen dialog's request code comes back in
                // onDialogResult.
                if (goodsDetail.status == 1) {
                    SimpleDialogFragment
                            .createBuilder(this, getSupportFragmentManager())
                            .setTitle("下架")
                            .setMessage("你要下架此宝贝吗？")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .setRequestCode(REQUEST_DOWN_SHELF)
                            .show();
                } else if (goodsDetail.status == 9) {
                    SimpleDialogFragment
                            .createBuilder(this, getSupportFragmentManager())
                            .setTitle("上架")
                            .setMessage("你要上架此宝贝吗？")
                            .setPositiveButtonText("确定")
                            .setNegativeButtonText("取消")
                            .setRequestCode(REQUEST_UP_SHELF)
                            .show();
                }

                break;
        }
    }

    private void putOnShelf() {
        ShopApi.putGoodsOnShelf(goodsId, new GoodsDetailPutOnShelfCallback(this));
    }

    private void toggleCollect() {
        // The branch follows the current isCollect: collecting sends the id, name, type, image and
        // creation time, while cancelling sends only the id.
        if (!goodsDetail.isCollect) {
            // 未收藏则收藏
            Map<String, Object> data = new HashMap<>();
            data.put("GoodsID", goodsDetail.goodsId);
            data.put("GoodsName", goodsDetail.goodsName);
            data.put("GoodsType", goodsDetail.goodsType);
            data.put("ImageUrl", goodsDetail.imageUrl);
            data.put("GoodsCreateTime", goodsDetail.createTime);
            ShopApi.collectGoods(data, new CollectCallback(this));
        } else {
            // 已收藏则取消收藏
            ShopApi.cancelCollectGoods(goodsDetail.goodsId, new GoodsDetailCancelCollectCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to the share service's sign-on handler for this request code, if one
        // is registered; before any share, nothing is forwarded.
        if (shareService != null) {
            UMSsoHandler ssoHandler = shareService.getConfig()
                    .getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onDialogResult(int requestCode, Bundle arguments) {
        // Codes match the two dialogs built in onClick; other codes are ignored.
        if (requestCode == REQUEST_DOWN_SHELF) {
            ShopApi.takeGoodsOffShelf(goodsId, new GoodsDetailTakeDownCallback(this));
        } else if (requestCode == REQUEST_UP_SHELF) {
            putOnShelf();
        }
    }


    /**
     * 提交评论内容
     *
     * @param comment         评论内容
     * @param replyUserId     回复的评论人ID
     * @param replyNickname   回复的评论人姓名
     */
    private void sendComment(String comment, long replyUserId, String replyNickname) {
        Map<String, Object> data = new HashMap<>();
        data.put("GoodsID", goodsId);
        data.put("Content", comment);
        // Reply fields are added only when the id is nonzero and the nickname is non-null.
        if (replyUserId != 0 && replyNickname != null) {
            data.put("ReplyUserID", replyUserId);
            data.put("ReplyNickname", replyNickname);
        }

        ShopApi.postGoodsComment(data, new CommentPostCallback(this));
        // The bottom bar goes back to owner or buy mode as soon as the request is sent, without
        // waiting for its result.
        updateBottomBar();
    }

    /**
     * 设置用户模式
     *
     * @param mode 1 购买模式, 2 评论模式, 3 自己模式
     */
    private void applyMode(int mode) {
        if (goodsDetail == null) return;
        // 底部全部隐藏
        buyLayout.setVisibility(View.GONE);
        commentLayout.setVisibility(View.GONE);
        touchPanel.setVisibility(View.GONE);
        stockText.setVisibility(View.GONE);

        if (mode == 1) {  // 购买模式
            buyLayout.setVisibility(View.VISIBLE);
            // The buy button shows only for status 1; for example, a status 9 item shows the
            // collect entry but no buy button.
            if (goodsDetail.status == 1) {
                buyButton.setVisibility(View.VISIBLE);
            } else {
                buyButton.setVisibility(View.GONE);
            }
            if (goodsDetail.isCollect) {
                collectText.setText("已收藏");
                setCompoundIcon(collectText, R.drawable.collection_pressed);
            } else {
                collectText.setText("收藏");
                setCompoundIcon(collectText, R.drawable.collection_press);
            }
            SoftInputUtils.hideSoftInput(this);
        } else if (mode == 2) {  // 评论模式
            touchPanel.setVisibility(View.VISIBLE);
            commentLayout.setVisibility(View.VISIBLE);
            if (goodsDetail.isCollect) {
                collectText.setText("已收藏");
                setCompoundIcon(collectText, R.drawable.collection_pressed);
            } else {
                collectText.setText("收藏");
                setCompoundIcon(collectText, R.drawable.collection_press);
            }
            SoftInputUtils.showSoftInput(this, commentInput);
        } else if (mode == 3 && goodsDetail.status != 2 && goodsDetail.status != 3) {  // 自己模式
            buyButton.setVisibility(View.GONE);
            // Types 8 and 9 lose the comment entry in owner mode.
            if (goodsDetail.goodsType == 8 || goodsDetail.goodsType == 9) {
                commentText.setVisibility(View.GONE);
            }
            // The stock label follows the same status split as the tv_stock dialog: 9 offers
            // putting up, and any other status offers taking down.
            if (goodsDetail.status == 9) {
                stockText.setText("上架");
                setCompoundIcon(stockText, R.drawable.goods_up);
            } else {
                stockText.setText("下架");
                setCompoundIcon(stockText, R.drawable.goods_trash);
            }

            collectText.setText("编辑");
            setCompoundIcon(collectText, R.drawable.goods_edit);

            collectText.setVisibility(View.VISIBLE);
            stockText.setVisibility(View.VISIBLE);
            buyLayout.setVisibility(View.VISIBLE);
            SoftInputUtils.hideSoftInput(this);
        } else if (mode == 3 && goodsDetail.status == 3) {  // 自己模式
            SoftInputUtils.hideSoftInput(this);
        }
        // For example, mode 2 leaves buyLayout hidden but commentLayout visible, so the bar stays
        // shown.
        if (buyLayout.getVisibility() == View.GONE && commentLayout.getVisibility() == View.GONE) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新底部
     */
    private void updateBottomBar() {
        // 判断是否是自己,确定显示编辑还是购买
        if (isOwner) {
            // Used after a comment is sent and from outside through refreshBottomBar, so an owner
            // never lands in buy mode.
            applyMode(3);
        } else {
            applyMode(1);
        }
    }

    /**
     * Registered in onAfterInit; its three branches compare the broadcast's goods id with this
     * screen's id and reload the detail on a match.
     */
    class GoodsStateReceiver extends BroadcastReceiver {
        private GoodsStateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("fensarel.everyonelove.order.success")) {
                // 如果是此宝贝,则重新加载
                long goodsId = intent.getLongExtra(EXTRA_GOODS_ID, 0L);
                if (goodsId == GoodsDetailActivity.this.goodsId) {
                    loadGoodsDetail();
                }
            } else if (intent.getAction().equals("fensarel.everyonelove.edit.success")) {
                // 如果是此宝贝,则重新加载
                long goodsId = intent.getLongExtra(EXTRA_GOODS_ID, 0L);
                if (goodsId == GoodsDetailActivity.this.goodsId) {
                    loadGoodsDetail();
                }
            } else if (intent.getAction().equals("fensarel.everyonelove.goods.under")) {
                // 如果是此宝贝,则重新加载
                long goodsId = intent.getLongExtra(EXTRA_GOODS_ID, 0L);
                if (goodsId == GoodsDetailActivity.this.goodsId) {
                    loadGoodsDetail();
                }
            }
        }
    }
}
