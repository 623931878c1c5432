/*
 * Changes the account password. Submit runs validateInput, which also stores both field texts. If
 * it passes, both passwords are hashed with HashUtil, upper-cased and sent through
 * RequestApi.changePassword, and ChangePasswordCallback handles the reply.
 */
package com.fensarel.everyonelove.controller.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.HashUtil;
import unnamed.ToastUtil;
import unnamed.PasswordToggleListener;
import unnamed.ChangePasswordCallback;
import unnamed.RequestApi;

public class ResetPasswordActivity extends BaseExitActivity implements View.OnClickListener {

	private EditText oldPasswordInput, newPasswordInput;
	private ImageButton showPasswordButton;
	private TextView submitText;

	private String oldPassword;
	private String newPassword;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_reset_password;
	}

	@Override
	protected void initView() {
		setActionTitle("修改登录密码");
		// Both ids are routed to onClick: back closes the screen and submit starts validation.
		bindClickIds(new int[] { R.id.imgbtn_action_back, R.id.tv_action_submit });

		oldPasswordInput = findView(R.id.et_nowPwd);
		newPasswordInput = findView(R.id.et_newPwd);
		showPasswordButton = findView(R.id.btn_show);

		submitText = findView(R.id.tv_action_submit);
	}

	@Override
	protected void initData() {
		submitText.setText("确定");

		// getNewPasswordInput at the end gives outside listeners like this one access to the
		// new-password field.
		showPasswordButton.setOnTouchListener(new PasswordToggleListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_action_back:
			finish();
			break;
		case R.id.tv_action_submit:
			// 0 means every check passed; validateInput has already filled oldPassword and
			// newPassword, which the next lines read.
			if (0 == validateInput()) {
				Map<String, Object> params = new HashMap<String, Object>();
				// A fixed locale keeps the upper-casing independent of the device language.
				params.put("OldPwd", HashUtil.hash(oldPassword).toUpperCase(Locale.CHINA));
				params.put("NewPwd", HashUtil.hash(newPassword).toUpperCase(Locale.CHINA));
				RequestApi.changePassword(params, new ChangePasswordCallback(this));
			}
		default:
			break;
		}
	}



	/**
	 * Reports only the first failing check: 1 for an empty current password, 2 for an empty new
	 * password, 4 for a length outside 6 to 16 inclusive. A 5-character new password gives 4, and
	 * 6 characters pass.
	 */
	private int validateInput() {
		int errcode = 0;
		oldPassword = oldPasswordInput.getText().toString();
		newPassword = newPasswordInput.getText().toString();
		if (TextUtils.isEmpty(oldPassword)) {
			ToastUtil.show("当前密码不能为空！");
			errcode = 1;
		} else if (TextUtils.isEmpty(newPassword)) {
			ToastUtil.show("新密码不能为空！");
			errcode = 2;
		} else if (newPassword.length() < 6 || newPassword.length() > 16) {
			ToastUtil.show("新密码长度必须大于6位，小于16位");
			errcode = 4;
		}
		return errcode;
	}

	public static EditText getNewPasswordInput(ResetPasswordActivity activity) {
		return activity.newPasswordInput;
	}
}
