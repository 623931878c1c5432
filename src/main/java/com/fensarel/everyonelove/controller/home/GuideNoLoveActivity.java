/*
 * Guide for a user without love that offers two ways to get some: recommending the app through a
 * share board carrying the user's stored phone, or opening the publish screen. HOW_GET_EXTRA
 * decides whether the title image shows. The share service returned by the board is kept so
 * onActivityResult can pass sign-on results back to it.
 */
package com.fensarel.everyonelove.controller.home;

import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;
import com.fensarel.everyonelove.controller.publish.PublishActivity;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import unnamed.AppConfig;
import unnamed.Navigator;
import unnamed.PreferenceUtil;
import unnamed.ShareHelper;

public class GuideNoLoveActivity extends BaseExitActivity implements View.OnClickListener {
    /**
     * Boolean extra; true hides the title image, while false or a missing extra shows it.
     */
    public static final String HOW_GET_EXTRA = "how_get";

    private ImageView titleImage;
    /**
     * Stays null until the recommend button has opened a share board.
     */
    private UMSocialService socialService;

    @Override
    protected void onBeforeContent() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onBeforeContent();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_no_love;
    }

    @Override
    protected void initView() {
        titleImage = findView(R.id.iv_title);
        bindClickIds(new int[]{R.id.iv_recommend, R.id.iv_publish, R.id.iv_close});
    }

    @Override
    protected void initData() {
        boolean isGet = getIntent().getBooleanExtra(HOW_GET_EXTRA, false);
        titleImage.setVisibility(isGet ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_recommend:
                // The share text embeds the phone saved under userPhone, or nothing if no phone is
                // stored.
                socialService = ShareHelper.openShareBoard(this,
                        AppConfig.logoUrl,
                        "呦，不错哦！",
                        String.format("填我手机%s", PreferenceUtil.getString(this, "userPhone", "")),
                        AppConfig.aboutDownloadUrl);
                break;
            case R.id.iv_publish:
                // Publishing replaces this guide; finish removes it from the back stack.
                Navigator.openActivity(this, PublishActivity.class);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the single-sign-on result back to the share SDK, so a login started from the share
        // board can finish. Without an open share board there is no sign-on to finish.
        if (socialService != null) {
            UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }
}
