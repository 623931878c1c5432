// Stands in for the Umeng share SDK's sign-in handler for QZONE (app id and key of the platform).
package com.umeng.socialize.sso;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class QZoneSsoHandler extends UMSsoHandler {
    /**
     * appId and appKey are ignored here; the SDK's handler keeps them for the platform sign-in.
     */
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(SHARE_MEDIA.QZONE);
    }
}
