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

/**
 * Changes the login password. Input is validated, then the old and new passwords are sent encoded
 * and uppercased.
 */
public class ResetPasswordActivity extends BaseExitActivity implements View.OnClickListener {

	private EditText et_old, et_new;
	private ImageButton btn_show;
	private TextView tv_save;

	private String old_pwd;
	private String new_pwd;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_reset_password;
	}

	@Override
	protected void initView() {
		setActionTitle("修改登录密码");
		bindClickIds(new int[] { R.id.imgbtn_action_back, R.id.tv_action_submit });

		et_old = findView(R.id.et_nowPwd);
		et_new = findView(R.id.et_newPwd);
		btn_show = findView(R.id.btn_show);

		tv_save = findView(R.id.tv_action_submit);
	}

	@Override
	protected void initData() {
		tv_save.setText("确定");

		btn_show.setOnTouchListener(new PasswordToggleListener(this));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_action_back:
			finish();
			break;
		case R.id.tv_action_submit:
			// A request is sent only when validateInput returns 0.
			if (0 == validateInput()) {
				Map<String, Object> params = new HashMap<String, Object>();
				// A fixed locale keeps the uppercasing the same whatever the device's locale is.
				params.put("OldPwd", HashUtil.hash(old_pwd).toUpperCase(Locale.CHINA));
				params.put("NewPwd", HashUtil.hash(new_pwd).toUpperCase(Locale.CHINA));
				RequestApi.changePassword(params, new ChangePasswordCallback(this));
			}
		default:
			break;
		}
	}



	/**
	 * Returns 0 when valid, or else the code of the first failed check (1, 2 or 4). It also stores
	 * the fields that onClick encodes. Lengths 6 to 16 inclusive pass; text is not trimmed, so
	 * spaces count.
	 */
	private int validateInput() {
		int errcode = 0;
		old_pwd = et_old.getText().toString();
		new_pwd = et_new.getText().toString();
		if (TextUtils.isEmpty(old_pwd)) {
			ToastUtil.show("当前密码不能为空！");
			errcode = 1;
		} else if (TextUtils.isEmpty(new_pwd)) {
			ToastUtil.show("新密码不能为空！");
			errcode = 2;
		} else if (new_pwd.length() < 6 || new_pwd.length() > 16) {
			ToastUtil.show("新密码长度必须大于6位，小于16位");
			errcode = 4;
		}
		return errcode;
	}

	public static EditText getNewPasswordInput(ResetPasswordActivity activity) {
		return activity.et_new;
	}
}
