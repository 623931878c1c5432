/*
 * Creates a new delivery address or edits an existing one. initData picks the mode from the
 * address-id extra: a positive id switches the title to edit and requests the stored address, and
 * setAddress fills the fields from a loaded address. Zero or a missing id keeps the new-address
 * title. The region is picked on CityActivity and comes back through onActivityResult. On submit,
 * validateForm copies the checked fields into an AddressForm, and the form is sent as an update
 * (carrying the ID) or as a create.
 */
package com.fensarel.everyonelove.controller.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.SoftInputUtils;
import unnamed.ToastUtil;
import unnamed.Navigator;
import unnamed.AddressDetailCallback;
import unnamed.AddressUpdateCallback;
import unnamed.AddressCreateCallback;
import unnamed.RequestApi;
import unnamed.UserAddress;
import unnamed.Validators;

public class AddressEditActivity extends BaseExitActivity implements View.OnClickListener {
    public static final String EXTRA_ADDRESS_ID = "addressId";


    /**
     * This is the request code for the city picker. onActivityResult matches it to accept the
     * chosen region.
     */
    private static final int REQUEST_CODE_CITY = 0x67;

    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView cityText;
    private EditText addressEdit;
    private EditText zipCodeEdit;
    private Button defaultButton;

    /**
     * Holds the address id and the validated values between validation and submission. A field is
     * written only when its check passes.
     */
    private AddressForm form;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{
                R.id.imgbtn_action_back,
                R.id.tv_action_submit,
                R.id.tv_city,
                R.id.btn_default
        });
        nameEdit = findView(R.id.et_name);
        phoneEdit = findView(R.id.et_phone);
        cityText = findView(R.id.tv_city);
        addressEdit = findView(R.id.et_address);
        zipCodeEdit = findView(R.id.et_zipcode);
        defaultButton = findView(R.id.btn_default);
        // The default button is hidden at start. Only setAddress can show it.
        defaultButton.setVisibility(View.GONE);
        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void initData() {
        form = new AddressForm();
        setActionTitle("新建收货地址");
        // getLongExtra returns 0 when the extra is missing, and the check below treats 0 as a new
        // address.
        form.addressId = getIntent().getLongExtra(EXTRA_ADDRESS_ID, 0);
        if (form.addressId > 0) {
            setActionTitle("编辑收货地址");
            RequestApi.fetchAddress(form.addressId, new AddressDetailCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_city:
                Navigator.openCity(this, REQUEST_CODE_CITY, 1);
                break;
            case R.id.btn_default:
                // This sends form.addressId, which is positive only in edit mode. setAddress is
                // the only place that makes this button visible.
                RequestApi.setDefaultAddress(form.addressId, new AddressUpdateCallback(this));
                break;
            case R.id.imgbtn_action_back:
                SoftInputUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_action_submit:
                // validateForm returns 0 only when every field passes. Otherwise it has already
                // shown a toast, and no request is sent.
                if (validateForm() == 0) {
                    Map<String, Object> params = new HashMap<>();
                    params.put("Phone", form.phone);
                    params.put("TrueName", form.trueName);
                    params.put("Address", form.address);
                    params.put("ZipCode", form.zipCode);
                    // The region text is split on single spaces into province, city and district.
                    // For example, "Guangdong Shenzhen Nanshan" yields three parts. With fewer
                    // parts, the missing keys are left out of the parameters.
                    String[] region = form.region.split(" ");
                    if (region != null && region.length >= 1) {
                        params.put("Province", region[0]);
                    }
                    if (region != null && region.length >= 2) {
                        params.put("City", region[1]);
                    }
                    if (region != null && region.length >= 3) {
                        params.put("District", region[2]);
                    }
                    // A positive id adds "ID" and updates the stored address. Otherwise a new
                    // address is created.
                    if (form.addressId > 0) {
                        params.put("ID", form.addressId);
                        RequestApi.updateAddress(params, new AddressUpdateCallback(this));
                    } else {
                        RequestApi.createAddress(params, new AddressCreateCallback(this));
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CITY) {
            if (resultCode == RESULT_OK) {
                // Every "&" in the returned text is turned into a space, so "A&B&C" shows as "A B
                // C". This matches the space-separated format that the submit handler splits.
                String city = data.getStringExtra(CityActivity.EXTRA_CONTENT);
                if (!TextUtils.isEmpty(city)) {
                    cityText.setText(city.replace("&", " "));
                }
            }
        }
    }


    /**
     * Checks the fields in this order: name, phone, region, address, postal code. It stops at the
     * first failure with a toast and returns 1. It returns 0 only when all checks pass and the
     * form is filled. Name, region and address are trimmed first, while phone and postal code are
     * checked exactly as typed.
     */
    private int validateForm() {
        int result = 1;
        String trueName = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(trueName)) { //姓名
            ToastUtil.show("姓名不能空！");
        } else {
            form.trueName = trueName;
            String phone = phoneEdit.getText().toString();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.show("手机号不能为空");
            } else if (!Validators.isMobileNumber(phone)) {
                ToastUtil.show("手机号不正确");
            } else {
                form.phone = phone;
                String city = cityText.getText().toString().trim();//地区
                if (TextUtils.isEmpty(city)) {
                    ToastUtil.show("地区不能空！");
                } else {
                    form.region = city;
                    String address = addressEdit.getText().toString().trim();//地址
                    if (TextUtils.isEmpty(address)) {
                        ToastUtil.show("地址不能空！");
                    } else {
                        form.address = address;
                        String postCode = zipCodeEdit.getText().toString();
                        if (TextUtils.isEmpty(postCode)) {
                            ToastUtil.show("邮政编码不能空！");
                        } else if (!Validators.isPostalCode(postCode)) {
                            ToastUtil.show("邮政编码不正确！");
                        } else {
                            form.zipCode = postCode;
                            result = 0;
                        }
                    }
                }

            }
        }
        return result;
    }


    /**
     * Fills the form with a loaded address. The default button shows only for an address that is
     * not the default yet.
     */
    public static void setAddress(AddressEditActivity activity, UserAddress address) {
        activity.nameEdit.setText(address.trueName);
        activity.phoneEdit.setText(address.phone);
        // Joins province, city and district with single spaces, which is the same format that the
        // submit handler splits apart again.
        activity.cityText.setText(address.province + " " + address.city + " " + address.district);
        activity.addressEdit.setText(address.address);
        activity.zipCodeEdit.setText(address.zipCode);
        activity.defaultButton.setVisibility(address.isDefault ? View.GONE : View.VISIBLE);
    }

    /**
     * This is a non-static inner holder. Its private addressId is read and written directly by the
     * outer activity.
     */
    class AddressForm {
        private long addressId;

        public String address;
        public String region;
        public String trueName;
        public String phone;
        public String zipCode;
    }
}
