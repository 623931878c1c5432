/*
 * Switches between registered tab fragments in one container, using each tag both as the map key
 * and as the fragment manager tag. switchTab hides the fragment now shown, then shows the target
 * or creates it from its registered class, all in one transaction. currentTag is the only state
 * kept between calls, so a tab must be added before it is switched to.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The main screen's tabs: one fragment per tag in one container. A tab's fragment is made the
 * first time it is shown and kept (hidden) while another tab shows.
 */
public class FragmentTabManager {

	private final FragmentActivity activity;
	private final int containerId;
	private final Map<String, Class<? extends Fragment>> tabs = new LinkedHashMap<String, Class<? extends Fragment>>();
	private String currentTag;

	public FragmentTabManager(FragmentActivity activity, int containerId) {
		this.activity = activity;
		this.containerId = containerId;
	}

	public void addTab(String tag, Class<? extends Fragment> fragmentClass) {
		tabs.put(tag, fragmentClass);
	}

	public void switchTab(String tag) {
		// Choosing the current tab again, or a tag never added, does nothing; a null tag throws a
		// NullPointerException here.
		if (tag.equals(currentTag) || !tabs.containsKey(tag)) {
			return;
		}
		FragmentManager fm = activity.getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		if (currentTag != null) {
			Fragment current = fm.findFragmentByTag(currentTag);
			if (current != null) {
				ft.hide(current);
			}
		}
		Fragment target = fm.findFragmentByTag(tag);
		if (target == null) {
			// Fragment.instantiate creates the class by reflection, so each registered fragment
			// needs a public no-argument constructor.
			ft.add(containerId, Fragment.instantiate(activity, tabs.get(tag).getName()), tag);
		} else {
			ft.show(target);
		}
		// This allows a switch after the activity has saved its state; if that state is restored
		// later, this change is lost.
		ft.commitAllowingStateLoss();
		currentTag = tag;
	}
}
