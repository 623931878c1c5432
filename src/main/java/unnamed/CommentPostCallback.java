/*
 * Reacts to the result of posting a comment. Success shows a toast and reloads the comments with
 * the refresh flag set. Failure runs the base failure handling first and then shows a failure
 * toast.
 */
package unnamed;

import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

import org.apache.http.Header;
import org.json.JSONObject;

public class CommentPostCallback extends JsonResponseHandler<JSONObject> {
    final GoodsDetailActivity activity;

    public CommentPostCallback(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    protected void handleResult(JSONObject obj) {
        ToastUtil.show("留言成功");
        GoodsDetailActivity.loadComments(activity, true);
    }

    @Override
    public void onFailure(int status, Header[] headers, String errString, Throwable throwable) {
        super.onFailure(status, headers, errString, throwable);
        ToastUtil.show("留言失败");
    }
}
