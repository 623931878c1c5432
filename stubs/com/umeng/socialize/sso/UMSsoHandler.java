// Stands in for the Umeng share SDK's sign-in (SSO) handler of one platform. No platform's
// app or sign-in page is reached here, so no sign-in is ever started and none comes back.
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public class UMSsoHandler {
    private static final int REQUEST_CODE_BASE = 0x5A00;
    protected SHARE_MEDIA platform;

    protected UMSsoHandler(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    /** The request code a sign-in of this platform would come back with. */
    public int getRequestCode() {
        return REQUEST_CODE_BASE + platform.ordinal();
    }

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }

    /**
     * Does nothing here; the SDK's handler finishes the sign-in from this activity result.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
