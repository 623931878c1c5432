/*
 * Opens the image viewer on a tapped goods detail image. It starts at the index stored as text in
 * the view's tag and passes the fragment's full image URL list.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.home.GoodsDetailsViewPagerItemFragment;

public class ImageClickListener implements View.OnClickListener {
    final GoodsDetailsViewPagerItemFragment fragment;
    public ImageClickListener(GoodsDetailsViewPagerItemFragment goodsDetailsViewPagerItemFragment) {
        this.fragment = goodsDetailsViewPagerItemFragment;
    }

    @Override
    public void onClick(View view) {
        int position = Integer.parseInt(view.getTag().toString());
        Navigator.openImageWatcher(fragment.getActivity(), GoodsDetailsViewPagerItemFragment.getImageUrls(fragment), position);
    }
}
