/*
 * Full-screen first-purchase guide with two taps: one closes it, the other moves on to the no-love
 * guide.
 */
package com.fensarel.everyonelove.controller.home;

import android.view.View;
import android.view.Window;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import unnamed.Navigator;

public class GuideFirstBuyActivity extends BaseExitActivity implements View.OnClickListener{
    @Override
    protected void onBeforeContent() {
        // The no-title feature has to be requested before the content view is set, which is why it
        // sits in this hook.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.iv_touch_me:
                // Opens the next guide and finishes this one, so Back does not return to it.
                Navigator.openNoLoveGuide(this);
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_frist_buy;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{R.id.iv_close, R.id.iv_touch_me});
    }

    @Override
    protected void initData() {

    }
}
