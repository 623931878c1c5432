/*
 * Collects free-text feedback and sends it with RequestApi.submitFeedback, and
 * FeedbackSubmitCallback handles the reply. Empty input is rejected locally with a toast.
 */
package com.fensarel.everyonelove.controller.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import unnamed.FeedbackSubmitCallback;
import unnamed.RequestApi;
import unnamed.ToastUtil;

public class FeedbackActivity
  extends BaseExitActivity
  implements View.OnClickListener
{
  private EditText feedbackEdit;

  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_feedback;
  }

  @Override
  protected void initView()
  {
    setActionTitle("意见反馈");
    // The submit text view in the action bar is bound as a click target and takes the same onClick
    // path as the back button.
    bindClickIds(new int[] { R.id.imgbtn_action_back, R.id.tv_action_submit });

    this.feedbackEdit = findView(R.id.et_feekback);
    ((TextView)findView(R.id.tv_action_submit)).setText("提交");
  }

  @Override
  protected void initData()
  {
  }

  @Override
  public void onClick(View v)
  {
    switch (v.getId())
    {
    case R.id.imgbtn_action_back:
      finish();
      break;
    case R.id.tv_action_submit:
      // The text is trimmed first, so input made only of whitespace counts as empty.
      String content = this.feedbackEdit.getText().toString().trim();
      if (!TextUtils.isEmpty(content))
        RequestApi.submitFeedback(content, new FeedbackSubmitCallback(this));
      else {
        ToastUtil.show("内容不能为空");
        // Clears the whitespace-only text left in the field after the toast.
        this.feedbackEdit.setText("");
      }

    }
  }
}
