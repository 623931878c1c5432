// Stands in for the Umeng share SDK's WeChat handler: for chats, or for the circle (moments).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {
    private boolean showCompressToast = true;

    /**
     * appId and appSecret are ignored here, unlike the SDK's handler, which registers them with
     * WeChat.
     */
    public UMWXHandler(Context context, String appId, String appSecret) {
        super(SHARE_MEDIA.WEIXIN);
    }

    public void showCompressToast(boolean show) {
        showCompressToast = show;
    }

    public void setToCircle(boolean toCircle) {
        platform = toCircle ? SHARE_MEDIA.WEIXIN_CIRCLE : SHARE_MEDIA.WEIXIN;
    }
}
