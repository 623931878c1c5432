/*
 * Turns a tap on a comment row into reply mode on the goods detail screen, but only when a user id
 * and a token are both set. It stores the selected comment and its author, clears the comment
 * input and sets a reply hint.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

public class CommentItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsDetailActivity activity;

    public CommentItemClickListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Rows 0 and 1 are the list's pull header and the goods header; comments start at row 2.
        if (position >= 2 && !TextUtils.isEmpty(App.userId) && !TextUtils.isEmpty(App.token)) {
            GoodsDetailActivity.setSelectedComment(activity,
                    GoodsDetailActivity.getComments(activity).get(position - 2));
            // The reply target is stored before the self check. Tapping one's own comment
            // therefore still leaves the selection and reply id set, while reply mode stays off.
            GoodsDetailActivity.setReplyUserId(activity, GoodsDetailActivity.getSelectedComment(activity).userId);
            GoodsDetailActivity.getCommentInput(activity).setText("");
            // The ids are compared as strings because App.userId is text. A comment by user 42
            // matches only when App.userId is exactly 42.
            if (String.valueOf(GoodsDetailActivity.getReplyUserId(activity)).equals(App.userId)) {
                ToastUtil.show("不能回复自己");
                return;
            }
            GoodsDetailActivity.setReplyMode(activity, true);
            GoodsDetailActivity.getCommentInput(activity).setHint("回复 " + GoodsDetailActivity.getSelectedComment(activity).nickname);
            GoodsDetailActivity.setMode(activity, 2);
        }
    }
}
