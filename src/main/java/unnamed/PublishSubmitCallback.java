/*
 * Handles the reply to a publish submit. On success it shows a toast, broadcasts the new goods id
 * and finishes the activity; on failure it shows a toast before the base error handling. Either
 * way, onFinish dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;

import com.fensarel.everyonelove.controller.publish.PublishActivity;

import org.apache.http.Header;
import org.json.JSONObject;

public class PublishSubmitCallback extends JsonResponseHandler<JSONObject>
{
	final PublishActivity activity;
	public PublishSubmitCallback(PublishActivity activity)
	{
		super();
		this.activity = activity;
	}
  /**
   * A missing "GoodsID" is sent as 0 in the broadcast.
   */
  protected void handleResult(JSONObject json) {
    ToastUtil.show("发布成功！");
    Intent intent = new Intent();
    // The screen closes right after broadcasting, so receivers must be registered elsewhere.
    intent.setAction("fensarel.everyonelove.publish.success");
    // Sent as a long extra, so receivers must read it with getLongExtra.
    intent.putExtra("goodsId", json.optLong("GoodsID"));
    activity.sendBroadcast(intent);
    activity.finish();
  }

  public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
    // The failure toast shows before the base class handles the error.
    ToastUtil.show("发布失败！");
    super.onFailure(statusCode, headers, responseString, throwable);
  }

  public void onFinish() {
    // The null check skips dismissal when the activity has no progress dialog.
    if (PublishActivity.getProgressDialog(activity) != null)
      PublishActivity.getProgressDialog(activity).dismiss();
    super.onFinish();
  }
}
