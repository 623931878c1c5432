/*
 * Binds order rows in the user center: each row shows the order's goods image and name plus a text
 * tag for the goods type from TagResourceUtil, and tapping the photo goes through
 * TagClickListener.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.UserCenterFragment;

import java.util.List;

public class UserCenterTagAdapter extends BaseListAdapter<Order> {
  final UserCenterFragment fragment;

  public UserCenterTagAdapter(UserCenterFragment fragment, Context context,
      List<Order> list, int layoutId) {
    super(context, list, layoutId);
    this.fragment = fragment;
  }

  public void convert(ViewHolder holder, Order order) {
    ImageView photoView = holder.getView(R.id.img_photo);
    ImageView tagView = holder.getView(R.id.img_tag);
    // FIT_XY stretches the tag image to the view's bounds, unlike the FIT_START used for goods
    // rows.
    tagView.setScaleType(ImageView.ScaleType.FIT_XY);
    // The listener opens the goods detail of the order's goods.
    photoView.setOnClickListener(new TagClickListener(this, order));
    holder.setImageUrl(R.id.img_photo, order.imageUrl);
    holder.setText(R.id.tv_name, order.goodsName);

    TagResourceUtil.setTagText((TextView)holder.getView(R.id.tv_tag),order.goodsType);
  }
}
