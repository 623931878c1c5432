/*
 * Receives the result of a share started from the after-purchase guide screen. Status 200 shows a
 * success toast and closes the screen; any other status shows a failure toast and keeps it open.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GuideShareAfterBuyActivity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class ShareListener implements SocializeListeners.SnsPostListener {
    final GuideShareAfterBuyActivity activity;

    public ShareListener(GuideShareAfterBuyActivity guideShareAfterBuyActivity) {
        this.activity = guideShareAfterBuyActivity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int status, SocializeEntity socializeEntity) {
        if (status == 200) {
            ToastUtil.show("分享成功");
            activity.finish();
            return;
        }
        ToastUtil.show("分享失败");
    }
}
