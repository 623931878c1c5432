/*
 * Serves both account registration and password reset on one screen, with the mode chosen by the
 * pageType intent extra. On the submit button, onClick asks the inner RegisterForm to validate.
 * RegisterForm reads the inputs, shows a toast for the first rule that fails and copies accepted
 * values into its own fields. A request is sent only on a zero result. Registration sends a hashed
 * password with the device id and App's coordinates, while reset sends phone, code and password.
 * Response handlers, the send-code handler and the countdown timer reach this activity's private
 * state through the static methods at the bottom.
 */
package com.fensarel.everyonelove.controller;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.MineInfoActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import st.widget.dialog.ProgressDialogFragment;

import unnamed.AppConfig;
import unnamed.Navigator;
import unnamed.RegisterResponseHandler;
import unnamed.ResetPasswordHandler;
import unnamed.SendCodeHandler;
import unnamed.SendCodeCountDownTimer;
import unnamed.RequestApi;
import unnamed.UserStorage;
import unnamed.ToastUtil;
import unnamed.Validators;
import unnamed.HashUtil;
import unnamed.DeviceUtil;

public class RegisterActivity extends BaseExitActivity implements
		View.OnClickListener {
	/**
	 * Intent extra key; initData calls equals on its value and compares it with TYPE_REGISTER and
	 * TYPE_RESET.
	 */
	public static final String KEY_PAGE_TYPE = "pageType";
	public static final String TYPE_REGISTER = "register";
	public static final String TYPE_RESET = "reset";
	/**
	 * Created when a submit starts and closed through dismissProgress when a response handler
	 * calls it.
	 */
	private DialogFragment progressDialog;
	private EditText phoneInput, passwordInput, codeInput, recommendInput;
	private Button registerButton, codeButton;
	private TextView clauseText;
	private RegisterForm form = null;
	private LinearLayout recommendLayout;
	private View recommendLine;
	private CountDownTimer countDownTimer;
	/**
	 * Nothing in this class reads or writes this flag itself; only the static accessors do.
	 */
	private boolean sendSucceeded = false;

	@Override
	protected void onBeforeContent() {
		super.onBeforeContent();
		disableTint();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_register;
	}

	@Override
	protected void initView() {
		// These four views route their clicks to onClick below.
		bindClickIds(new int[] { R.id.img_login_back, R.id.btn_login, R.id.btn_code,R.id.tv_clause });
		form = new RegisterForm();
		phoneInput = findView(R.id.et_phone);
		passwordInput = findView(R.id.et_password);
		codeInput = findView(R.id.et_code);
		recommendInput = findView(R.id.et_recommend);
		registerButton = findView(R.id.btn_login);
		clauseText = findView(R.id.tv_clause);
		codeButton = findView(R.id.btn_code);
		recommendLayout = findView(R.id.ll_recommend);
		recommendLine = findView(R.id.line_recommend);
	}

	@Override
	protected void initData() {
		String pageType = getIntent().getStringExtra(KEY_PAGE_TYPE);
		// Register mode shows the referrer row; reset mode sets form.resetMode, relabels the
		// password field and blanks the clause text.
		if (pageType.equals(TYPE_REGISTER)) {
			registerButton.setText("同意并注册");
			recommendLayout.setVisibility(View.VISIBLE);
			recommendLine.setVisibility(View.VISIBLE);
		} else if (pageType.equals(TYPE_RESET)) {
			form.resetMode = true;
			clauseText.setText("");
			registerButton.setText("确定");
			passwordInput.setHint("新密码");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_login_back:
			finish();
			break;
		case R.id.btn_login:
			// A zero result also means validateForm has stored phone, code, password and referrer
			// in form.
			if (form.validateForm() == 0) {
				if (!form.resetMode) {
					progressDialog = ProgressDialogFragment.createBuilder(this,
							getSupportFragmentManager()).setMessage("注册中……").show();
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("Mobile", form.phone);
					// The password goes through HashUtil.hash and is upper-cased with a fixed
					// locale, so the casing does not depend on the device locale. The reset branch
					// below sends form.password unhashed.
					params.put("Pwd", HashUtil.hash(form.password).toUpperCase(
							Locale.CHINA));
					params.put("CheckCode", form.code);
					// This is an empty string when the referrer field was left blank, because
					// validateForm accepts blank.
					params.put("RecommendMobile", form.recommendPhone);
					params.put("DeviceID", DeviceUtil.getDeviceId(this));
					params.put("Longitude", App.longitude);
					params.put("Latitude", App.latitude);
					RequestApi
							.register(params, new RegisterResponseHandler(this));
				} else {
					progressDialog = ProgressDialogFragment.createBuilder(this,
							getSupportFragmentManager()).setMessage("修改中……").show();
					RequestApi.resetPassword(form.phone,
							form.code, form.password, new ResetPasswordHandler(
									this));
				}
			}
			break;
		case R.id.btn_code:
			// A non-zero result has already shown a toast, and no code is requested.
			if (form.validatePhone() == 0) {
				sendVerifyCode();
			}
			break;
		case R.id.tv_clause:
			Navigator.openWebView(this, AppConfig.serviceUrl, "服务条款");
		}

	}

	public class RegisterForm {
		public int countdownSeconds = 60;
		public String phone = "";
		public String code = "";
		public String password = "";
		public String recommendPhone = "";
		public boolean codeSent = false;
		public boolean resetMode = false;

		/**
		 * Returns 0 when the number is valid, 1 when it is empty and 2 when it is malformed. The
		 * phone field is updated only on 0.
		 */
		private int validatePhone() {
			int result = 0;
			String phoneText = phoneInput.getText().toString().trim();
			if (TextUtils.isEmpty(phoneText)) {
				ToastUtil.show("手机号码不能为空！");
				result = 1;
			} else if (!Validators.isMobileNumber(phoneText)) {
				ToastUtil.show("手机号不正确");
				result = 2;
			} else {
				phone = phoneText;
			}
			return result;
		}

		/**
		 * Checks run in order: phone, code sent, code, password, referrer. The first failure shows
		 * its toast and stops. Results are 1 for phone, 2 for no code sent or a bad referrer, 3
		 * for an empty code, 5 for an empty password and 6 for a bad length.
		 */
		private int validateForm() {
			int result = 0;
			String codeText = codeInput.getText().toString().trim();
			String passwordText = passwordInput.getText().toString().trim();
			if ((result = validatePhone()) != 0) {
				result = 1;
			} else if (!form.codeSent) {
				ToastUtil.show("请先发送验证码！");
				result = 2;
			} else if (TextUtils.isEmpty(codeText)) {
				ToastUtil.show("验证码不能为空");
				result = 3;
			} else {
				this.code = codeText;
				if (TextUtils.isEmpty(passwordText)) {
					ToastUtil.show("密码不能为空");
					result = 5;
				} else if (passwordText.length() < 6
						|| passwordText.length() > 16) {
					ToastUtil.show("密码长度只能为6-16位");
					result = 6;
				} else {
					this.password = passwordText;
					String recommendPhoneText = recommendInput.getText()
							.toString().trim();
					// A blank referrer is stored as ""; a non-blank one must pass isMobileNumber.
					if (TextUtils.isEmpty(recommendPhoneText)
							|| Validators.isMobileNumber(recommendPhoneText)) {
						this.recommendPhone = recommendPhoneText;
					} else {
						ToastUtil.show("推荐人手机号不正确");
						result = 2;
					}
				}
			}
			return result;
		}
	}

	/**
	 * Persists App.userId and App.token and broadcasts them with the login-success action. It then
	 * opens the main screen followed by MineInfoActivity, so the info screen ends up on top, and
	 * finishes.
	 */
	private void onRegisterSuccess() {
		UserStorage.saveUserValue(this, "userId", App.userId);
		UserStorage.saveToken(this, App.token);
		Intent intent = new Intent();
		intent.setAction("fensarel.everyonelove.login.success");
		intent.putExtra("userId", App.userId);
		intent.putExtra("token", App.token);
		sendBroadcast(intent);
		Navigator.openActivity(this, MainFragmentActivity.class);
		Navigator.openActivity(this, MineInfoActivity.class);
		finish();
	}

	private void sendVerifyCode() {
		// The flag is set before the request goes out.
		form.codeSent = true;
		final String phone = phoneInput.getText().toString().trim();
		if (form.resetMode) {
			RequestApi
					.sendResetCode(phone, new SendCodeHandler(this));
		} else if (!form.resetMode) {
			// resetMode is false in this branch, so the first argument is always true.
			RequestApi.sendSmsCode(
					!form.resetMode, phone, new SendCodeHandler(this));
		}
		startCountDown();
	}

	private void startCountDown() {
		// One timer is reused across sends. It runs 60000 ms with a tick every 1000 ms.
		if (countDownTimer == null) {
			countDownTimer = new SendCodeCountDownTimer(this, 60000, 1000);
		}
		countDownTimer.start();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops further ticks after the activity is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
		super.onDestroy();
	}

	public static Button getCodeButton(RegisterActivity activity) {
		return activity.codeButton;
	}

	public static CountDownTimer getCountDownTimer(RegisterActivity activity) {
		return activity.countDownTimer;
	}

	public static boolean isSendSucceeded(RegisterActivity activity) {
		return activity.sendSucceeded;
	}

	public static void setSendSucceeded(RegisterActivity activity, boolean sendSucceeded) {
		activity.sendSucceeded = sendSucceeded;
	}

	public static void registerSuccess(RegisterActivity activity) {
		activity.onRegisterSuccess();
	}

	/**
	 * dismissAllowingStateLoss lets the dialog close even when the response arrives after the
	 * activity state was saved.
	 */
	public static void dismissProgress(RegisterActivity activity) {
		if (activity.progressDialog != null) {
			activity.progressDialog.dismissAllowingStateLoss();
		}
	}
}
