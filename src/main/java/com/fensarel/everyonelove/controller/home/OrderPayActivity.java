/*
 * Pays for a trade named by the tradeId and tradeType intent extras, either from the account
 * balance and hearts after a confirmation dialog, or through Alipay. initData chooses the detail
 * request by trade type: 0 loads an order detail and 2 loads a trade detail. setPayAmount stores
 * the amount and heart count and refreshes the price note and the Alipay row. On success,
 * handlePaySuccess sends a broadcast carrying the trade id and type.
 */
package com.fensarel.everyonelove.controller.home;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.text.DecimalFormat;

import st.widget.dialog.ProgressDialogFragment;

import unnamed.AlertDialogBuilder;
import unnamed.TagResourceUtil;
import unnamed.Navigator;
import unnamed.OrderApi;
import unnamed.OrderDetailCallback;
import unnamed.OrderPayCallback;
import unnamed.OrderPayHelper;
import unnamed.PayCancelListener;
import unnamed.PayConfirmListener;
import unnamed.ShopApi;
import unnamed.TradeDetailCallback;

public class OrderPayActivity extends BaseExitActivity implements View.OnClickListener {
	public static final String ARG_TRADE_ID = "tradeId";
	public static final String ARG_TRADE_TYPE = "tradeType";

	private TextView noteView;
	private LinearLayout alipayLayout;

	/**
	 * Missing extras leave tradeId at 0 and tradeType at 0, so a missing type is handled as an
	 * order.
	 */
	private long tradeId;
	private int tradeType;
	/**
	 * amount and heartCount stay 0 until setPayAmount runs, and showConfirmDialog builds its
	 * message from whatever they hold at that moment.
	 */
	private double amount;
	private int heartCount;

	/**
	 * Stays null until showProgressDialog runs, so getProgressDialog can return null.
	 */
	private DialogFragment progressDialog = null;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pay_order;
	}

	@Override
	protected void initView() {
		setActionTitle("支付");
		bindClickIds(new int[] { R.id.imgbtn_action_back, R.id.ll_account, R.id.ll_alipay });
		noteView = findView(R.id.tv_note);
		alipayLayout = findView(R.id.ll_alipay);
	}

	@Override
	protected void initData() {
		tradeId = getIntent().getLongExtra(ARG_TRADE_ID, 0);
		tradeType = getIntent().getIntExtra(ARG_TRADE_TYPE, 0);
		if (tradeType == 0) {
			loadOrderDetail();
		} else if (tradeType == 1) {
		} else if (tradeType == 2) {
			loadTradeDetail();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_action_back:
			finish();
			break;
		case R.id.ll_account:
			showConfirmDialog();
			break;
		case R.id.ll_alipay:
			payWithAlipay();
			break;
		default:
			break;
		}
	}

	private void showProgressDialog() {
		// Made non-cancelable so the dialog stays up while the submission is running.
		progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager()).setMessage("提交中……").show();
		progressDialog.setCancelable(false);
	}

	private void payWithAlipay() {
		// The helper gets the trade id and type, and the outcome comes back through
		// OrderPayCallback.
		OrderPayHelper.submitOrder(this, tradeId, tradeType, new OrderPayCallback(this));
	}

	private void showConfirmDialog() {
		// With amount 12.8 and heartCount 3, the message is 您将支付12.8元余额3颗爱心完成支付; a part whose
		// value is zero or less is left out.
		StringBuilder msg = new StringBuilder("您将支付");
		if (amount > 0) {
			// Up to two decimals, so an amount of 12.8 reads as 12.8 and 10.0 as 10.
			msg.append(new DecimalFormat("0.##").format(amount)).append("元余额");
		}
		if (heartCount > 0) {
			msg.append(heartCount).append("颗爱心");
		}
		msg.append("完成支付");
		// The password input type hides what the user types in the dialog; the confirm and cancel
		// listeners get this activity to act on it.
		AlertDialogBuilder dialog = new AlertDialogBuilder(this).builder().setTitle("确认支付").setMessage(msg.toString())
				.setCancelable(false).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		dialog.setNegativeButton("取消", new PayCancelListener(this));
		dialog.setPositiveButton("确定", new PayConfirmListener(this));
		dialog.show();
	}

	private void updatePriceView() {
		TagResourceUtil.setLovePrice(noteView, heartCount, amount);
		// The Alipay row is hidden only when amount is exactly 0. Any other value, including a
		// negative one, shows it.
		if (amount == 0) {
			alipayLayout.setVisibility(View.GONE);
		} else {
			alipayLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Type 2 also opens the activity screen, while the other types only send the broadcast, which
	 * goes out in every case.
	 */
	private void handlePaySuccess() {
		if (tradeType == 2) {
			Navigator.openActivityFragment(this);
		} else if (tradeType == 0) {
		}
		sendPaySuccessBroadcast();
	}

	private void sendPaySuccessBroadcast() {
		Intent intent = new Intent();
		// Receivers must use this exact action string, and the extras use the same ARG keys as the
		// starting intent.
		intent.setAction("fensarel.everyonelove.pay.success");
		intent.putExtra(ARG_TRADE_ID, tradeId);
		intent.putExtra(ARG_TRADE_TYPE, tradeType);
		sendBroadcast(intent);
	}

	private void loadOrderDetail() {
		OrderApi.getOrderDetail(tradeId, new OrderDetailCallback(this));
	}

	private void loadTradeDetail() {
		ShopApi.fetchTradeDetail(tradeId, new TradeDetailCallback(this));
	}

	/**
	 * Static accessors for the callbacks and dialog listeners in the unnamed package.
	 */
	public static long getTradeId(OrderPayActivity activity) {
		return activity.tradeId;
	}

	public static int getTradeType(OrderPayActivity activity) {
		return activity.tradeType;
	}

	/**
	 * Both values are set before the refresh, so the note and the Alipay row always reflect the
	 * pair together.
	 */
	public static void setPayAmount(OrderPayActivity activity, double amount, int heartCount) {
		activity.amount = amount;
		activity.heartCount = heartCount;
		activity.updatePriceView();
	}

	public static void showProgress(OrderPayActivity activity) {
		activity.showProgressDialog();
	}

	public static DialogFragment getProgressDialog(OrderPayActivity activity) {
		return activity.progressDialog;
	}

	public static void paySuccess(OrderPayActivity activity) {
		activity.handlePaySuccess();
	}
}
