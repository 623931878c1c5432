/*
 * Edits one text value, chosen by pageType, and returns the trimmed text to the caller under
 * EXTRA_CONTENT. initData sets the title, hint, input type, length cap and an optional validator
 * for each page type. On submit, blank text is rejected unless allowEmpty is set; the validator
 * then runs, and only a passing value is returned. The area-limit page also shows tags built from
 * the app's current location. The tag listener receives this activity, and getEditText hands
 * outside code the input field.
 */
package com.fensarel.everyonelove.controller.publish;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import java.util.ArrayList;
import java.util.List;

import st.widget.tagView.TagListView;

import unnamed.AgeValidator;
import unnamed.CharityCountValidator;
import unnamed.NameValidator;
import unnamed.SoftInputUtils;
import unnamed.TagCountValidator;
import unnamed.TagItem;
import unnamed.TagSelectListener;
import unnamed.ToastUtil;

/**
 * 编辑内容界面
 */
public class EditActivity extends BaseExitActivity implements View.OnClickListener {

    /**
     * EXTRA_PAGE_TYPE carries the page type. The string values of the name through limit keys are
     * the page type names compared in initData, and EXTRA_CONTENT carries the text both in and
     * out.
     */
    public static final String EXTRA_PAGE_TYPE = "pageType";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_AGE = "age";
    public static final String EXTRA_LOVE_NUM = "loveNum";
    public static final String EXTRA_SIGN = "sign";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TAG = "tag";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_LIMIT = "limit";
    private EditText editText;
    private String pageType;
    /**
     * Stays null for the sign, title, message, limit and unrecognised page types; submit then
     * applies only the emptiness check.
     */
    private InputValidator validator;
    private TagListView tagListView;
    /**
     * Set to true only by the message page, which may return an empty string.
     */
    private boolean allowEmpty;

    public static EditText getEditText(EditActivity activity) {
        return activity.editText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{R.id.imgbtn_action_back, R.id.tv_action_submit});
        editText = findView(R.id.et_content);
        tagListView = findView(R.id.tagview);
        tagListView.setOnTagClickListener(new TagSelectListener(this));
    }

    @Override
    protected void initData() {
        int inputType = InputType.TYPE_CLASS_TEXT;
        String actionTitle;
        String hint;
        pageType = getIntent().getStringExtra(EXTRA_PAGE_TYPE);
        // Without a pageType, the title, hint and input type are left as the layout defines them,
        // but prefilled content is still applied.
        if (!TextUtils.isEmpty(pageType)) {
            // 根据pageType传递的不同，填充不同的东西
            if (EXTRA_NAME.equals(pageType)) {
                actionTitle = "用户名";
                hint = "用户名";
                // LengthFilter(10) refuses characters past the tenth, so the field can never hold
                // more than 10.
                editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(10)
                });
                validator = new NameValidator(this);
            } else if (EXTRA_AGE.equals(pageType)) {
                actionTitle = "年龄";
                hint = "年龄";
                inputType = InputType.TYPE_CLASS_NUMBER;
                validator = new AgeValidator(this);
            } else if (EXTRA_LOVE_NUM.equals(pageType)) {
                actionTitle = "爱心数量";
                hint = "爱心数量";
                inputType = InputType.TYPE_CLASS_NUMBER;
                editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(3)
                });
                validator = new CharityCountValidator(this);
            } else if (EXTRA_SIGN.equals(pageType)) {
                actionTitle = "签名";
                hint = "签名";
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(30)
                });
            } else if (EXTRA_TITLE.equals(pageType)) {
                actionTitle = "标题";
                hint = "标题";
                editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(20)
                });
            } else if (EXTRA_TAG.equals(pageType)) {
                actionTitle = "标签";
                hint = "多个标签用空格分隔";
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                validator = new TagCountValidator(this);
            } else if (EXTRA_MESSAGE.equals(pageType)) {
                actionTitle = "留言";
                hint = "留言";
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                allowEmpty = true;
                editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(30)
                });
            } else if (EXTRA_LIMIT.equals(pageType)) {
                actionTitle = "区域限制";
                hint = "区域限制";
                editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(10)
                });
                setupLimitTags();
            } else {
                actionTitle = "用户名";
                hint = "用户名";
            }
            setActionTitle(actionTitle);
            editText.setHint(hint);
            editText.setInputType(inputType);// 设置输入框
            // The exact comparison means only the sign, tag and message pages get top-aligned,
            // wrapping text. Number and plain single-line pages skip this.
            if (inputType == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE)) {
                editText.setGravity(Gravity.TOP);// 设置输入框内容的位置
                editText.setSingleLine(false);// 取消单行
                editText.setHorizontallyScrolling(false);// 禁止水平滑动
            }
        }
        String content = getIntent().getStringExtra(EXTRA_CONTENT);
        if (!TextUtils.isEmpty(content)) {
            editText.setText(content);
            Editable etext = editText.getText();
            // Puts the cursor after the prefilled text; for "abc" the selection is set to position
            // 3.
            Selection.setSelection(etext, etext.length());
        }
    }

    /**
     * Builds three tags in order: "不限城市", then the city and the district from App.location.
     */
    private void setupLimitTags() {
        List tags = new ArrayList<>();
        TagItem noLimit = new TagItem();
        noLimit.setTitle("不限城市");
        tags.add(noLimit);
        TagItem city = new TagItem();
        city.setTitle(App.location.getCity());
        tags.add(city);
        TagItem area = new TagItem();
        area.setTitle(App.location.getDistrict());
        tags.add(area);
        tagListView.setTags(tags);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                SoftInputUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_action_submit:
                // The text is trimmed, so "  " becomes "" and is rejected unless allowEmpty is
                // set.
                String text = editText.getText().toString().trim();
                if (!allowEmpty && TextUtils.isEmpty(text)) {
                    ToastUtil.show("不能为空！");
                    return;
                }
                if (validator != null) {
                    // A failing validator leaves the screen open, and no result is set here.
                    if (!validator.validate(text)) {
                        return;
                    }
                }
                Intent it = new Intent();
                it.putExtra(EXTRA_CONTENT, text);
                setResult(RESULT_OK, it);
                SoftInputUtils.hideSoftInput(this);
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Checks the trimmed text on submit after the emptiness test; returning true lets the text be
     * returned.
     */
    public interface InputValidator {

        public boolean validate(String content);

    }

}
