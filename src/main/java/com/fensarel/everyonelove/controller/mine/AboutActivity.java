/*
 * Shows the app's about screen. initView wires the back, update and feature-intro views to onClick
 * and finds the version label, then initData fills that label with the app name followed by the
 * version name. A tap opens the feature-intro web page, starts an update check, or closes the
 * screen.
 */
package com.fensarel.everyonelove.controller.mine;

import android.view.View;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import unnamed.AppUtils;
import unnamed.AppConfig;
import unnamed.Navigator;
import unnamed.UpdateManager;

public class AboutActivity extends BaseExitActivity implements View.OnClickListener {

    private TextView versionText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {
        setActionTitle("关于");
        bindClickIds(new int[]{
                R.id.imgbtn_action_back,
                R.id.tv_update,
                R.id.tv_about
        });
        versionText = findView(R.id.tv_version);
    }

    @Override
    protected void initData() {
        // No separator is inserted between the two parts, so a name "X" and a version "1.2" show
        // as "X1.2".
        String version = getResources().getString(R.string.app_name) + AppUtils.getVersionName(this);
        versionText.setText(version);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_about:
                Navigator.openWebView(this, AppConfig.functionUrl, "功能介绍");
                break;
            case R.id.tv_update:
                UpdateManager.getInstance().checkUpdate(this, getSupportFragmentManager(), true);

                break;
            case R.id.imgbtn_action_back:
                finish();
                break;
            default:
                break;
        }
    }

}
