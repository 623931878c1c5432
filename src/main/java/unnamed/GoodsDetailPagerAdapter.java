/*
 * Supplies one image page fragment per URL in the goods detail activity's image list. Each
 * fragment gets the whole list together with its own index.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;
import com.fensarel.everyonelove.controller.home.GoodsDetailsViewPagerItemFragment;

public class GoodsDetailPagerAdapter extends FragmentPagerAdapter {
    final GoodsDetailActivity activity;
    public GoodsDetailPagerAdapter(GoodsDetailActivity goodsDetailActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = goodsDetailActivity;
    }

    @Override
    public Fragment getItem(int position) {
        return GoodsDetailsViewPagerItemFragment.newInstance(GoodsDetailActivity.getImageUrls(activity), position);
    }

    @Override
    public int getCount() {
        // The count is read from the activity on each call, so the pager follows changes to the
        // list once notifyDataSetChanged is called.
        return GoodsDetailActivity.getImageUrls(activity).size();
    }
}
