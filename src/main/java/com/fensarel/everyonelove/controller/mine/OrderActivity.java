/*
 * Shows the user's orders, either those received (the "buy" page) or those sent, in a
 * pull-to-refresh list, and runs the per-order actions: pay, ship, confirm receipt, close and
 * delete. Each action opens a dialog, and the dialog's result comes back through onDialogResult
 * keyed by a request code, which then calls OrderApi with a task or callback object. Those
 * objects, the adapter and the list listeners reach back into the activity through the public
 * static accessors near the end. The orders list is shared by the adapter, the broadcast receiver
 * and those objects, and each change to it is followed by notifyDataSetChanged.
 */
package com.fensarel.everyonelove.controller.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import st.widget.dialog.BaseDialogFragment;
import st.widget.dialog.SimpleDialogFragment;
import st.widget.pullToRefresh.PullToRefreshSwipeListView;

import unnamed.BaseListAdapter;
import unnamed.ToastUtil;
import unnamed.LoadingDrawable;
import unnamed.ActionSheetDialog;
import unnamed.AlertDialogBuilder;
import unnamed.OrderAdapter;
import unnamed.OrderPayTypeBalanceListener;
import unnamed.OrderPayTypeAlipayListener;
import unnamed.OrderPayTypeBalanceOnlyListener;
import unnamed.OrderPayCallback;
import unnamed.OrderEmptyClickListener;
import unnamed.OrderPayConfirmListener;
import unnamed.OrderCloseReasonValidator;
import unnamed.RefundReasonDialogFragment;
import unnamed.OrderRefreshListener;
import unnamed.OrderItemClickListener;
import unnamed.ReceiveConfirmCallback;
import unnamed.DeleteOrderTask;
import unnamed.CloseOrderTask;
import unnamed.DeliverOrderTask;
import unnamed.OrderListLoadTask;
import unnamed.SendExpressDialog;
import unnamed.OrderApi;
import unnamed.Order;
import unnamed.OrderPayHelper;

public class OrderActivity extends BaseExitActivity implements View.OnClickListener {

    /**
     * Values for the PAGE_TYPE_KEY intent extra. initData compares only against BUY, so SELL, any
     * other string or a missing extra all select the sent-orders page.
     */
    public static final String SELL = "sell";
    public static final String PAGE_TYPE_KEY = "pageType";
    public static final String BUY = "buy";

    /**
     * Request codes chain upward: express 12, receive 13, delete 14, close 15, with wait at 104.
     * They must stay distinct, because onDialogResult picks its branch by comparing against each
     * one.
     */
    private static final int REQ_EXPRESS_CODE = 12;
    private static final int REQ_RECEIVE_CODE = REQ_EXPRESS_CODE + 1;// 确认收货
    private static final int REQ_DELETE_CODE = REQ_RECEIVE_CODE + 1;
    private static final int REQ_CLOSE_CODE = REQ_DELETE_CODE + 1;
    private static final int REQ_WAIT_CODE = 104;
    /**
     * Stays 0 until the first load. loadOrders resets it to 1 on refresh and adds one for each
     * further page.
     */
    private int page = 0;
    private ImageView photoView;
    private ProgressBar progressBar;
    private PullToRefreshSwipeListView listView;
    private BaseListAdapter<Order> adapter;
    /**
     * 1 selects received orders and 2 selects sent orders. The same value is sent to getOrderList
     * and decides the action-bar title.
     */
    private int orderType = 1;
    /**
     * Backing list handed to OrderAdapter, so edits made here appear only after the adapter is
     * notified.
     */
    private List<Order> orders = new ArrayList<Order>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void onAfterInit() {
        super.onAfterInit();
        // OrderReceiver acts on the state and del actions. The success action matches neither
        // branch in onReceive, so it changes nothing here.
        registerActionReceiver(new OrderReceiver(), new String[]{"fensarel" +
                ".everyonelove.order.state", "fensarel.everyonelove.order" +
                ".del", "fensarel.everyonelove.order.success"});
    }

