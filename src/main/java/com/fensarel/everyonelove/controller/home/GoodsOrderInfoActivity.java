/*
 * Builds and submits an order for one goods item. The goods id from the intent drives a detail
 * request, and the result is bound to the screen. Further requests then fill in the delivery
 * address, the user's usable love count and a donation project. The price panel weighs the love
 * the order needs against the love the user owns; a shortfall, or a type 3 charity item, shows a
 * donation project whose money is added to the real payment. Quantity, address and love end up in
 * the parameters submitOrder sends.
 */
package com.fensarel.everyonelove.controller.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;
import com.fensarel.everyonelove.controller.mine.AddressManageActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.DateFormatter;
import unnamed.DefaultAddressCallback;
import unnamed.DonationDetail;
import unnamed.GoodsDetail;
import unnamed.Navigator;
import unnamed.OrderGoodsDetailCallback;
import unnamed.OrderApi;
import unnamed.OrderAddressCallback;
import unnamed.OrderDonationCallback;
import unnamed.OrderPointsCallback;
import unnamed.OrderSpanClickListener;
import unnamed.OrderSubmitCallback;
import unnamed.RequestApi;
import unnamed.ServiceLocator;
import unnamed.ShopApi;
import unnamed.TagResourceUtil;
import unnamed.ToastUtil;
import unnamed.UserAddress;

public class GoodsOrderInfoActivity extends BaseExitActivity implements View.OnClickListener {
    private ImageView goodsImage;
    private TextView goodsTitleText;
    private TextView goodsTypeText;
    private TextView goodsPriceText;
    private TextView selectNumText;
    private RelativeLayout selectNumLayout;

    private LinearLayout addressLayout;
    private TextView addressTitleText;
    private TextView distributionText;
    private TextView phoneText;
    private TextView provinceCityText;
    private TextView streetText;
    private ImageView editImage;

    private EditText messageEdit;

    private TextView loveNumNoteText;
    private TextView userLoveNumText;

    private LinearLayout donateLayout;
    private TextView donateNoteText;
    private TextView donateMemoText;
    private TextView realPayText;

    /**
     * Intent extra holding the goods id to order; initData reads it with a default of 0 and passes
     * that value on even when the extra is missing.
     */
    public static final String GOODS_ID_EXTRA = "goodsID";
    /**
     * Extra holding an address id, read both from the address picker's result and from the
     * address-deleted broadcast.
     */
    public static final String ID_EXTRA = "id";
    public static final int REQUEST_ADDRESS = 100;

