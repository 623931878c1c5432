/*
 * Pages through the first-launch guide: the page count is the size of the activity's image id
 * list, and each page is a GuideFirstLoginFragment given the whole list and its own position.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fensarel.everyonelove.controller.GuideFirstLoginActivity;
import com.fensarel.everyonelove.controller.GuideFirstLoginFragment;

/**
 * One intro page per image of the first-launch guide.
 */
public class GuideAdapter extends FragmentPagerAdapter {

	final GuideFirstLoginActivity activity;

	public GuideAdapter(GuideFirstLoginActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only for a position that has no fragment yet, so the
		// list should keep its order once pages exist.
		return GuideFirstLoginFragment.newInstance(GuideFirstLoginActivity.getImageIds(activity), position);
	}

	@Override
	public int getCount() {
		return GuideFirstLoginActivity.getImageIds(activity).size();
	}
}
