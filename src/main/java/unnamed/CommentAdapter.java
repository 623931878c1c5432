/*
 * Binds each Comment to a row on the goods detail screen: avatar, name, formatted time and
 * content. Tapping the avatar opens that commenter's user center through
 * CommentAvatarClickListener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

import java.util.List;

import st.widget.LinkClickTextView;

public class CommentAdapter extends BaseListAdapter<Comment> {
    final GoodsDetailActivity activity;
    public CommentAdapter(GoodsDetailActivity goodsDetailActivity, Context context, List<Comment> list, int itemLayoutResId) {
        super(context, list, itemLayoutResId);
        this.activity = goodsDetailActivity;
    }

    @Override
    public void convert(ViewHolder holder, Comment item) {

        // The id is copied out of the row's comment, so each listener set here keeps the id of the
        // comment the row shows now.
        final long userId = item.userId;
        holder.getView( R.id.img_head ).setOnClickListener( new CommentAvatarClickListener(this,userId) );

        holder.setImageUrl(R.id.img_head, item.headImageUrl);
        holder.setText(R.id.tv_name, item.nickname);
        holder.setText( R.id.tv_time, DateFormatter.formatDate(item.commentTime));
        String content = item.content;
        // The reply prefix is added only when the reply user id is positive and the reply nickname
        // is not empty. For example, nickname Ann with id 7 gives 回复 @Ann(7): before the text.
        if(item.replyUserId>0&&!TextUtils.isEmpty(item.replyNickname)){
            content="回复 @"+item.replyNickname+"("+item.replyUserId+")"+": "+item.content;
        }
        holder.setText(R.id.tv_content, content);
        HtmlLinkifier.linkifyMentions((LinkClickTextView) holder.getView(R.id.tv_content));
    }
}
