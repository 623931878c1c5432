/*
 * Serves each page from the activity's fragment list by index, and counts pages by that list's
 * size, both read again on every call. FragmentPagerAdapter calls getItem only for a position that
 * has no fragment yet.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fensarel.everyonelove.controller.mine.UserCenterActivity;

/**
 * The user centre's pages: the fragments the activity made, in their order.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

	final UserCenterActivity activity;

	public TabPagerAdapter(UserCenterActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return UserCenterActivity.getFragments(activity).get(position);
	}

	@Override
	public int getCount() {
		return UserCenterActivity.getFragments(activity).size();
	}
}
