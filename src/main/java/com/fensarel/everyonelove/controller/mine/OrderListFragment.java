/*
 * Shows the user's orders, either as buyer or as seller, and lets them act on each order through
 * dialogs. The pageType argument set by newInstance decides orderType in onCreate. orderType is
 * sent with every OrderApi.getOrderList request and decides which buttons bindOrderItem shows.
 * Dialog results come back to onDialogResult by request code and become OrderApi calls with
 * callback objects. Those callbacks, the adapter and the listeners reach the fragment's private
 * state through the static accessors at the end. A broadcast receiver keeps the shared orders list
 * in step with status changes, deletions, payments and new orders made elsewhere, and each change
 * is followed by notifyDataSetChanged.
 */
package com.fensarel.everyonelove.controller.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import st.widget.dialog.BaseDialogFragment;
import st.widget.dialog.SimpleDialogFragment;
import st.widget.pullToRefresh.PullToRefreshListView;

import unnamed.BaseListAdapter;
import unnamed.ViewHolder;
import unnamed.ScreenUtils;
import unnamed.ToastUtil;
import unnamed.LoadingDrawable;
import unnamed.DialogResultListener;
import unnamed.OrderListAdapter;
import unnamed.LoadOrdersCallback;
import unnamed.ShipOrderDialog;
import unnamed.CloseReasonValidator;
import unnamed.InputDialog;
import unnamed.OrderActionClickListener;
import unnamed.OrderInfoClickListener;
import unnamed.OrderRefreshListener;
import unnamed.OrderItemClickListener;
import unnamed.ReceiptCallback;
import unnamed.DeleteOrderCallback;
import unnamed.CloseOrderCallback;
import unnamed.SubmitShippingCallback;
import unnamed.OrderApi;
import unnamed.Order;
import unnamed.TagResourceUtil;

public class OrderListFragment extends BaseFragment implements DialogResultListener{

	/**
	 * Argument key read in onCreate; only PAGE_BUY selects buyer mode, and any other value selects
	 * seller mode.
	 */
	public static final String PAGE_TYPE = "pageType";
	public static final String PAGE_SELL = "sell"; // 我卖出的
	public static final String PAGE_BUY = "buy"; // 我买到的

	/**
	 * Request codes handed to the dialogs and matched in onDialogResult. They must stay distinct
	 * so that each result reaches exactly one branch.
	 */
	private static final int REQUEST_SHIP_NO_EXPRESS = 104;
	private static final int REQUEST_SHIP = 12;
	private static final int REQUEST_RECEIPT = 13;
	private static final int REQUEST_DELETE = 14;
	private static final int REQUEST_CLOSE = 15;

	private ProgressBar progressBar;
	private PullToRefreshListView pullToRefreshListView;
	private BaseListAdapter<Order> orderAdapter;
	private ImageView sizeImageView;

	/**
	 * The same list object is handed to OrderListAdapter, so it is changed in place and never
	 * reassigned; the adapter sees changes only after notifyDataSetChanged.
	 */
	private List<Order> orders = new ArrayList<Order>();
	/**
	 * 1 means buyer orders and 2 means seller orders. It is sent to getOrderList, and bindOrderItem
	 * uses it to choose which side's action buttons appear.
	 */
	private int orderType = 1;
	/**
	 * Stays 0 until the first load. loadOrders sets it to 1 on refresh and adds 1 otherwise, so
	 * refresh, load more, load more requests pages 1, 2, 3.
	 */
	private int pageIndex = 0;

