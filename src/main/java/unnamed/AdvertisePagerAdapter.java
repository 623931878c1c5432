/*
 * Pager adapter that creates one HomePromotionItemFragment per banner. It reads the same banner
 * list that AdvertiseDataHandler fills, so the page count follows that list.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fensarel.everyonelove.controller.home.AdvertiseFragment;
import com.fensarel.everyonelove.controller.home.HomePromotionItemFragment;

public class AdvertisePagerAdapter extends FragmentPagerAdapter {
	final AdvertiseFragment fragment;
	
	public AdvertisePagerAdapter(AdvertiseFragment fragment, FragmentManager fm) {
		super(fm);
		this.fragment = fragment;
	}

	@Override
	public Fragment getItem(int position) {
		// Each page gets its banner and the fragment's hideTitle flag when the page is created.
		return HomePromotionItemFragment.newInstance(AdvertiseFragment.getBanners(fragment).get(position), fragment.hideTitle);
	}

	@Override
	public int getCount() {
		return AdvertiseFragment.getBanners(fragment).size();
	}

}
