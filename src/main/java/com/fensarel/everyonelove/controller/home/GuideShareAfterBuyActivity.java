/*
 * Post-purchase prompt that either closes or, on tap, shares the text and image it was started
 * with through ShareHelper.shareToWeixinCircle, along with the app's download link. initData reads
 * both values from the intent.
 */
package com.fensarel.everyonelove.controller.home;

import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import unnamed.AppConfig;
import unnamed.ShareHelper;
import unnamed.ShareListener;

public class GuideShareAfterBuyActivity extends BaseExitActivity implements View.OnClickListener {
    /**
     * Intent extra keys read in initData; either value is null when the starting intent omits it.
     */
    public static String CONTENT_EXTRA = "content";
    public static String IMAGE_URL_EXTRA = "imgeUrl";
    private String content;
    private String imageUrl;

    @Override
    protected void onBeforeContent() {
        super.onBeforeContent();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_share;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{R.id.iv_close, R.id.iv_touch_me});
    }

    @Override
    protected void initData() {
        content = getIntent().getStringExtra(CONTENT_EXTRA);
        imageUrl = getIntent().getStringExtra(IMAGE_URL_EXTRA);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_touch_me:
                // Missing or empty content skips sharing, so the tap does nothing; the image URL
                // is passed as it is and may be null.
                if (!TextUtils.isEmpty(content)) {
                    ShareHelper.shareToWeixinCircle(this, content, imageUrl, AppConfig.aboutDownloadUrl,
                            new ShareListener(this));
                }
                break;
        }
    }
}
