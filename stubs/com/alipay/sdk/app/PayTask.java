// Stands in for the Alipay SDK's payment call, a billing service. It never takes money: pay()
// answers "not paid" (6001, the user did not complete the payment) in the SDK's result-string
// form, resultStatus={..};memo={..};result={..}. Only a test's own call, approveNextPayment(),
// makes the next pay() answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static boolean approveNext;

    /**
     * The activity is not kept; the Alipay SDK uses it to open its cashier.
     */
    public PayTask(Activity activity) {
    }

    /** For tests: the next payment, and only that one, is answered paid. */
    public static synchronized void approveNextPayment() {
        approveNext = true;
    }

    private static synchronized boolean takeApproval() {
        boolean approved = approveNext;
        approveNext = false;
        return approved;
    }

    /** Blocks like the SDK's call, so it belongs on a worker thread. */
    public String pay(String orderInfo) {
        if (takeApproval()) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
