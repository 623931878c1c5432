/*
 * Collects a money donation's amount, name and memo for one donation project and starts the
 * payment. A tap on the submit button runs validateAmount, and only a valid amount opens the
 * chooser between Alipay and account balance. From there the listener and callback classes drive
 * the rest through the static accessors. They can set tradeMode and orderId and run submitOrder,
 * which sends the donation to ShopApi behind a progress dialog. They can also show the balance
 * confirmation dialog or start payByAlipay with the stored order id.
 */
package com.fensarel.everyonelove.controller.home;

import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import st.widget.dialog.ProgressDialogFragment;

import unnamed.AlertDialogBuilder;
import unnamed.DonatePayClickListener;
import unnamed.DonatePayCallback;
import unnamed.DonatePayNoOpClickListener;
import unnamed.DonatePayTypeAlipayListener;
import unnamed.DonatePayTypeBalanceListener;
import unnamed.DonatePrepayCallback;
import unnamed.OrderPayHelper;
import unnamed.ActionSheetDialog;
import unnamed.ShopApi;
import unnamed.ToastUtil;
import unnamed.UserProfile;
import unnamed.UserStorage;

public class DonatePayActivity extends BaseExitActivity implements
        View.OnClickListener {

    public static final String DONATE_ID_EXTRA = "donateId";

    private EditText amountInput;
    private EditText nameInput;
    private EditText memoInput;

    private long donateId;
    private long orderId;

    /**
     * Kept so the callback classes can reach the dialog through getProgressDialog; it stays null
     * until submitOrder runs.
     */
    private DialogFragment progressDialog = null;

    /**
     * Filled by validateAmount. trueName and memo are read from the inputs only when the amount
     * passes, so submitOrder sends the values from the last valid check.
     */
    private double amount;
    private String trueName;
    private String memo;

    /**
     * Stays 0 until setTradeMode is called; submitOrder sends whatever value it holds at that
     * moment.
     */
    private int tradeMode;

    // Accessors used by the dialog listener and callback classes
    public static int setTradeMode(DonatePayActivity activity, int tradeMode) {
        // Returns the value it stores, as setOrderId does.
        activity.tradeMode = tradeMode;
        return tradeMode;
    }

    public static long getOrderId(DonatePayActivity activity) {
        return activity.orderId;
    }

    public static long setOrderId(DonatePayActivity activity, long orderId) {
        activity.orderId = orderId;
        return orderId;
    }

    public static void invokeSubmit(DonatePayActivity activity) {
        activity.submitOrder();
    }

    public static int getTradeMode(DonatePayActivity activity) {
        return activity.tradeMode;
    }

    public static void invokeConfirmDialog(DonatePayActivity activity) {
        activity.showConfirmDialog();
    }

    public static void invokePayByAlipay(DonatePayActivity activity) {
        activity.payByAlipay();
    }

    public static DialogFragment getProgressDialog(DonatePayActivity activity) {
        return activity.progressDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_donate;
    }

    @Override
    protected void initView() {
        setActionTitle("我要捐款");
        bindClickIds(new int[]{R.id.imgbtn_action_back, R.id.btn_default});

        amountInput = findView(R.id.et_money);
        nameInput = findView(R.id.et_name);
        memoInput = findView(R.id.et_memo);
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the extra is missing.
        donateId = getIntent().getLongExtra(DONATE_ID_EXTRA, 0);

        UserProfile userProfile = UserStorage.loadUser(this);

        // With no stored user the name field stays empty; a stored nickname only pre-fills it, and
        // the user can still edit it.
        if (userProfile != null) {
            nameInput.setText(userProfile.nickname);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_default:
                int res = validateAmount();

                // A non-zero result means the amount was rejected and a toast has already been
                // shown, so the chooser stays closed.
                if (res == 0) {
                    showPayChooser();
                }

                break;

            case R.id.imgbtn_action_back:
                this.finish();
                break;

            default:
                break;
        }

    }

    private void payByAlipay() {
        // Sends orderId as stored, so setOrderId must have run first; until then the field is 0.
        OrderPayHelper.submitOrder(this, orderId, 1, new DonatePayCallback(
                this));
    }

    private void showConfirmDialog() {
        // Up to two decimals: 12.5 is shown as 12.5元, 12.0 as 12元.
        String message = "您将支付" + new DecimalFormat("0.##").format(amount) + "元余额完成交易";

        // The dialog cannot be cancelled, so it ends only through one of its two buttons; the
        // builder also gets a password text input type.
        AlertDialogBuilder builder = new AlertDialogBuilder(this)
                .builder().setTitle("确认捐款").setMessage(message).setCancelable(false)
                .setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        builder.setNegativeButton("取消", new DonatePayNoOpClickListener(this));
        builder.setPositiveButton("确定", new DonatePayClickListener(this));
        builder.show();
    }

    private void showPayChooser() {
        ActionSheetDialog payChooser = new ActionSheetDialog(this);

        // Both cancel routes are turned off, so the sheet closes only when one of its items is
        // chosen.
        payChooser.builder().setTitle("请选择支付方式").setCancelable(false).setCanceledOnTouchOutside(false)
                .addItem("支付宝", ActionSheetDialog.ItemColor.Red,
                        new DonatePayTypeAlipayListener(this))
                .addItem("账户余额", ActionSheetDialog.ItemColor.Blue,
                        new DonatePayTypeBalanceListener(this)).show();
    }

    private void submitOrder() {
        progressDialog = ProgressDialogFragment
                .createBuilder(this, getSupportFragmentManager())
                .setMessage("提交中……").show();
        // Not cancelable, so the user cannot dismiss it while the request is pending.
        progressDialog.setCancelable(false);

        // The keys are the parameter names sent through ShopApi; the amount goes as the parsed
        // double.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("DonationID", donateId);
        paramsMap.put("TradeMode", tradeMode);
        paramsMap.put("Amount", amount);
        paramsMap.put("TrueName", trueName);
        paramsMap.put("Memo", memo);

        ShopApi.submitDonation(paramsMap, new DonatePrepayCallback(
                this));
    }

    private int validateAmount() {
        // Whitespace is trimmed before parsing, so " 5 " counts as 5.
        String amountStr = amountInput.getText().toString().trim();
        int res = 0;

        try {
            this.amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException nfe) {
            // An unparsable amount must not keep an earlier valid value
            this.amount = 0;
        }

        // Amounts below 1 are rejected. "0.5" and unparsable input, which became 0, return 1,
        // while "1" and "12.5" return 0.
        if (amount < 1) {
            ToastUtil.show("捐款需要大于1元！");
            res = 1;
        } else {
            trueName = nameInput.getText().toString().trim();
            memo = memoInput.getText().toString().trim();
        }

        return res;
    }

}
