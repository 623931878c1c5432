/*
 * Shows one order's details and lets the user act on it. initData reads the order id from the
 * launching intent and calls OrderApi through OrderDetailLoadTask. bindOrder fills the views from
 * the loaded OrderDetail and copies its status and delivery type into fields, which
 * updateStatusButtons then reads to label the state and show the action buttons. Button listeners
 * and dialogs built with this activity report back through onDialogResult, which sends the
 * matching confirm, delete, ship or close request. A payment-success broadcast for this order id
 * reloads the order.
 */
package com.fensarel.everyonelove.controller.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import st.widget.dialog.BaseDialogFragment;

import unnamed.CloseOrderDetailTask;
import unnamed.DeleteOrderDetailTask;
import unnamed.ConfirmReceiptTask;
import unnamed.OrderDetailThankListener;
import unnamed.DeliverOrderDetailTask;
import unnamed.HtmlLinkifier;
import unnamed.TagResourceUtil;
import unnamed.LoadingDrawable;
import unnamed.Navigator;
import unnamed.OrderApi;
import unnamed.OrderDetail;
import unnamed.OrderDetailActionListener;
import unnamed.OrderDetailDeleteListener;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailSendDialog;
import unnamed.RefundDialog;
import unnamed.OrderDetailCloseReasonValidator;
import unnamed.ServiceLocator;
import unnamed.ToastUtil;

/**
 * The action buttons use their own listener objects, so the activity's onClick handles only the
 * back button and the header row.
 */
public class OrderDetailActivity extends BaseExitActivity implements View.OnClickListener {

    /**
     * Intent extra holding the order id; if the extra is missing, orderId stays 0 and that id is
     * requested.
     */
    public static final String ORDER_ID_KEY = "order_id";

    private TextView titleText;
    private ImageView headerImage;
    private TextView feeText;
    private TextView nameText;
    private TextView addressText;
    private TextView addressNameText;
    private TextView sellerText;
    private TextView orderIdText;
    private TextView numberText;
    private TextView timeText;

    private Button cancelButton;
    private Button payButton;
    private Button thankButton;
    private TextView stateText;
    private TextView goodsNumText;
    private TextView messageText;
    private TextView closeReasonText;

    private LinearLayout addressInfoLayout;//未付, 关闭是不显示
    private LinearLayout expressLayout;
    private LinearLayout addressLayout;
    private LinearLayout tradeNumberLayout;
    private TextView expressCompanyText;//快递公司
    private TextView expressNoText;//快递id
    private TextView expressModeText;
    private LinearLayout closeReasonLayout;
    private LinearLayout expressModeLayout;
    private LinearLayout receiverLayout;
    private TextView receiverText;
    private ProgressBar progressBar;

    /**
     * Single check used by RefundDialog on typed text; showCloseDialog supplies
     * OrderDetailCloseReasonValidator for the close reason.
     */
    public interface InputValidator {
        boolean validate(String input);
    }

    /**
     * Codes that dialogs pass back to onDialogResult, where each one picks a branch, so the values
     * must stay distinct; REQUEST_REFUND is the code the close-order dialog uses.
     */
    private static final int REQUEST_DELETE_ORDER = 100;
    private static final int REQUEST_CONFIRM_RECEIPT = 101;
    private static final int REQUEST_SHIP_WITH_EXPRESS = 102;
    private static final int REQUEST_REFUND = 103;
    private static final int REQUEST_SHIP_DEFAULT = 104;

    /**
     * Defaults hold until bindOrder: status -1 matches no case in updateStatusButtons, and
     * delivery type -1 never takes the pickup (2) branches.
     */
    private long orderId = 0;
    private int orderStatus = -1;
    private int deliveryType = -1;
    private long goodsId = 0;
    private double totalAmount = 0;

    /**
     * Stays null until something outside this class sets it through setOrder; bindOrder rejects a
     * null order, and isOwner and status case 9 read it without a check.
     */
    private OrderDetail order;

