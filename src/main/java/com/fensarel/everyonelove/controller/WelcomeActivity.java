/*
 * Splash screen: it sets the analytics agent's debug mode from AppConfig, refreshes its online
 * config, then runs SplashRunnable with this activity after 1500 ms.
 */
package com.fensarel.everyonelove.controller;

import android.os.Handler;

import com.fensarel.everyonelove.R;
import com.umeng.analytics.MobclickAgent;

import unnamed.AppConfig;
import unnamed.SplashRunnable;

public class WelcomeActivity extends BaseActivity {

	@Override
	protected void onBeforeContent() {
		super.onBeforeContent();
		disableTint();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_welcome;
	}

	@Override
	protected void initView() {
		MobclickAgent.setDebugMode(AppConfig.notProductMode);
		MobclickAgent.updateOnlineConfig(this);
		new Handler().postDelayed(new SplashRunnable(this), 1500);
	}

	@Override
	protected void initData() {

	}

}
