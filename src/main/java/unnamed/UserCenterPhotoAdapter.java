/*
 * Binds goods rows in the user center: each row shows the goods image, its name and a status icon
 * from TagResourceUtil, and tapping the photo opens the goods detail.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.UserCenterFragment;

import java.util.List;

public class UserCenterPhotoAdapter extends BaseListAdapter<Goods> {
  final UserCenterFragment fragment;

  public UserCenterPhotoAdapter(UserCenterFragment fragment,
      Context context, List<Goods> list, int layoutId) {
    super(context, list, layoutId);
    this.fragment = fragment;
  }

  public void convert(ViewHolder holder, Goods item) {
    ImageView photoView = holder.getView(R.id.img_photo);
    ImageView tagView = holder.getView(R.id.img_tag);
    tagView.setScaleType(ImageView.ScaleType.FIT_START);
    // A new listener holding this item is set on every bind, so a click always follows the item
    // most recently bound to the view.
    photoView.setOnClickListener(new PhotoClickListener(this, item));
    holder.setImageUrl(R.id.img_photo, item.imageUrl);
    holder.setText(R.id.tv_name, item.goodsName);
    tagView.setImageResource(TagResourceUtil.getStatusIcon(item.status));
  }
}