	/**
	 * Putting pageType in the arguments Bundle lets it survive fragment re-creation; onCreate
	 * reads it back, so getArguments() must not be null.
	 */
	public static OrderListFragment newInstance(String pageType) {
		OrderListFragment fragment = new OrderListFragment();
		Bundle bundle = new Bundle();
		bundle.putString(PAGE_TYPE, pageType);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing PAGE_TYPE gives null, which fails the equals check, so the fragment falls back
		// to seller mode (2).
		if (PAGE_BUY.equals(getArguments().getString(PAGE_TYPE))) {
			orderType = 1;
		} else {
			orderType = 2;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_list_no_divider;
	}

	@Override
	protected void onAfterCreate() {
		super.onAfterCreate();
		// Each action string must match what the sender broadcasts; each one maps to one branch in
		// OrderStatusReceiver.onReceive.
		String[] actions = { "fensarel.everyonelove.order.state", "fensarel.everyonelove.order.del",
				"fensarel.everyonelove.order.success", "fensarel.everyonelove.pay.success" };
		registerActionReceiver(new OrderStatusReceiver(), actions);
	}

	@Override
	protected void initView() {
		progressBar = findView(R.id.progress);
		pullToRefreshListView = findView(R.id.pull_to_refresh_listview);

		View rowView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mine_order, null);
		sizeImageView = (ImageView) rowView.findViewById(R.id.img_photo);

		int width = ScreenUtils.getScreenWidth(getActivity());
		ViewGroup.LayoutParams layoutParams = sizeImageView.getLayoutParams();
		layoutParams.width = width / 4;
		layoutParams.height = (width * 3) / 16;
		sizeImageView.setLayoutParams(layoutParams);

		// loading
		DecelerateInterpolator mDecelerateInterpolator = new DecelerateInterpolator();
		LoadingDrawable.Builder builder = new LoadingDrawable.Builder(getActivity());
		builder.setInterpolator(mDecelerateInterpolator).setReversed(false);
		progressBar.setIndeterminateDrawable(builder.build());
		progressBar.setVisibility(View.GONE);

		// 默认显示空view
		ImageView emptyView = new ImageView(getActivity());
		emptyView.setImageResource(R.drawable.list_empty);
		emptyView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// setEmptyView only toggles visibility, so the empty view is first added beside the list.
		((ViewGroup) pullToRefreshListView.getRefreshableView().getParent()).addView(emptyView);
		// The list shows this image whenever the adapter has no rows, including before the first
		// page arrives.
		pullToRefreshListView.getRefreshableView().setEmptyView(emptyView);

		// The adapter and the listeners receive this fragment and reach bindOrderItem, loadOrders
		// and the list through the static accessors.
		orderAdapter = new OrderListAdapter(this, getActivity(), orders, R.layout.item_mine_order);
		pullToRefreshListView.getRefreshableView().setAdapter(orderAdapter);
		pullToRefreshListView.setOnRefreshListener(new OrderRefreshListener(this));
		pullToRefreshListView.getRefreshableView().setOnItemClickListener(new OrderItemClickListener(this));
	}

	@Override
	protected void initData() {
		progressBar.setVisibility(View.VISIBLE);
		// The first load is a refresh, so pageIndex becomes 1 and the list starts from the first
		// page.
		loadOrders(true);
	}

	@Override
	public void onDialogResult(int type, Bundle data) {
		// This branch reads data without a null check; it relies on the Bundle that
		// showReceiptDialog always attaches.
		if (REQUEST_RECEIPT == type) {
			long orderId = data.getLong("id");
			OrderApi.confirmReceipt(orderId, new ReceiptCallback(this, orderId));
		} else if (REQUEST_SHIP == type) {
			if (data != null) {
				long orderId = data.getLong("id");
				// Trimming before the empty check rejects whitespace-only input: "  " becomes ""
				// and shows the toast. The dialog must supply both keys, or trim() throws on null.
				String expressCompany = data.getString("companyName").trim();
				if (TextUtils.isEmpty(expressCompany)) {
					ToastUtil.show("请输入快递名称");
					return;
				}
				String expressNo = data.getString("companyNo").trim();
				if (TextUtils.isEmpty(expressNo)) {
					ToastUtil.show("请输入快递单号");
					return;
				}
				submitShipping(orderId, expressCompany, expressNo);
			}
		} else if (REQUEST_SHIP_NO_EXPRESS == type) {
			if (data != null) {
				long orderId = data.getLong("id");
				// Shipping without express details sends empty strings for both the company and
				// the number.
				submitShipping(orderId, "", "");
			}
		} else if (REQUEST_DELETE == type) {
			if (data != null) {
				long orderId = data.getLong("id");
				OrderApi.deleteOrder(orderId, new DeleteOrderCallback(this, orderId));
			}
		} else if (REQUEST_CLOSE == type) {
			if (data != null) {
				long orderId = data.getLong("id");
				// The close reason arrives under the "refund" key from the input dialog opened by
				// showCloseDialog.
				OrderApi.closeOrder(orderId, 2, data.getString("refund"), new CloseOrderCallback(this, orderId));
			}
		}
	}

