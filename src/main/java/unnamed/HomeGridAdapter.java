/*
 * Sets each cell's iv_tile image to the drawable resource id at that position, in list order; the
 * given layout must contain an iv_tile view.
 */
package unnamed;

import android.content.Context;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.home.HomeGridFragment;

import java.util.List;

/**
 * The home tiles: one drawable per cell.
 */
public class HomeGridAdapter extends BaseListAdapter<Integer> {
    final HomeGridFragment fragment;

    public HomeGridAdapter(HomeGridFragment fragment, Context context, List<Integer> imageIds, int layoutId) {
        super(context, imageIds, layoutId);
        this.fragment = fragment;
    }

    @Override
    public void convert(ViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_tile, item);
    }
}