    @Override
    protected void initView() {
        // The back button is routed to onClick, which finishes the activity.
        bindClickIds(new int[]{R.id.imgbtn_action_back});
        progressBar = findView(R.id.progress);
        listView = findView(R.id.listview);
        LayoutInflater inflater = LayoutInflater.from(this);
        // A throwaway item row is inflated with no parent only to reach its photo view and resize
        // it.
        photoView = findChildView(inflater.inflate(R.layout
                .item_mine_order, null), R.id.img_photo);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = photoView.getLayoutParams();
        // The photo is sized from the screen width at a 4:3 ratio. For example, a 1080-pixel
        // screen gives 1080/4 = 270 wide and 1080*3/16 = 202 high, because integer division drops
        // the .5.
        params.width = width / 4;
        params.height = width * 3 / 16;
        photoView.setLayoutParams(params);
        progressBar.setIndeterminateDrawable(new LoadingDrawable.Builder(this)
                .setInterpolator(new DecelerateInterpolator()).setReversed(false).build());
        // The bar is hidden here, and initData shows it again for the first load.
        progressBar.setVisibility(View.GONE);
        adapter = new OrderAdapter(this, this, orders, R.layout
                .item_mine_order);
        final ImageView emptyView = new ImageView(this);
        emptyView.setImageResource(R.drawable.list_empty);
        emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The list_empty image takes the place of the list whenever the adapter has no rows.
        listView.getRefreshableView().setEmptyView(emptyView);
        listView.getRefreshableView().setAdapter(adapter);
        // Both listeners receive the activity and drive it through the static accessors, for
        // example to load another page.
        listView.setOnRefreshListener(new OrderRefreshListener(this));
        listView.getRefreshableView().setOnItemClickListener(new
                OrderItemClickListener(this));
    }

    @Override
    protected void initData() {
        // initData reads progressBar, which initView assigns, so initView must have run before it.
        String pageType = getIntent().getStringExtra(PAGE_TYPE_KEY);
        if (BUY.equals(pageType)) {
            orderType = 1;
        } else {
            orderType = 2;
        }
        String title = orderType == 1 ? "收到的" : "送出的";
        setActionTitle(title + "宝贝");
        progressBar.setVisibility(View.VISIBLE);
        // Passing true starts at page 1.
        loadOrders(true);
    }

