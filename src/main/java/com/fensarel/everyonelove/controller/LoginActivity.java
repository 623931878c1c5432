/*
 * Login screen. onClick validates the phone and password, shows a progress dialog and sends a
 * login request with the hashed password, device id and last known coordinates to
 * LoginResponseHandler, which also receives this activity and the phone. The static saveAndEnter
 * and getProgressDialog give outside code access to the private save step and the dialog.
 * saveLoginInfo stores App.userId and App.token, requests the limits, marks the user logged in,
 * broadcasts login success and opens the main screen. The receiver registered in initData then
 * sets the push alias and finishes this activity.
 */
package com.fensarel.everyonelove.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.jpush.android.api.JPushInterface;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import st.widget.dialog.ProgressDialogFragment;

import unnamed.AliasCallback;
import unnamed.DeviceUtil;
import unnamed.HashUtil;
import unnamed.LoginResponseHandler;
import unnamed.LoveLimitHandler;
import unnamed.Navigator;
import unnamed.PreferenceUtil;
import unnamed.RequestApi;
import unnamed.ToastUtil;
import unnamed.UserStorage;

/**
 * 用户登陆
 */
public class LoginActivity extends BaseExitActivity implements View.OnClickListener {
	public static final String PAGE_TYPE_KEY = "pageType";
	private EditText phoneEdit;
	private EditText passwordEdit;
	private DialogFragment progressDialog;

	@Override
	public void onBeforeContent() {
		super.onBeforeContent();
		disableTint();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_login;
	}

	@Override
	protected void initView() {
		this.bindClickIds(R.id.img_login_back, R.id.tv_register,
				R.id.btn_login, R.id.tv_find_pass);
		this.phoneEdit = this.findView(R.id.et_phone);
		this.passwordEdit = this.findView(R.id.et_password);
	}

	@Override
	protected void initData() {
		// A previously saved phone number is prefilled and focus moves to the password field.
		if (PreferenceUtil.contains(this,
				"userPhone")) {
			this.phoneEdit.setText(PreferenceUtil.getString(this,
					"userPhone", ""));
			// 密码框自动获取焦点
			this.passwordEdit.setFocusable(true);
			this.passwordEdit.setFocusableInTouchMode(true);
			this.passwordEdit.requestFocus();
		}
		// The receiver is registered here so it exists before any login can complete.
		registerActionReceiver(new LoginReceiveBroadCast(),
				"fensarel.everyonelove.login.success");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_login_back:
			this.finish();
			break;
		case R.id.tv_find_pass:
			Navigator.openRegister(this, "reset");
			break;
		case R.id.btn_login:
			String phone = this.phoneEdit.getText().toString();
			String password = this.passwordEdit.getText().toString();
			// 0 means both fields are non-empty; 1 or 2 means a toast has already been shown and
			// no request is sent.
			int validateNum = this.validateInput(phone, password);
			if (validateNum == 0) {
				// 显示进度条
				this.progressDialog = ProgressDialogFragment.createBuilder(this, getSupportFragmentManager())
							.setMessage("登录中……").show();
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("Mobile", phone);
				// Uppercasing with a fixed locale keeps the result the same regardless of the
				// device language.
				params.put("Pwd", HashUtil.hash(password).toUpperCase(Locale.CHINA));
				params.put("DeviceID", DeviceUtil.getDeviceId(this));
				// 尚未定位成功时使用默认坐标
				params.put("Latitude", App.location != null ? App.location.getLatitude() : App.latitude);
				params.put("Longitude", App.location != null ? App.location.getLongitude() : App.longitude);
				// 发送登录请求
				RequestApi.login(params, new LoginResponseHandler(this, phone));
			}
			break;
		case R.id.tv_register:
			Navigator.openRegister(this, "register");
			break;
		default:
			break;
		}
	}

	/**
	 * 输入验证
	 */
	private int validateInput(String phone, String password) {
		int validateNum = 0;
		if (TextUtils.isEmpty(phone)) {
			// 设置提示
			ToastUtil.show("电话号码不能为空");
			validateNum = 1;
			return validateNum;
		} else if (TextUtils.isEmpty(password)) {
			ToastUtil.show("密码不能为空");
			validateNum = 2;
			return validateNum;
		}
		return validateNum;
	}

	/**
	 * App.userId and App.token must be set before this runs, since it stores whatever they hold.
	 */
	private void saveLoginInfo() {
		// 登录用户id储存配置文件
		UserStorage.saveUserValue(this, "userId",
				App.userId);
		// Token数据储存配置文件
		UserStorage.saveToken(this, App.token);
		finishLogin();
	}

	/**
	 * 将当前用户ID标识
	 */
	public void setPushAlias(Context context) {
		// If push is stopped it is resumed first so the alias can be set.
		if (JPushInterface.isPushStopped(context)) {
			JPushInterface.resumePush(context);
		}
		// The alias is the current App.userId, so this must run after the id is set.
		JPushInterface.setAlias(context, App.userId, new AliasCallback(this));
	}

	/**
	 * 用户信息获取,登陆广播
	 */
	private void finishLogin() {
		// 读取爱心与运费上限
		this.fetchLoveLimits();
		UserStorage.markLoggedIn(this);
		// 发送登录成功广播
		Intent loginSuccessIntent = new Intent();
		loginSuccessIntent.setAction("fensarel.everyonelove.login.success");
		// Limiting the intent to this package keeps the broadcast inside the app.
		loginSuccessIntent.setPackage(getPackageName());

		loginSuccessIntent.putExtra("userId", App.userId);
		loginSuccessIntent.putExtra("token", App.token);

		LoginActivity.this.sendBroadcast(loginSuccessIntent);

		Navigator.openActivity(this, MainFragmentActivity.class);

	}

	public void fetchLoveLimits() {
		RequestApi.fetchConfig(new LoveLimitHandler(this));
	}

	public class LoginReceiveBroadCast extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// This activity's own success broadcast arrives here, after openActivity has already
			// been called in finishLogin.
			if (intent.getAction().endsWith("fensarel.everyonelove.login.success")) {
				LoginActivity.this.setPushAlias(context);
				LoginActivity.this.finish();
			}
		}
	}

	public static void saveAndEnter(LoginActivity activity) {
		activity.saveLoginInfo();
	}

	public static DialogFragment getProgressDialog(LoginActivity activity) {
		return activity.progressDialog;
	}
}