    /**
     * -1 marks that no address is known yet; the submit button refuses to send an order while it
     * stays -1.
     */
    private long addressId = -1;
    private long goodsId;
    private GoodsDetail goodsInfo;
    private int totalLove;//所需爱心数
    private double totalPrice;//所需金额
    private int quantity = 1;//购买的数量
    private int userLoveCount;//用户拥有的爱心数
    /**
     * Set once the random donation has been requested, so later price updates only re-show the
     * donation panel instead of asking for another project.
     */
    private boolean donateShown;
    /**
     * Id of the donation project last bound; it stays 0 until bindDonation runs, and it is sent as
     * DonationID with the order.
     */
    private long donationId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_goods;
    }

    @Override
    protected void initView() {
        setActionTitle("创建订单");
        bindClickIds(new int[]{R.id.imgbtn_action_back, R.id.btn_sure, R.id.ll_address,
                R.id.tv_select_subtract, R.id.tv_select_add, R.id.rl_donate});
        goodsImage = findView(R.id.iv_goods_img);
        goodsTitleText = findView(R.id.tv_goods_title);
        goodsTypeText = findView(R.id.tv_goods_type);
        goodsPriceText = findView(R.id.tv_goods_price);
        selectNumLayout = findView(R.id.rl_select_goods_num);
        selectNumText = findView(R.id.tv_select_num);

        addressLayout = findView(R.id.ll_address);
        addressTitleText = findView(R.id.tv_address_title);
        distributionText = findView(R.id.tv_distribution);
        phoneText = findView(R.id.tv_phone);
        provinceCityText = findView(R.id.tv_province_city);
        streetText = findView(R.id.tv_street);
        editImage = findView(R.id.iv_go_edit);

        messageEdit = findView(R.id.et_message);

        loveNumNoteText = findView(R.id.tv_user_love_num_note);
        userLoveNumText = findView(R.id.tv_user_love_num);

        donateLayout = findView(R.id.ll_donate);
        donateNoteText = findView(R.id.tv_donate_note);
        donateMemoText = findView(R.id.tv_donate_memo);
        realPayText = findView(R.id.tv_real_pay);
    }

    @Override
    protected void initData() {
        goodsId = getIntent().getLongExtra(GOODS_ID_EXTRA, 0);
        loadGoodsDetail();
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        // Watches for the address-deleted action so that a deleted selected address is replaced by
        // the default one; see AddressChangeReceiver.
        registerActionReceiver(new AddressChangeReceiver(), new String[]{"fensarel.everyonelove .address.del"});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_select_subtract:
                changeQuantity(false);
                break;
            case R.id.tv_select_add:
                changeQuantity(true);
                break;
            case R.id.ll_address:
                Navigator.openActivityForResult(this, AddressManageActivity.class, REQUEST_ADDRESS);
                break;
            case R.id.btn_sure:
                // -1 is the marker set at construction; self-pickup goods overwrite it in
                // bindGoodsInfo, so only a delivery order with no address loaded is stopped here.
                if (addressId == -1) {
                    ToastUtil.show("地址有误！");
                    return;
                } else {
                    submitOrder();
                }

                break;
            case R.id.rl_donate:
                Navigator.openDonateDetail(this, donationId);
                break;
            case R.id.imgbtn_action_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an id extra gives 0, and loadAddress treats any id not above 0 as a
        // request for the default address.
        if (requestCode == REQUEST_ADDRESS && resultCode == Activity.RESULT_OK) {
            addressId = data.getLongExtra(ID_EXTRA, 0);
            loadAddress(addressId);
        }
    }

    /**
     * 初始化UI
     */
    private void bindGoodsInfo() {
        // Starts from the unit love and unit price, matching the quantity 1 shown before
        // changeQuantity scales them.
        totalLove = goodsInfo.loveNum;
        totalPrice = goodsInfo.price;
        // Type 3 goods earn love instead of spending it, so they skip the love request and draw
        // the price panel at once; other types need userLoveCount first, which requestLoveInfo
        // asks for.
        if (goodsInfo.goodsType != 3) {
            loveNumNoteText.setText("可用爱心数");
            requestLoveInfo();
        } else {
            loveNumNoteText.setText("可获得爱心数");
            updatePriceView();
        }

        ServiceLocator.getImageLoaderHelper().loadImage(goodsInfo.imageUrl, goodsImage);
        goodsTitleText.setText(goodsInfo.goodsName);
        // Type 3 goods show only the money price, so their love part is passed as 0.
        TagResourceUtil.setLovePrice(goodsPriceText, goodsInfo.goodsType == 3 ? 0 : goodsInfo.loveNum, goodsInfo.price);

        // The quantity picker appears only when more than one unit is in stock; with a single unit
        // the quantity stays at 1.
        if (goodsInfo.stockNum > 1) {
            selectNumLayout.setVisibility(View.VISIBLE);
        } else {
            selectNumLayout.setVisibility(View.GONE);
        }

        //1.免费赠送；2.爱心特供；3.公益商品；4.义拍
        if (goodsInfo.goodsType == 1) {
            goodsTypeText.setText("免费赠送");
        } else if (goodsInfo.goodsType == 2) {
            goodsTypeText.setText("爱心特供");
        } else if (goodsInfo.goodsType == 3) {
            goodsTypeText.setText("公益商品");
        } else if (goodsInfo.goodsType == 4) {
            goodsTypeText.setText("义拍");
        }

        if (goodsInfo.deliveryMode == 1) {//1：送货，其他：自取
            distributionText.setText("快递");
            addressTitleText.setText("收货地址");
            editImage.setVisibility(View.VISIBLE);
            // -1 asks for the user's default address.
            loadAddress(-1);
        } else {
            distributionText.setText("自取");
            addressTitleText.setText("取货地址");
            editImage.setVisibility(View.GONE);
            phoneText.setVisibility(View.GONE);
            provinceCityText.setTextColor(getResources().getColor(R.color.gray_title));
            streetText.setTextColor(getResources().getColor(R.color.gray_title));
            // Pickup goods use the address given by goodsInfo, so the row no longer opens the
            // address manager.
            addressLayout.setClickable(false);
            addressId = goodsInfo.addressId;

            // Types 1 and 2 fetch the pickup address by the id from goodsInfo; other types show
            // fixed on-site text and set addressId to 20000, which also moves it off -1 so
            // submitting is allowed.
            if (goodsInfo.goodsType == 1 || goodsInfo.goodsType == 2) {
                loadAddress(addressId);
            } else {
                addressId = 20000;
                phoneText.setText("");
                provinceCityText.setText("活动现场");
                streetText.setText("");
            }
        }
    }

    /**
     * Fills the real-payment line in one of three cases: a type 3 charity item, an order needing
     * more love than the user owns, or one the user can cover. In these texts each missing love is
     * bought with a ¥5 donation. Example: totalLove 12 and userLoveCount 5 give more = 7, a ¥35
     * donation, 5 love spent and a money total of 35 plus totalPrice.
     */
    private void updatePriceView() {
        int love;
        double total;
        if (goodsInfo.goodsType == 3) {
            // The first call loads a random project and builds the change link, and bindDonation
            // shows the panel when the project arrives; later calls only re-show the panel.
            if (!donateShown) {
                donateShown = true;
                loadRandomDonation();
                setupCharityLink();
            } else {
                donateLayout.setVisibility(View.VISIBLE);
            }
            // For type 3 the donated share is totalLove times 5 yuan, and the love figure shown is
            // the love the user will earn, not the love they own.
            String strDonate = "其中<font color='red'>¥" + totalLove * 5 + "</font> 元" + "将由您捐赠给下面的对象，奖励的爱心数将在您确认收货后兑现";
            Spanned text = Html.fromHtml(strDonate);
            donateNoteText.setText(text);
            love = totalLove;
            total = totalPrice;
            userLoveNumText.setText(String.valueOf(love));
        } else if (totalLove > userLoveCount) {
            if (!donateShown) {
                donateShown = true;
                loadRandomDonation();
                setupCharityLink();
            } else {
                donateLayout.setVisibility(View.VISIBLE);
            }
            int more = totalLove - userLoveCount;

            String strDonate = "爱心数量不足，您可以给下面的慈善项目捐款 <font color='red'>¥" + more * 5 + "</font> " +
                    "来获得 <font color='red'>" + more + "</font> 颗 ";
            Spanned text = Html.fromHtml(strDonate);
            donateNoteText.setText(text);

            // Appends a heart image in place of the word 爱心; the drawable needs bounds, here its
            // intrinsic size, for the ImageSpan to take up space.
            SpannableString ss = new SpannableString("爱心");
            Drawable heart = getResources().getDrawable(R.drawable.home_heart);
            heart.setBounds(0, 0, heart.getIntrinsicWidth(), heart.getIntrinsicHeight());
            ImageSpan span = new ImageSpan(heart);
            ss.setSpan(span, 0, "爱心".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            donateNoteText.append(ss);
            donateNoteText.setMovementMethod(LinkMovementMethod.getInstance());

            // The user spends all the love they own and pays for the rest with money.
            love = userLoveCount;
            total = more * 5 + totalPrice;
        } else {
            // Enough love: the donation panel is hidden even if a project was loaded earlier.
            donateLayout.setVisibility(View.GONE);
            love = totalLove;
            total = totalPrice;
        }
        TagResourceUtil.setLovePrice(realPayText, goodsInfo.goodsType == 3 ? 0 : love, total);
    }

    /**
     * Fills the donation card inside the donation panel from a loaded project and records its id,
     * both for the order and for the detail page opened from rl_donate.
     */
    private void bindDonation(DonationDetail donation) {
        donationId = donation.donationId;
        donateLayout.setVisibility(View.VISIBLE);
        ImageView imageView = findView(R.id.img_cover);
        ServiceLocator.getImageLoaderHelper().loadImage(donation.imageUrl, imageView);
        ((TextView) findView(R.id.tv_title)).setText(donation.donationName);
        findView(R.id.tv_content).setVisibility(View.GONE);
        // The progress bar gets donatePercent times 100 cut to an int, so 0.374 shows as 37; the
        // amounts below are also cut to whole yuan.
        findView(R.id.ll_progress).setVisibility(View.VISIBLE);
        ((ProgressBar) findView(R.id.numberbar)).setProgress((int) (donation.donatePercent * 100.0));
        ((TextView) findView(R.id.tv_money)).setText("¥" + (int) donation.targetAmount);
        ((TextView) findView(R.id.tv_pro_price)).setText("¥" + (int) donation.donateAmount);
        ((TextView) findView(R.id.tv_donate_num)).setText(Html.fromHtml("共<font color=\"red\">" +
                donation.donateTotalNum + "</font>人捐助"));
        ((TextView) findView(R.id.tv_time)).setText(DateFormatter.formatDate(donation.beginDate));
    }

    /**
     * The link range comes from indexOf on the text itself, so the span follows the words 换一个
     * wherever they sit in the sentence.
     */
    private void setupCharityLink() {
        String str = "以上慈善项目为系统随即挑选,您可以选择 换一个 ";
        int start = str.indexOf("换一个");
        int end = start + "换一个".length();
        SpannableString spannableString = new SpannableString(str);
        // 设置点击事件
        spannableString.setSpan(new OrderSpanClickListener(this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置下划线
        spannableString.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文字的颜色
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_txt)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        donateMemoText.setText(spannableString);
        donateMemoText.setMovementMethod(LinkMovementMethod.getInstance()); // 使点击事件生效
    }

    /**
     * Shows an address and takes its id as the one to submit. A line is hidden when any of its
     * parts equals the text "null"; each field is compared with equals, so none may be a null
     * reference.
     */
    private void bindAddress(UserAddress address) {
        addressId = address.addressId;
        if (address.province.equals("null") || address.city.equals("null")
                || address.district.equals("null")) {
            provinceCityText.setVisibility(View.GONE);
        } else {
            provinceCityText.setVisibility(View.VISIBLE);
            provinceCityText.setText(address.province + address.city + address.district);
        }
        if (address.trueName.equals("null") || address.phone.equals("null")) {
            phoneText.setVisibility(View.GONE);
        } else {
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText(address.trueName + " " + address.phone);
        }
        streetText.setText(address.address);
    }

    /**
     * Reads the shown quantity and steps it by one. The new value is kept only if it lies within
     * 1..stockNum and, when buyNumLimit is not 0, does not exceed buyNumLimit; a rejected step
     * changes nothing. Example: stockNum 5, buyNumLimit 2 and a shown value of 2: add gives 3,
     * which is over 2, so it is ignored.
     */
    private void changeQuantity(boolean increase) {
        int newQuantity = Integer.parseInt(selectNumText.getText().toString());
        if (increase) newQuantity++;
        else {
            newQuantity--;
        }
        if (newQuantity < 1 || newQuantity > goodsInfo.stockNum||(goodsInfo.buyNumLimit!=0&&newQuantity>goodsInfo.buyNumLimit)) {
            return;
        }
        // The totals are recomputed as unit values times quantity, not adjusted step by step.
        quantity = newQuantity;
        totalLove = goodsInfo.loveNum * quantity;
        totalPrice = goodsInfo.price * quantity;
        selectNumText.setText(String.valueOf(quantity));
        updatePriceView();
    }

    /**
     * 加载商品的详情
     */
    private void loadGoodsDetail() {
        ShopApi.getGoodsDetail(goodsId, new OrderGoodsDetailCallback(this));
    }

    private void requestLoveInfo() {
        RequestApi.fetchUsableLove(new OrderPointsCallback(this));
    }

    /**
     * 加载收获地址
     */
    private void loadAddress(long addressId) {
        // Any id not above 0, including the -1 marker, requests the default address instead.
        if (addressId > 0) {
            RequestApi.fetchAddress(addressId, new OrderAddressCallback(this));
        } else {
            RequestApi.fetchDefaultAddress(new DefaultAddressCallback(this));
        }
    }

    /**
     * 加载捐赠项目
     */
    private void loadRandomDonation() {
        ShopApi.getRandomDonation(new OrderDonationCallback(this));
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        Map<String, Object> params = new HashMap<>();
        String message = messageEdit.getText().toString().trim();
        params.put("GoodsID", goodsId);
        params.put("AddressID", addressId);
        // DonationID is 0 when no project was bound.
        params.put("DonationID", donationId);
        params.put("Num", quantity);
        // Type 3 orders spend no love. Otherwise LoveNum is the smaller of the needed and the
        // owned love: needing 12 while owning 5 sends 5, and the donation covers the rest.
        if (goodsInfo.goodsType == 3) {
            params.put("LoveNum", 0);
        } else {
            if (totalLove < userLoveCount) {
                params.put("LoveNum", totalLove);
            } else {
                params.put("LoveNum", userLoveCount);
            }
        }

        params.put("Memo", message);

        OrderApi.submitOrder(params, new OrderSubmitCallback(this));
    }

    /**
     * Static accessors for the callbacks in the unnamed package.
     */
    public static long getGoodsId(GoodsOrderInfoActivity activity) {
        return activity.goodsId;
    }

    /**
     * bindGoodsInfo, updatePriceView and submitOrder all read goodsInfo, so it must be set before
     * triggerBindGoods or triggerUpdatePrice runs.
     */
    public static void setGoodsInfo(GoodsOrderInfoActivity activity, GoodsDetail goodsInfo) {
        activity.goodsInfo = goodsInfo;
    }

    public static TextView getPhoneView(GoodsOrderInfoActivity activity) {
        return activity.phoneText;
    }

    public static TextView getProvinceCityView(GoodsOrderInfoActivity activity) {
        return activity.provinceCityText;
    }

    public static TextView getStreetView(GoodsOrderInfoActivity activity) {
        return activity.streetText;
    }

    public static TextView getUserLoveNumView(GoodsOrderInfoActivity activity) {
        return activity.userLoveNumText;
    }

    public static int getUserLoveCount(GoodsOrderInfoActivity activity) {
        return activity.userLoveCount;
    }

    /**
     * updatePriceView and submitOrder compare totalLove with this value; it stays 0 until it is
     * set here.
     */
    public static void setUserLoveCount(GoodsOrderInfoActivity activity, int userLoveCount) {
        activity.userLoveCount = userLoveCount;
    }

    public static void triggerApplyAddress(GoodsOrderInfoActivity activity, UserAddress address) {
        activity.bindAddress(address);
    }

    public static void triggerBindDonation(GoodsOrderInfoActivity activity, DonationDetail donation) {
        activity.bindDonation(donation);
    }

    public static void triggerBindGoods(GoodsOrderInfoActivity activity) {
        activity.bindGoodsInfo();
    }

    public static void triggerLoadRandomDonation(GoodsOrderInfoActivity activity) {
        activity.loadRandomDonation();
    }

    public static void triggerUpdatePrice(GoodsOrderInfoActivity activity) {
        activity.updatePriceView();
    }

    /**
     * If the deleted address id equals the selected one, the default address is loaded in its
     * place. The constructor is private, so only the enclosing activity creates this receiver.
     */
    class AddressChangeReceiver extends BroadcastReceiver {
        private AddressChangeReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("fensarel.everyonelove .address.del")) {
                if (intent.getLongExtra(ID_EXTRA, 0) == addressId) {
                    loadAddress(-1);
                }
            }
        }
    }
}
