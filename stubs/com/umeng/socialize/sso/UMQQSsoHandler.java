// Stands in for the Umeng share SDK's sign-in handler for QQ (app id and key of the platform).
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMQQSsoHandler extends UMSsoHandler {
    /**
     * appId and appKey are ignored here; the SDK's handler keeps them for the QQ sign-in.
     */
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(SHARE_MEDIA.QQ);
    }
}
