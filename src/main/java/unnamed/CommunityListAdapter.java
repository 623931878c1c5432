/*
 * Binds each Goods entry of the community list to a row, filling photo, name, city, district and
 * formatted creation time, and attaching a click listener to the photo. The adapter keeps its
 * CommunityActivity so that listener can open the goods detail screen from it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.CommunityActivity;

import java.util.List;

public class CommunityListAdapter extends BaseListAdapter<Goods> {
    final CommunityActivity activity;

    public CommunityListAdapter(CommunityActivity activity, Context context, List originalData, int itemLayout) {
        super(context, originalData, itemLayout);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder vh, final Goods goods) {
        // Both views are made visible on every bind, so a row shows them whatever visibility the
        // reused view had before.
        vh.getView(R.id.tv_free).setVisibility(View.VISIBLE);
        vh.getView(R.id.rl_info).setVisibility(View.VISIBLE);
        vh.setImageUrl(R.id.img_photo, goods.imageUrl);
        vh.setText(R.id.tv_name, goods.goodsName);
        vh.setText(R.id.tv_place, goods.city);
        vh.setText(R.id.tv_town, goods.district);
        vh.setText(R.id.tv_time, DateFormatter.formatTime(goods.createTime));
        // A fresh listener is made on each bind, so a recycled row opens the goods it currently
        // shows rather than an earlier one.
        vh.getView(R.id.img_photo).setOnClickListener(new CommunityPhotoClickListener(this, goods));
    }
}
