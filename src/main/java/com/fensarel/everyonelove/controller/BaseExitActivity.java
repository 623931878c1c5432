/*
 * Adds an app-wide exit mechanism on top of BaseActivity. Every subclass instance registers a
 * receiver for the exit action after the base setup, and it finishes itself when that broadcast
 * arrives, so one broadcast closes all open screens. The dialog callbacks are empty defaults.
 */
package com.fensarel.everyonelove.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import unnamed.DialogResultListener;

/**
 * 基类Activity：注册广播以退出整个应用。
 */
public abstract class BaseExitActivity extends BaseActivity implements DialogResultListener{

	private ExitReceiver exitReceiver ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The base onCreate, including initView and initData, has already run before this receiver
		// is registered.
		super.onCreate(savedInstanceState);
		// 注册广播接收
		IntentFilter exitFilters = new  IntentFilter();
		exitFilters.addAction("fensarel.everyonelove.exit");
		exitReceiver = new ExitReceiver();
		registerReceiver( exitReceiver, exitFilters );
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		//注销退出广播
		try
		{
			// Exceptions are swallowed so a failed unregister does not interrupt destruction.
			unregisterReceiver( exitReceiver );
		}
		catch ( Exception e)
		{
		}
	}
	class ExitReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals("fensarel.everyonelove.exit")) {
				finish(); //结束当前页面
			}
		}

	}

	@Override
	public void onDialogCancel(int requestCode) {
	}

	@Override
	public void onDialogDismiss(int requestCode) {
	}

	@Override
	public void onDialogResult(int requestCode, Bundle payload) {
	}
}
