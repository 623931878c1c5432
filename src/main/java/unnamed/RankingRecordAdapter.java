/*
 * Binds each Feed of a love record into a list row: avatar, title, formatted time, a content line
 * from the activity's typeLabel with mentions linkified, and a heart count styled by its value.
 * The adapter holds the activity so that it can reuse its label text, drawable helper and
 * resources.
 */
package unnamed;

import android.content.Context;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.ranking.RankingRecordActivity;

import java.util.List;

import st.widget.LinkClickTextView;

public class RankingRecordAdapter extends BaseListAdapter<Feed> {

    final RankingRecordActivity activity;

    public RankingRecordAdapter(RankingRecordActivity activity, Context context, List objects, int itemLayoutId) {
        super(context, objects, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, Feed item) {

        // 头像
        if (!item.imageUrl.isEmpty()) {
            holder.setImageUrl(R.id.headerImg, item.imageUrl);
        }

        // 标题
        if (!item.title.isEmpty()) {
            holder.setText(R.id.tv_title, item.title);
        } else {
            holder.setText(R.id.tv_title, "");
        }

        // 时间
        holder.setText(R.id.tv_time, DateFormatter.formatTime(item.createTime));

        // 爱心类型
        holder.setText(R.id.tv_content, activity.typeLabel(item.method, item.nickname, item.relationUserId));
        HtmlLinkifier.linkifyMentions((LinkClickTextView) holder.getView(R.id.tv_content));

        // 爱心数量
        TextView tv = holder.getView(R.id.tv_heart);
        // Positive counts get the red heart and red text, while zero or negative counts get the
        // green heart and blue text; for example, loveNum 3 shows red and 0 shows green.
        if (item.loveNum > 0) {
            RankingRecordActivity.setDrawableLeft(activity, tv, R.drawable.red_heart);
            tv.setTextColor(activity.getResources().getColor(R.color.red_txt));
        } else {
            tv.setTextColor(activity.getResources().getColor(R.color.action_blue));
            RankingRecordActivity.setDrawableLeft(activity, tv, R.drawable.green_heart);
        }
        // Appending to "" turns the int into text, since passing the int alone would make setText
        // treat it as a string resource id.
        tv.setText(item.loveNum + "");
    }
}
