/*
 * Collects a donation application (name, optional company, phone, address and reason) and submits
 * it. Tapping submit runs validateForm, which copies values into the Applicant holder and stops
 * with a toast at the first field that fails. Only when it returns 0 does the activity show a
 * progress dialog that cannot be cancelled and call submitApplication, which builds the request
 * map from the Applicant. DonateApplyCallback gets the activity and reaches the dialog through
 * getProgressDialog.
 */
package com.fensarel.everyonelove.controller.home;

import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.EditText;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.HashMap;
import java.util.Map;

import st.widget.dialog.ProgressDialogFragment;

import unnamed.DonateApplyCallback;
import unnamed.RequestApi;
import unnamed.SoftInputUtils;
import unnamed.ToastUtil;
import unnamed.Validators;

public class DonateApplyActivity extends BaseExitActivity implements
		OnClickListener {
	private EditText nameInput;
	private EditText companyInput;
	private EditText phoneInput;
	private EditText addressInput;
	private EditText reasonInput;
	/**
	 * Created in initData. validateForm writes into it field by field, so a failed check leaves
	 * the earlier fields filled.
	 */
	private Applicant applicant;
	private DialogFragment progressDialog = null;

	public static DialogFragment getProgressDialog(DonateApplyActivity activity) {
		return activity.progressDialog;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_donate_apply;
	}

	@Override
	protected void initView() {
		setActionTitle("填写申请资料");
		bindClickIds(new int[] { R.id.imgbtn_action_back, R.id.btn_submit });
		nameInput = findView(R.id.et_name);
		companyInput = findView(R.id.et_company_name);
		phoneInput = findView(R.id.et_phone);
		addressInput = findView(R.id.et_address);
		reasonInput = findView(R.id.et_reason);

		// ADJUST_PAN moves the window so the focused field stays above the keyboard instead of
		// resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
	}

	@Override
	protected void initData() {
		applicant = new Applicant();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgbtn_action_back:
			// Hides the keyboard before the activity closes.
			SoftInputUtils.hideSoftInput(this);
			finish();
			break;
		case R.id.btn_submit:
			int resultCode = validateForm();
			if (resultCode == 0) {
				progressDialog = ProgressDialogFragment
						.createBuilder(this, getSupportFragmentManager()).setMessage("提交中……").show();
				// Making the dialog non-cancelable keeps Back from dismissing it while the request
				// runs.
				progressDialog.setCancelable(false);
				submitApplication();
			}
			break;
		}

	}

	/**
	 * 验证表单数据
	 * 
	 * @return 异常编号，0 表示验证通过
	 */
	private int validateForm() {
		// Every failure returns 1; only a full pass reaches return 0.
		int resultCode = 1;

		// Trimming makes a name of only spaces count as empty.
		String name = nameInput.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			ToastUtil.show("姓名不能空！");
			return resultCode;
		} else {
			applicant.name = name;
		}

		String company = companyInput.getText().toString().trim();
		// Company is optional, and an empty value is stored as is.
		applicant.company = company;

		// The phone number is not trimmed, so any spaces reach Validators.isMobileNumber as typed.
		String phoneNo = phoneInput.getText().toString();
		if (TextUtils.isEmpty(phoneNo)) {
			ToastUtil.show("手机号不能为空");
			return resultCode;
		}
		if (!Validators.isMobileNumber(phoneNo)) {
			ToastUtil.show("手机号不正确");
			return resultCode;
		}
		applicant.phone = phoneNo;

		String address = addressInput.getText().toString().trim();
		if (TextUtils.isEmpty(address)) {
			ToastUtil.show("地址不能空！");
			return resultCode;
		} else {
			applicant.address = address;
		}

		// Not trimmed, so a reason made only of spaces passes the TextUtils.isEmpty check.
		String reason = reasonInput.getText().toString();
		if (TextUtils.isEmpty(reason)) {
			ToastUtil.show("申请原因不能为空！");
			return resultCode;
		} else {
			applicant.reason = reason;
		}

		return 0;
	}

	/**
	 * 执行接口请求
	 */
	private void submitApplication() {
		Map<String, Object> paramsMap = new HashMap<String, Object>();
		paramsMap.put("TrueName", applicant.name);

		// IsOrg and OrgName are sent only for a non-empty company; otherwise both keys are left
		// out.
		if (!TextUtils.isEmpty(applicant.company)) {
			paramsMap.put("IsOrg", true);
			paramsMap.put("OrgName", applicant.company);
		}

		paramsMap.put("Phone", applicant.phone);
		paramsMap.put("Address", applicant.address);
		paramsMap.put("Memo", applicant.reason);

		RequestApi.submitDonationApplication(paramsMap, new DonateApplyCallback(this));
	}

	/**
	 * A non-static inner holder whose fields are set only by validateForm.
	 */
	class Applicant {
		public String name;
		public String company;
		public String phone;
		public String address;
		public String reason;
	}

}