    /**
     * Reacts only to the pay-success action, and only when the broadcast's tradeId matches this
     * screen's orderId; a missing extra reads as 0.
     */
    class PaymentSuccessReceiver extends BroadcastReceiver {
        private PaymentSuccessReceiver() {}

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("fensarel.everyonelove.pay.success")) {
                long outTradeNo = intent.getLongExtra("tradeId", 0);
                if (getOrderId(OrderDetailActivity.this) == outTradeNo) {
                    // Starts a reload, then opens the share screen with the name and image of the
                    // order object currently held.
                    loadOrder();
                    Navigator.openShareAfterBuy(context, getOrder(OrderDetailActivity.this).goodsName,
                            getOrder(OrderDetailActivity.this).imageUrl);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        // Sends clicks on the back button and header row to onClick below.
        bindClickIds(new int[]{R.id.imgbtn_action_back, R.id.ll_header});
        setActionTitle("订单详情页");

        progressBar = findView(R.id.progress);
        // Gives the spinner a custom indeterminate drawable and keeps it hidden until initData
        // starts the first load.
        progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(this).setInterpolator(new DecelerateInterpolator()).setReversed(false).build());
        progressBar.setVisibility(View.GONE);

        headerImage = findView(R.id.header_img);
        titleText = findView(R.id.tv_title);
        feeText = findView(R.id.tv_fee);
        nameText = findView(R.id.tv_name);
        addressText = findView(R.id.tv_address);
        addressNameText = findView(R.id.tv_addressName);
        sellerText = findView(R.id.tv_seller);
        orderIdText = findView(R.id.tv_orderId);
        numberText = findView(R.id.tv_number);
        timeText = findView(R.id.tv_time);
        cancelButton = findView(R.id.btn_cancel);
        payButton = findView(R.id.btn_pay);
        thankButton = findView(R.id.btn_thank);
        stateText = findView(R.id.tv_state);
        goodsNumText = findView(R.id.tv_goods_num);
        messageText = findView(R.id.tv_message);
        closeReasonText = findView(R.id.tv_closereason);
        addressInfoLayout = findView(R.id.ll_addressinfo);
        expressLayout = findView(R.id.ll_express);
        addressLayout = findView(R.id.ll_address);
        tradeNumberLayout = findView(R.id.ll_tradenumber);
        expressCompanyText = findView(R.id.tv_express_company);
        expressNoText = findView(R.id.tv_express_no);
        expressModeText = findView(R.id.tv_express_mode);
        closeReasonLayout = findView(R.id.ll_close_reason);
        expressModeLayout = findView(R.id.ll_express_mode);
        receiverLayout = findView(R.id.ll_receiver);
        receiverText = findView(R.id.tv_receiver);

        // Each listener receives this activity and works through the public static accessors at
        // the bottom of the class.
        cancelButton.setOnClickListener(new OrderDetailDeleteListener(this));
        payButton.setOnClickListener(new OrderDetailActionListener(this));
        thankButton.setOnClickListener(new OrderDetailThankListener(this));
    }

    @Override
    protected void initData(){
        orderId = getIntent().getLongExtra(ORDER_ID_KEY, 0);
        // The spinner is shown before the request; this class never hides it, but getProgressBar
        // exposes it to other classes.
        progressBar.setVisibility(View.VISIBLE);
        loadOrder();
    }

    @Override
    protected void onAfterInit() {
        // Filters on the same action string that onReceive checks.
        registerActionReceiver(new PaymentSuccessReceiver(), new String[]{"fensarel.everyonelove.pay.success"});
        super.onAfterInit();
    }

