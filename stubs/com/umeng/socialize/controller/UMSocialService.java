// Stands in for the Umeng share SDK's share service. It keeps the content set for each
// platform; openShare shows the share board (a list of the configured platforms; the app hands
// it no listener, so a pick only closes it), and directShare tells its listener onStart and
// then, on the main looper, onComplete with status 200. No platform is reached: while the test
// switch failShares is set, every share ends with status 40000 instead.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {
    public static final int STATUS_DONE = 200;
    public static final int STATUS_FAILED = 40000;
    /** Test switch: while set, shares fail. */
    public static boolean failShares;

    private final Map<SHARE_MEDIA, BaseShareContent> contents =
            new EnumMap<SHARE_MEDIA, BaseShareContent>(SHARE_MEDIA.class);

    UMSocialService() {
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void setShareMedia(BaseShareContent content) {
        contents.put(content.platform, content);
    }

    /** What a share to the platform sends, or null. */
    public BaseShareContent getShareMedia(SHARE_MEDIA platform) {
        return contents.get(platform);
    }

    public void openShare(Activity activity, boolean forceLogin) {
        List<SHARE_MEDIA> platforms = getConfig().getPlatforms();
        String[] names = new String[platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = platforms.get(i).name();
        }
        new AlertDialog.Builder(activity).setItems(names, null).show();
    }

    public void directShare(Context context, final SHARE_MEDIA platform, final SnsPostListener listener) {
        listener.onStart();
        final int status = failShares ? STATUS_FAILED : STATUS_DONE;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, status, new SocializeEntity());
            }
        });
    }
}
