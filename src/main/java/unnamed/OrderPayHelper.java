/*
 * Drives an order payment through static state. submitOrder records the order, pay type and
 * callback, shows a progress dialog and asks ShopApi for a pay sign. PayOrderCallback passes that
 * sign to startAlipay, which runs AlipayRunnable on a new thread that posts the result to handler.
 * Because the state is static, a second order overwrites the first one's values and dialog.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import st.widget.dialog.ProgressDialogFragment;

public class OrderPayHelper {
    public static final int STATE_PENDING = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_CANCELLED = 3;

    static long orderId;
    static int payType;
    static OrderCallback callback;
    static DialogFragment progressDialog;

    private static final int PAY_FLAG = 0x01;
    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * first loads the class.
     */
    static Handler handler = new PayResultHandler();

    public static void submitOrder(FragmentActivity activity, long orderId, int payType, OrderCallback callback) {
        OrderPayHelper.orderId = orderId;
        OrderPayHelper.payType = payType;
        OrderPayHelper.callback = callback;

        progressDialog = ProgressDialogFragment.createBuilder(activity,activity.getSupportFragmentManager()).setMessage("订单提交中……").show();
        ShopApi.fetchPaySign(orderId, payType, new PayOrderCallback(activity));
    }

    static void startAlipay(Activity activity, String orderInfo){
        AlipayRunnable runnable = new AlipayRunnable(activity,orderInfo);
        // 在子线程中调起支付
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    static void reportPayResult(String sign) {
        ShopApi.reportPayResult(sign, new PayResultReportCallback());
    }

    public interface OrderCallback {
        public void onPaid(long orderId, int payType);

        public void onPayFailed();
    }
}