    private void bindOrder() {

        // A null order or a goodsId below 1 shows a "order does not exist" toast and closes the
        // screen before any view is touched.
        if(order == null || order.goodsId < 1){
            ToastUtil.show("订单不存在！");
            finish();
            return;
        }

        goodsId = order.goodsId;

        ServiceLocator.getImageLoaderHelper().loadImage(order.imageUrl, headerImage);
        titleText.setText(order.goodsName);

        totalAmount = order.amount;


        // Absent values arrive as the literal text "null", so optional fields are compared with
        // that string before display; the name and phone line also gets tappable phone links.
        if(!order.receiverName.equals("null") && !order.receiverPhone.equals("null")){
            nameText.setText(order.receiverName + " " + order.receiverPhone);
            HtmlLinkifier.linkifyPhones(nameText);
        }

        if(!order.sellerName.equals("null")){
            sellerText.setText(order.sellerName);
        }
        // Goods type 3 passes 0 as the love count, so only the amount affects the price display.
        TagResourceUtil.setLovePrice(feeText, (order.goodsType == 3) ? 0 : order.loveNum, order.amount);

        // For self-pickup orders, the address row is relabelled as a pickup address and the
        // express row is hidden in favour of a "self-pickup" mode row. The receiver row appears,
        // labelled as a contact phone, only in status 2 or 9. Other delivery types always show the
        // receiver row and set the address without the "null" check.
        if (order.deliveryType == 2)// 自取
        {
            if (order.status == 2 || order.status == 9)
            {
                receiverText.setText("联系电话");
                receiverLayout.setVisibility(View.VISIBLE);
            }

            addressLayout.setVisibility(View.VISIBLE);
            addressNameText.setText("取货地址");
            if(!order.receiveAddress.equals("null")){
                addressText.setText(order.receiveAddress);
            }

            expressLayout.setVisibility(View.GONE);
            expressModeLayout.setVisibility(View.VISIBLE);
            expressModeText.setText("自取");
        } else {
            expressModeLayout.setVisibility(View.GONE);
            receiverLayout.setVisibility(View.VISIBLE);
            addressLayout.setVisibility(View.VISIBLE);
            addressText.setText(order.receiveAddress);
        }
        goodsNumText.setText(String.valueOf(order.goodsQuantity));

        // An empty memo or the text "null" displays as "none".
        if (TextUtils.isEmpty(order.orderMemo) || order.orderMemo.equals("null")) {
            messageText.setText("无");
        }
        else {
            messageText.setText(order.orderMemo);
        }

        // Unpaid (0) and closed (10) orders hide the address block; every other status shows it.
        if (order.status == 0 || order.status == 10)
            addressInfoLayout.setVisibility(View.GONE);
        else
            addressInfoLayout.setVisibility(View.VISIBLE);

        orderIdText.setText(String.valueOf(order.orderId));
        // This method only ever makes the trade-number, express and close-reason rows visible, so
        // a row shown by an earlier bind stays shown after a reload.
        if (!TextUtils.isEmpty(order.tradeOrderId) && !order.tradeOrderId.equals("null"))
        {
            tradeNumberLayout.setVisibility(View.VISIBLE);
            numberText.setText(order.tradeOrderId);
        }
        // Express company and number appear only for shipped or finished orders (2 or 9) that are
        // not self-pickup.
        if ((order.status == 2 || order.status == 9) && order.deliveryType != 2)
        {
            expressLayout.setVisibility(View.VISIBLE);
            expressCompanyText.setText(order.expressCompany);  //快递公司
            expressNoText.setText(order.expressNo);
        }

        timeText.setText(order.createTime);
        if (!TextUtils.isEmpty(order.cancelReason) && !order.cancelReason.equals("null"))
        {
            closeReasonLayout.setVisibility(View.VISIBLE);
            closeReasonText.setText(order.cancelReason);
        }

        // These fields must be set before updateStatusButtons, which reads them rather than the
        // order.
        orderStatus = order.status;
        deliveryType = order.deliveryType;
        updateStatusButtons();
    }

    private void loadOrder() {
        OrderApi.getOrderDetail(orderId, new OrderDetailLoadTask(this));
    }

    /**
     * Chooses the state label and buttons from orderStatus. 0 is awaiting payment, 1 awaiting
     * shipment (or confirmation for pickup), 2 awaiting receipt (or pickup), 9 success and 10
     * closed; any other value changes nothing. Example: status 1, deliveryType 2, viewer not the
     * buyer gives "awaiting confirmation", a close button and a "confirm order" button.
     */
    protected void updateStatusButtons() {
        switch (orderStatus) {
            case 0:
                stateText.setText("待付款");
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText("关闭订单");

                if (isOwner()) {
                    payButton.setVisibility(View.VISIBLE);
                    cancelButton.setText("关闭订单");
                    payButton.setText("确认付款");
                }

                break;
            case 1:
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText("关闭订单");
                if (deliveryType == 2) stateText.setText("待确认");
                else stateText.setText("待发货");

                if (isOwner()) {
                    payButton.setVisibility(View.GONE);
                    cancelButton.setText("关闭订单");
                } else {
                    payButton.setVisibility(View.VISIBLE);
                    payButton.setText(deliveryType == 2 ? "确认订单" : "我要发货");
                }
                break;
            case 2:
                if (deliveryType == 2) stateText.setText("待自取");
                else stateText.setText("待收货");

                if (isOwner()) {
                    payButton.setVisibility(View.VISIBLE);
                    payButton.setText("确认收货");
                }
                break;
            case 9:
                stateText.setText("交易成功");
                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText("删除订单");
                // Compares the seller id as a number with App.userId parsed as a double, so a
                // non-numeric user id throws; only the seller has the thank button hidden.
                if (order.sellerId == Double.parseDouble(App.userId)) {
                    thankButton.setVisibility(View.GONE);
                } else {
                    thankButton.setVisibility(View.VISIBLE);
                }
                break;
            case 10:
                stateText.setText("交易关闭");

                cancelButton.setVisibility(View.VISIBLE);
                cancelButton.setText("删除订单");

                break;
        }
    }

    /**
     * True when the signed-in user id equals the buyer id as text; it needs order to be set.
     */
    public boolean isOwner() {
        return App.userId.equals(String.valueOf(order.buyerId));
    }

