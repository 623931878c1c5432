/*
 * Drives the Umeng social SDK. openShareBoard sets the platform list, the Sina callback and the
 * Weibo SSO handlers, then registers handlers and share content for every platform before opening
 * the share board. shareToWeixinCircle registers the two WeChat handlers and their content, then
 * posts straight to WeChat Moments and reports to the given listener. Both fetch the service by
 * the same descriptor and return it after configuring it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.QQShareContent;
import com.umeng.socialize.media.QZoneShareContent;
import com.umeng.socialize.media.SinaShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.sso.QZoneSsoHandler;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.TencentWBSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.umeng.socialize.weixin.media.CircleShareContent;
import com.umeng.socialize.weixin.media.WeiXinShareContent;

public class ShareHelper {

    /**
     * Configuration and content must be set before openShare, because the board offers what is
     * registered at that moment.
     */
    public static UMSocialService openShareBoard(final Activity activity, String imagePath,
            final String title, final String content, final String targetUrl) {
        String des = "com.umeng.share";
        UMSocialService controller = UMServiceFactory.getUMSocialService(des);
        SocializeConfig config = controller.getConfig();
        // Limits the board to these six platforms.
        config.setPlatforms(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA,
                SHARE_MEDIA.TENCENT, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
        // In Weibo OAuth, this redirect must match the one registered for the app.
        config.setSinaCallbackUrl("https://api.weibo.com/oauth2/default.html");
        // Sina and Tencent Weibo get their SSO handlers here; configureShareMedia only adds
        // content for them.
        config.setSsoHandler(new SinaSsoHandler());
        config.setSsoHandler(new TencentWBSsoHandler());
        configureShareMedia(controller, activity, imagePath, title, content, targetUrl);
        controller.openShare(activity, false);
        return controller;
    }

    public static UMSocialService shareToWeixinCircle(final Context context, String content,
            String imagePath, String targetUrl, SocializeListeners.SnsPostListener listener) {
        String des = "com.umeng.share";

        UMSocialService controller = UMServiceFactory.getUMSocialService(des);
        // 添加微信平台
        UMWXHandler wxHandler =
                new UMWXHandler(context, AppConfig.wechatAppId,
                        AppConfig.wechatAppSecret);
        // Turns off the SDK's toast shown while compressing the image.
        wxHandler.showCompressToast(false);
        wxHandler.addToSocialSDK();
        // 添加微信朋友圈
        UMWXHandler wxCircleHandler =
                new UMWXHandler(context, AppConfig.wechatAppId,
                        AppConfig.wechatAppSecret);
        wxCircleHandler.showCompressToast(false);
        // setToCircle makes this second handler, with the same app id and secret, serve Moments
        // instead of chats.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.addToSocialSDK();

        // The chat content is registered as well, but directShare below posts only to Moments.
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setShareContent(content);
        weixinContent.setShareImage(new UMImage(context, imagePath));
        weixinContent.setTargetUrl(targetUrl);
        controller.setShareMedia(weixinContent);

        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        // No title parameter exists here, so the content text also serves as the Moments title.
        circleMedia.setTitle(content);
        circleMedia.setShareImage(new UMImage(context, imagePath));
        circleMedia.setTargetUrl(targetUrl);
        controller.setShareMedia(circleMedia);
        // Skips the board; the listener receives the outcome of the post.
        controller.directShare(context, SHARE_MEDIA.WEIXIN_CIRCLE, listener);
        return controller;
    }

    /**
     * 配置分享平台参数</br>
     */
    private static void configureShareMedia(UMSocialService controller, Activity activity,
            String imagePath, String title, String content, String targetUrl) {
        // 添加QQ平台

        UMQQSsoHandler qqSsoHandler =
                new UMQQSsoHandler(activity, AppConfig.qqAppId,
                        AppConfig.qqAppKey);
        // Each platform gets its own content object with the same title, text, link and a fresh
        // UMImage built from imagePath.
        qqSsoHandler.addToSocialSDK();
        QQShareContent qqShareContent = new QQShareContent();
        qqShareContent.setTitle(title);
        qqShareContent.setShareContent(content);
        qqShareContent.setShareImage(new UMImage(activity, imagePath));
        qqShareContent.setTargetUrl(targetUrl);
        controller.setShareMedia(qqShareContent);

        // QZone uses the same QQ app id and key as QQ.
        QZoneSsoHandler qZoneSsoHandler =
                new QZoneSsoHandler(activity, AppConfig.qqAppId,
                        AppConfig.qqAppKey);
        qZoneSsoHandler.addToSocialSDK();
        QZoneShareContent qZoneShareContent = new QZoneShareContent();
        qZoneShareContent.setTitle(title);
        qZoneShareContent.setShareContent(content);
        qZoneShareContent.setShareImage(new UMImage(activity, imagePath));
        qZoneShareContent.setTargetUrl(targetUrl);
        controller.setShareMedia(qZoneShareContent);

        // Chat handler; the Moments handler below shares its id and secret.
        UMWXHandler wxHandler =
                new UMWXHandler(activity, AppConfig.wechatAppId,
                        AppConfig.wechatAppSecret);


        wxHandler.addToSocialSDK();
        wxHandler.showCompressToast(false);
        WeiXinShareContent weixinContent = new WeiXinShareContent();
        weixinContent.setTitle(title);
        weixinContent.setShareContent(content);
        weixinContent.setShareImage(new UMImage(activity, imagePath));
        weixinContent.setTargetUrl(targetUrl);
        controller.setShareMedia(weixinContent);

        // 添加微信朋友圈
        UMWXHandler wxCircleHandler =
                new UMWXHandler(activity, AppConfig.wechatAppId,
                        AppConfig.wechatAppSecret);
        // Marks this handler for Moments, as in shareToWeixinCircle.
        wxCircleHandler.setToCircle(true);
        wxCircleHandler.showCompressToast(false);
        wxCircleHandler.addToSocialSDK();

        CircleShareContent circleMedia = new CircleShareContent();
        circleMedia.setShareContent(content);
        circleMedia.setTitle(title);
        circleMedia.setShareImage(new UMImage(activity, imagePath));
        circleMedia.setTargetUrl(targetUrl);
        controller.setShareMedia(circleMedia);

        //腾讯分享
        TencentWbShareContent tencentWbShareContent = new TencentWbShareContent();
        // Content only; the SSO handler for Tencent Weibo is set in openShareBoard.
        tencentWbShareContent.setShareContent(content);
        tencentWbShareContent.setTitle(title);
        tencentWbShareContent.setShareImage(new UMImage(activity, imagePath));
        tencentWbShareContent.setTargetUrl(targetUrl);
        controller.setShareMedia(tencentWbShareContent);

        //新浪分享
        SinaShareContent sinaShareContent = new SinaShareContent();
        // Content only; the Sina SSO handler and callback URL are set in openShareBoard.
        sinaShareContent.setTitle(title);
        sinaShareContent.setShareContent(content);
        sinaShareContent.setShareImage(new UMImage(activity, imagePath));
        sinaShareContent.setTargetUrl(targetUrl);
        controller.setShareMedia(sinaShareContent);
    }

}
