/*
 * Reacts only to page selection: the activity marks the tab, and the cursor view is shifted by its
 * own width per page, so page 2 with a 160-pixel cursor moves 320 pixels. With the scroll
 * callbacks empty, the cursor jumps rather than following a drag.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.UserCenterActivity;

/**
 * Keeps the user centre's tab labels and the cursor under them on the page shown.
 */
public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final UserCenterActivity activity;

	public TabPageChangeListener(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
		View cursor = activity.findViewById(R.id.cursor);
		cursor.setTranslationX(cursor.getLayoutParams().width * position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