    // UI事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_header:// 跳转商品页面
                // goodsId is still 0 if the header is tapped before bindOrder has run.
                Navigator.openGoodsDetail(this, goodsId, false);
                break;
            case R.id.imgbtn_action_back:
                finish();
                break;
        }
    }

    private void showShipDialog(FragmentManager fm, long orderId) {
        BaseDialogFragment fragment = new OrderDetailSendDialog(this, orderId);
        // Not cancelable, so the dialog closes only through its own buttons.
        fragment.setCancelable(false);
        fragment.show(fm, "");

    }

    private void showCloseDialog(long id)
    {
        // The order id goes in the bundle under "id"; onDialogResult reads it back from the
        // returned data, together with the reason under "refund".
        InputValidator validator = new OrderDetailCloseReasonValidator(this);
        Bundle bundle = new Bundle();
        bundle.putLong("id", id);
        showInputDialog("关闭", "你要关闭订单，取消订单吗？", "请输入关闭理由！", REQUEST_REFUND, bundle, validator);
    }

    private void showInputDialog(String title, String content, String hint, int requestCode,
                                 Bundle extra, InputValidator validator) {

        // Shared input dialog; the validator and request code decide which branch of
        // onDialogResult handles the input.
        BaseDialogFragment fragment = new RefundDialog(this, content, hint, title, validator, extra, requestCode);
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), "");
    }


    @Override
    public void onDialogResult(int requestCode, Bundle data) {
        // The base class handles the result first; the branches below then send the request
        // matching the code.
        super.onDialogResult(requestCode, data);

        // 101 comes from the confirm-receipt dialog (OrderDetailActionListener), 100 from the
        // delete dialog (OrderDetailDeleteListener).
        if (requestCode == REQUEST_CONFIRM_RECEIPT) {
            OrderApi.confirmReceipt(orderId, new ConfirmReceiptTask(this));
        } else if (requestCode == REQUEST_DELETE_ORDER) {
            OrderApi.deleteOrder(orderId, new DeleteOrderDetailTask(this));
        } else if (REQUEST_SHIP_WITH_EXPRESS == requestCode) {// 带快递的发货
            // Express shipping needs both a company name and a tracking number; if either is
            // empty, a toast is shown and no request is sent. The id comes from the dialog data,
            // not the field.
            if (null != data) {
                long id = data.getLong("id");
                String company = data.getString("companyName");
                if (TextUtils.isEmpty(company)) {
                    ToastUtil.show("请输入快递名称");
                    return;
                }
                String no = data.getString("companyNo");
                if (TextUtils.isEmpty(no)) {
                    ToastUtil.show("请输入快递单号");
                    return;
                }
                shipOrder(id, company, no);
            }
        } else if (REQUEST_SHIP_DEFAULT == requestCode) {
            // Default shipping uses this screen's orderId and sends empty company and tracking
            // strings.
            shipOrder(orderId, "", "");
        } else if (REQUEST_REFUND == requestCode) {
            if (null != data) {
                long id = data.getLong("id");
                String reason = data.getString("refund");
                // Closes the order id returned by the dialog with the typed reason, passing 2 as
                // written; CloseOrderDetailTask also receives the id.
                OrderApi.closeOrder(id, 2, reason, new CloseOrderDetailTask(this, id));
            }

        }
    }


    // 发货
    private void shipOrder(long id, String company, String no) {
        // DeliverOrderDetailTask gets the same id that is sent to OrderApi.
        OrderApi.deliverOrder(id, company, no, new DeliverOrderDetailTask(this, id));
    }

    /**
     * These static accessors take the activity as an argument and give other classes access to its
     * private state and dialogs.
     */
    public static int getOrderStatus(OrderDetailActivity context) {
        return context.orderStatus;
    }

    /**
     * Only stores the order and hands it back; the views do not change until refreshOrder runs
     * bindOrder.
     */
    public static OrderDetail setOrder(OrderDetailActivity context, OrderDetail order) {
        context.order = order;
        return order;
    }

    public static void showCloseDialog(OrderDetailActivity context, long id) {
        context.showCloseDialog(id);
    }


    /**
     * Opens OrderDetailSendDialog, the shipping dialog, for the given id.
     */
    public static void showShipDialog(OrderDetailActivity context,FragmentManager fm, long id) {
        context.showShipDialog(fm, id);
    }

    public static long getOrderId(OrderDetailActivity context) {
        return context.orderId;
    }

    public static int getDeliveryType(OrderDetailActivity context) {
        return context.deliveryType;
    }

    public static OrderDetail getOrder(OrderDetailActivity context) {
        return context.order;
    }


    /**
     * Rebinds every view from the stored order; if that order is null or has no goods id, the
     * activity finishes.
     */
    public static void refreshOrder(OrderDetailActivity context) {
        context.bindOrder();
    }

    /**
     * Exposes the loading spinner that initData shows, so another class can hide it.
     */
    public static ProgressBar getProgressBar(OrderDetailActivity context) {
        return context.progressBar;
    }
}
