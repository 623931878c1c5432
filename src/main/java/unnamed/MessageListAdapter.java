/*
 * Fills each row from a ChatMessage through BaseListAdapter's ViewHolder: the header image from
 * its url, then nickname, content and creation time as text.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.message.MessageFragment;

import java.util.List;

/**
 * One message row: who it is from, what happened, when, and a dot while it is unread (status 0).
 */
public class MessageListAdapter extends BaseListAdapter<ChatMessage> {

	final MessageFragment fragment;

	public MessageListAdapter(MessageFragment fragment, Context context, List<ChatMessage> messages, int layoutId) {
		super(context, messages, layoutId);
		this.fragment = fragment;
	}

	@Override
	public void convert(ViewHolder holder, ChatMessage item) {
		holder.setImageUrl(R.id.img_header, item.extHeadImageUrl);
		holder.setText(R.id.tv_msg, item.extNickname);
		holder.setText(R.id.tv_msg_content, item.content);
		holder.setText(R.id.tv_msg_time, item.createTime);
		// INVISIBLE, not GONE, so the dot keeps its space and the row's layout stays the same
		// whether read or not.
		holder.getView(R.id.img_is_done).setVisibility(item.status == 0 ? View.VISIBLE : View.INVISIBLE);
	}
}
