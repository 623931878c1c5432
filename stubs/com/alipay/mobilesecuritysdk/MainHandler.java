// Stands in for the Alipay security SDK's device check: it would collect device data for the
// payment service; no such service is reached here, so the check does nothing.
package com.alipay.mobilesecuritysdk;

import android.content.Context;

import java.util.List;

public class MainHandler {
    public void runCheck(Context context, List jobs, boolean enabled) {
    }
}