	/**
	 * Cancel and dismiss need no action; the order list stays unchanged.
	 */
	@Override
	public void onDialogCancel(int type) {

	}

	@Override
	public void onDialogDismiss(int type) {

	}

	class OrderStatusReceiver extends BroadcastReceiver {
		private OrderStatusReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Missing extras fall back to 0, so an intent without orderID matches only an order
			// whose id is 0.
			if (intent.getAction().equals("fensarel.everyonelove.order.state")) {
				int status = intent.getIntExtra("status", 0);
				long orderID = intent.getLongExtra("orderID", 0L);
				updateOrderStatusLocally(status, orderID);
			} else if (intent.getAction().equals("fensarel.everyonelove.order.del")) {
				long orderID = intent.getLongExtra("orderID", 0L);
				removeOrderLocally(orderID);
			} else if (intent.getAction().equals("fensarel.everyonelove.pay.success")) {
				long tradeId = intent.getLongExtra("tradeId", 0L);
				// The payment broadcast's tradeId is compared against orderId, and the matched
				// order is set to status 1. bindOrderItem shows status 1 as awaiting shipment or
				// confirmation.
				updateOrderStatus(tradeId, 1);
			} else if (intent.getAction().equals("fensarel.everyonelove.order.success")) {
				// A new order was placed: the list reloads from page 1 to show it.
				loadOrders(true);
			}
		}
	}
	/**
	 * Shared by both shipping branches; the no-express path passes empty strings here.
	 */
	private void submitShipping(long orderId, String expressCompany, String expressNo) {
		OrderApi.deliverOrder(orderId, expressCompany, expressNo, new SubmitShippingCallback(this, orderId));
	}

	// 更新 orderId 所指定的 Order 状态为 status (-1 表示不修改状态)
	private void updateOrderStatus(long orderId, int status) {
		// Only the first order with a matching id is touched. A status of -1 leaves it unchanged
		// but still refreshes the list.
		for (Order order : orders) {
			if (order.orderId != orderId) {
				continue;
			}
			if (-1 != status) {
				order.status = status;
			}
			break;
		}
		// Runs even when no order matched, so the list is redrawn anyway.
		orderAdapter.notifyDataSetChanged();
	}
	private void removeOrder(long orderID) {
		// The break directly after remove stops the for-each before its iterator advances again.
		// Without it, the next step would throw ConcurrentModificationException.
		for (Order or : orders) {
			if (or.orderId == orderID) {
				orders.remove(or);
				break;
			}
		}
		orderAdapter.notifyDataSetChanged();
	}
	/**
	 * isRefresh true restarts from page 1; false fetches the next page. LoadOrdersCallback
	 * receives the flag to decide how to merge the result.
	 */
	private void loadOrders(boolean isRefresh) {
		if (isRefresh) {
			pageIndex = 1;
		} else {
			++pageIndex;
		}
		OrderApi.getOrderList(orderType, pageIndex, new LoadOrdersCallback(this, isRefresh));
	}

	/**
	 * Both buttons are hidden first, so a reused row never keeps buttons from a previous order;
	 * each status case then shows only its own.
	 */
	private void bindOrderItem(ViewHolder holder, Order order) {
		holder.setImageUrl(R.id.img_photo, order.imageUrl);
		holder.setText(R.id.tv_title, order.goodsName);
		TextView priceText = holder.getView(R.id.tv_price);
		// Orders with goodsType 3 pass 0 as the love count, and only the amount is used.
		TagResourceUtil.setLovePrice(priceText, order.goodsType == 3 ? 0 : order.loveNum, order.amount);

		Button infoButton = holder.getView(R.id.btn_info);
		infoButton.setVisibility(View.GONE);
		Button actionButton = holder.getView(R.id.btn_comment);
		actionButton.setVisibility(View.GONE);

		String statusText = "";
		// Buyer (1) versus seller (2) decides the action button. Status 0 offers pay to the buyer.
		// Status 1 offers confirm (deliveryMode 2) or ship to the seller. Status 2 offers confirm
		// receipt to the buyer. Statuses 0 and 1 also offer close, and 9 and 10 offer delete. Any
		// other status shows "订单异常" with no buttons.
		switch (order.status) {

		case 0: // 待付款
			statusText = "待付款";
			if (orderType == 1) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setText("我要付款");
			}

			infoButton.setVisibility(View.VISIBLE);
			infoButton.setText("关闭订单");
			break;

		case 1: // 待发货/待确认
			if (order.deliveryMode == 2) {
				statusText = "待确认";
				if (orderType == 2) {
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setText("确认订单");
				}
			} else {
				statusText = "待发货";
				if (orderType == 2) {
					actionButton.setVisibility(View.VISIBLE);
					actionButton.setText("我要发货");
				}
			}

			infoButton.setVisibility(View.VISIBLE);
			infoButton.setText("关闭订单");
			break;

		case 2: // 待自取/待收货
			if (order.deliveryMode == 2) {
				statusText = "待自取";
			} else {
				statusText = "待收货";
			}
			if (orderType == 1) {
				actionButton.setVisibility(View.VISIBLE);
				actionButton.setText("确认收货");
			}
			break;

		case 9: // 交易成功
			statusText = "交易成功";
			infoButton.setVisibility(View.VISIBLE);
			infoButton.setText("删除订单");
			break;

		case 10: // 交易关闭
			statusText = "交易关闭";
			infoButton.setVisibility(View.VISIBLE);
			infoButton.setText("删除订单");
			break;
		default:
			statusText = "订单异常";
			break;

		}

		// Listeners are set even on hidden buttons; each one captures this row's order, so a click
		// acts on the order being bound now.
		actionButton.setOnClickListener(new OrderActionClickListener(this, order));
		infoButton.setOnClickListener(new OrderInfoClickListener(this, order));
		holder.setText(R.id.tv_state, statusText);
	}

	/**
	 * The dialog cannot be cancelled, so it is left only through its own buttons; it is shown on
	 * the parent fragment manager.
	 */
	private void showShipDialog(long orderID) {
		BaseDialogFragment baseDialogFragment = new ShipOrderDialog(this, orderID);
		baseDialogFragment.setCancelable(false);
		baseDialogFragment.show(this.getFragmentManager(), "");
	}
	private void showReceiptDialog(long orderID) {
		Bundle bundle = new Bundle();
		bundle.putLong("id", orderID);
		// REQUEST_RECEIPT routes the confirmation to the confirmReceipt branch of onDialogResult,
		// with the id read from the attached Bundle.
		SimpleDialogFragment.createBuilder(getActivity(), getChildFragmentManager()).setTitle("确认收货").setPositiveButtonText("确认").setMessage("确认收货？").setData(bundle).setRequestCode(REQUEST_RECEIPT).show();
	}
	private void showDeleteDialog(long orderID) {
		Bundle bundle = new Bundle();
		bundle.putLong("id", orderID);
		// setCancelable(false) makes the user pick OK or Cancel; only OK is handled, in the
		// REQUEST_DELETE branch.
		SimpleDialogFragment.createBuilder(getActivity(), getChildFragmentManager()).setTitle("删除").setMessage("你确定要删除此订单吗？").setPositiveButtonText("确定").setNegativeButtonText("取消").setCancelable(false).setRequestCode(REQUEST_DELETE).setData(bundle).show();
	}
	private void showCloseDialog(long orderID) {
		// The validator receives this fragment, and the Bundle carries the order id back with the
		// REQUEST_CLOSE result.
		InputValidator validator = new CloseReasonValidator(this);
		Bundle bundle = new Bundle();
		bundle.putLong("id", orderID);
		showInputDialog("关闭", "你要关闭订单，取消交易吗？", "请输入关闭理由！", REQUEST_CLOSE, bundle, validator);
	}

	/**
	 * InputDialog takes the message before the hint and the title; keep this argument
	 * order.
	 */
	private void showInputDialog(String title, String message, String hint, int type, Bundle data, InputValidator validator) {
		BaseDialogFragment dialogFragment = new InputDialog(this, message, hint, title, validator, data, type);
		dialogFragment.setCancelable(false);
		dialogFragment.show(getFragmentManager(), "");
	}
	/**
	 * CloseReasonValidator implements this, and it is handed to InputDialog for checking the close
	 * reason.
	 */
	public interface InputValidator {
		public boolean validate(String reason);
	}

	/**
	 * Unlike updateOrderStatus, this always overwrites the status; the receiver uses it for the
	 * status broadcast.
	 */
	private void updateOrderStatusLocally(int status, long orderID) {
		for (Order or : orders) {
			if (orderID == or.orderId) {
				or.status = status;
				break;
			}
		}
		orderAdapter.notifyDataSetChanged();
	}
	/**
	 * Same single-removal loop as removeOrder; the break again ends iteration right after the list
	 * is changed.
	 */
	private void removeOrderLocally(long orderID) {
		for (Order or : orders) {
			if (orderID == or.orderId) {
				orders.remove(or);
				break;
			}
		}
		orderAdapter.notifyDataSetChanged();
	}

	/**
	 * Static accessors for the adapter, listener, dialog and callback classes in the unnamed package.
	 */
	public static int getOrderType(OrderListFragment fragment) {
		return fragment.orderType;
	}

	public static List<Order> getOrders(OrderListFragment fragment) {
		return fragment.orders;
	}

	public static BaseListAdapter<Order> getAdapter(OrderListFragment fragment) {
		return fragment.orderAdapter;
	}

	public static PullToRefreshListView getListView(OrderListFragment fragment) {
		return fragment.pullToRefreshListView;
	}

	public static ProgressBar getProgressBar(OrderListFragment fragment) {
		return fragment.progressBar;
	}

	/**
	 * false loads the next page and true reloads from page 1.
	 */
	public static void loadOrders(OrderListFragment fragment, boolean isRefresh) {
		fragment.loadOrders(isRefresh);
	}

	public static void bindOrderItem(OrderListFragment fragment, ViewHolder holder, Order order) {
		fragment.bindOrderItem(holder, order);
	}

	/**
	 * Passing -1 as status only refreshes the list without changing the order.
	 */
	public static void updateOrderStatus(OrderListFragment fragment, long orderId, int status) {
		fragment.updateOrderStatus(orderId, status);
	}

	public static void removeOrder(OrderListFragment fragment, long orderId) {
		fragment.removeOrder(orderId);
	}

	public static void showReceiptDialog(OrderListFragment fragment, long orderId) {
		fragment.showReceiptDialog(orderId);
	}

	/** Opens ShipOrderDialog, the shipping dialog with the express company and number. */
	public static void showShipDialog(OrderListFragment fragment, long orderId) {
		fragment.showShipDialog(orderId);
	}

	public static void showCloseDialog(OrderListFragment fragment, long orderId) {
		fragment.showCloseDialog(orderId);
	}

	public static void showDeleteDialog(OrderListFragment fragment, long orderId) {
		fragment.showDeleteDialog(orderId);
	}
}