    /**
     * Updates only the first order whose id matches. A status of -1 leaves the status untouched
     * but still refreshes the list. For example, (42, -1) changes nothing but redraws the list,
     * while (42, 3) sets order 42 to status 3.
     */
    private void updateOrderStatus(long orderId, int status) {
        for (Order order : orders) {
            if (order.orderId == orderId) {
                if (status != -1) {
                    order.status = status;
                }
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void removeOrderById(long orderId) {
        for (Order order : orders) {
            if (order.orderId == orderId) {
                // The loop breaks right after removing the item, so the for-each iterator never
                // advances past the change to the list.
                orders.remove(order);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDialogResult(int requestCode, Bundle dialogArgs) {
        super.onDialogResult(requestCode, dialogArgs);
        // The id comes from the Bundle that showReceiveDialog attached to the confirmation dialog.
        if (REQ_RECEIVE_CODE == requestCode) {//确认收货
            long id = dialogArgs.getLong("id");
            OrderApi.confirmReceipt(id, new ReceiveConfirmCallback(this, id));
        } else if (REQ_EXPRESS_CODE == requestCode) {//发货
            if (dialogArgs != null) {
                long id = dialogArgs.getLong("id");
                // The company name is checked before the tracking number. If either is blank after
                // trimming, a toast is shown and nothing is sent.
                String companyName = dialogArgs.getString("companyName").trim();
                if (TextUtils.isEmpty(companyName)) {
                    ToastUtil.show("请输入快递名称");
                } else {
                    String companyNo = dialogArgs.getString("companyNo").trim();
                    if (TextUtils.isEmpty(companyNo)) {
                        ToastUtil.show("请输入快递单号");
                    } else {
                        submitExpress(id, companyName, companyNo);
                    }
                }
            }
        } else if (REQ_WAIT_CODE == requestCode) {//发货，不填快递信息
            if (dialogArgs != null) {
                long id = dialogArgs.getLong("id");
                // Ships the order with both express fields left empty.
                this.submitExpress(id, "", "");
            }
        } else if (REQ_DELETE_CODE == requestCode) {//删除订单
            if (dialogArgs != null) {
                long id = dialogArgs.getLong("id");
                OrderApi.deleteOrder(id, new
                        DeleteOrderTask(this, id));
            }
        } else if (REQ_CLOSE_CODE == requestCode) {//关闭订单
            if (dialogArgs != null) {
                long id = dialogArgs.getLong("id");
                // The close reason is read from the "refund" key of the dialog's result bundle.
                OrderApi.closeOrder(id, 2, dialogArgs.getString
                        ("refund"), new CloseOrderTask(this, id));
            }
        }
    }

    private void submitExpress(long orderId, String companyName, String
            companyNo) {
        OrderApi.deliverOrder(orderId, companyName, companyNo,
                new DeliverOrderTask(this, orderId));
    }

    private void loadOrders(boolean isRefresh) {
        // For example, a refresh loads page 1, and the next two pull-ups load pages 2 and 3.
        // isRefresh is passed on to the load task as well.
        if (isRefresh) {
            this.page = 1;
        } else {
            this.page += 1;
        }
        OrderApi.getOrderList(orderType, page, new
                OrderListLoadTask(this, isRefresh));
    }

    private void showShipDialog(long orderId) {
        BaseDialogFragment dialog = new
                SendExpressDialog(this, orderId);
        // The dialog cannot be dismissed by back or an outside touch. It can only close through
        // its own buttons.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "");
    }

    private void showPayDialog(Order order) {
        // The amount is compared exactly to 0.0. Any non-zero amount offers Alipay and the account
        // balance, while exactly 0.0 offers the balance only.
        if (order.amount != 0.0) {
            new ActionSheetDialog(this).builder().setTitle("请选择支付方式").setCancelable(false)
                    .setCanceledOnTouchOutside(false).addItem("支付宝",
                    ActionSheetDialog.ItemColor.Red, new OrderPayTypeAlipayListener(this,
                    order)).addItem("账户余额", ActionSheetDialog.ItemColor.Blue, new
                    OrderPayTypeBalanceListener(this, order)).show();
        } else if (order.amount == 0.0) {
            new ActionSheetDialog(this).builder().setTitle("请选择支付方式").setCancelable(false)
                    .setCanceledOnTouchOutside(false).addItem("账户余额", ActionSheetDialog.ItemColor.Blue, new
                    OrderPayTypeBalanceOnlyListener(this,
                            order)).show();
        }
    }

    private void payByAlipay(Order order) {
        OrderPayHelper.submitOrder(this, order.orderId, 0, new
                OrderPayCallback(this, order));
    }

    private void showPayConfirm(final Order order) {
        String msg;
        // For example, loveNum 3 with amount 5.0 gives "您将支付3颗爱心和5.0元余额完成交易". With an amount of
        // 0.0 the money part is dropped.
        if (order.amount != 0.0) {
            msg = "您将支付" + order.loveNum + "颗爱心和" +
                    order.amount + "元余额完成交易";
        } else {
            msg = "您将支付" + order.loveNum + "颗爱心完成交易";
        }
        // 密码输入类型
        AlertDialogBuilder dialog = new AlertDialogBuilder(this).builder().setTitle
                ("确认订单").setMessage(msg).setCancelable(false)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dialog.setNegativeButton("取消", new OrderEmptyClickListener(this));
        // The password typed in the dialog is handled by OrderPayConfirmListener. Cancel goes to
        // OrderEmptyClickListener.
        dialog.setPositiveButton("确定", new OrderPayConfirmListener(this,
                order));
        dialog.show();
    }

    private void showReceiveDialog(long orderId) {
        Bundle args = new Bundle();
        // The order id travels in the dialog's data and comes back in onDialogResult under
        // REQ_RECEIVE_CODE.
        args.putLong("id", orderId);
        SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setTitle("确认收货").setPositiveButtonText("确认")
                .setMessage("确认收货？").setData(args).setRequestCode(REQ_RECEIVE_CODE)
                .show();
    }

    private void showDeleteDialog(long orderId) {
        Bundle args = new Bundle();
        // The id returns under REQ_DELETE_CODE, and only then does deleteOrder run.
        args.putLong("id", orderId);
        SimpleDialogFragment.createBuilder(this, getSupportFragmentManager())
                .setTitle("删除")
                .setMessage("你确定要删除此订单吗？")
                .setPositiveButtonText("确定").setNegativeButtonText("取消").setCancelable(false)
                .setRequestCode(REQ_DELETE_CODE)
                .setData(args)
                .show();
    }

    private void showCloseDialog(long orderId) {
        InputCallback callback = new OrderCloseReasonValidator(this);
        Bundle args = new Bundle();
        args.putLong("id", orderId);
        // REQ_CLOSE_CODE goes into showInputDialog's last int argument. OrderCloseReasonValidator
        // checks the entered reason.
        showInputDialog("关闭", "你要关闭订单，取消交易吗？", "请输入关闭理由！",
                REQ_CLOSE_CODE, args, callback);
    }

    /**
     * 显示输入对话框
     */
    private void showInputDialog(String title, String msg, String hint, int
            requestCode, Bundle args, InputCallback callback) {
        // The requestCode and args are handed to the fragment together with the validator, so the
        // result arrives in onDialogResult with the same id.
        BaseDialogFragment dialog = new
                RefundReasonDialogFragment(this, msg, hint, title, callback,
                args, requestCode);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "");
    }

    @Override
    public void onClick(View v) {
        // Only the back button is bound in initView, so no other ids arrive here.
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                finish();
                break;
        }
    }

    /**
     * 根据订单id更新订单状态
     */
    private void updateOrderStatusById(int status, long id) {
        for (Order order : orders) {
            if (id == order.orderId) {
                order.status = status;
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Uses the same early-break removal as removeOrderById, for the "order.del" broadcast.
     */
    private void removeOrder(long orderId) {
        for (Order order : orders) {
            if (orderId == order.orderId) {
                orders.remove(order);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Checks the text typed in an input dialog. OrderCloseReasonValidator implements it for the
     * close-reason dialog.
     */
    public interface InputCallback {
        boolean validate(String msg);
    }

    /**
     * Static accessors for the adapter, listener and task classes, which live in another package.
     */
    public static int getOrderType(OrderActivity activity) {
        return activity.orderType;
    }

    public static List<Order> getOrders(OrderActivity activity) {
        return activity.orders;
    }

    public static BaseListAdapter<Order> getAdapter(OrderActivity activity) {
        return activity.adapter;
    }

    public static PullToRefreshSwipeListView getListView(OrderActivity activity) {
        return activity.listView;
    }

    public static ProgressBar getProgressBar(OrderActivity activity) {
        return activity.progressBar;
    }

    public static void loadOrders(OrderActivity activity, boolean isRefresh) {
        // This is how OrderRefreshListener and OrderListLoadTask can ask for a refresh or the next
        // page.
        activity.loadOrders(isRefresh);
    }

    public static void updateOrderStatus(OrderActivity activity, long orderId, int status) {
        // Passing -1 as status leaves the order's status unchanged and only redraws the list.
        activity.updateOrderStatus(orderId, status);
    }

    public static void removeOrderById(OrderActivity activity, long orderId) {
        activity.removeOrderById(orderId);
    }

    public static void showPayDialog(OrderActivity activity, Order order) {
        activity.showPayDialog(order);
    }

    public static void showPayConfirm(OrderActivity activity, Order order) {
        activity.showPayConfirm(order);
    }

    public static void payByAlipay(OrderActivity activity, Order order) {
        activity.payByAlipay(order);
    }

    public static void showReceiveDialog(OrderActivity activity, long orderId) {
        activity.showReceiveDialog(orderId);
    }

    /** Opens SendExpressDialog, the shipping dialog. */
    public static void showShipDialog(OrderActivity activity, long orderId) {
        activity.showShipDialog(orderId);
    }

    public static void showCloseDialog(OrderActivity activity, long orderId) {
        activity.showCloseDialog(orderId);
    }

    public static void showDeleteDialog(OrderActivity activity, long orderId) {
        activity.showDeleteDialog(orderId);
    }

    /**
     * As an inner class, it calls the activity's private list methods directly. A missing
     * "orderID" extra is read as 0, which matches only an order whose id is 0.
     */
    class OrderReceiver extends BroadcastReceiver {

        private OrderReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("fensarel" +
                    ".everyonelove.order.state")) {
                int status = intent.getIntExtra("status", 0);
                long orderID = intent.getLongExtra("orderID", 0);
                updateOrderStatusById(status, orderID);
            } else if (intent.getAction().equals("fensarel.everyonelove.order.del")) {
                long orderId = intent.getLongExtra("orderID", 0);
                removeOrder(orderId);
            }
        }
    }
}
