/*
 * Runs an Alipay payment for the given order string, then posts the result string to
 * OrderPayHelper's handler with what set to 1. It belongs off the main thread because PayTask.pay
 * blocks.
 */
package unnamed;

import android.app.Activity;
import android.os.Message;

import com.alipay.sdk.app.PayTask;

/**
 * 支付宝支付
 */
final class AlipayRunnable implements Runnable {
    final Activity activity;
    final String orderInfo;

    AlipayRunnable(Activity activity, String orderInfo) {
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        String result = new PayTask(activity).pay(orderInfo);

        // 将支付结果交给主线程处理
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        OrderPayHelper.handler.sendMessage(msg);
    }
}
