/*
 * Builds each address row's swipe menu with a single red delete button;
 * AddressMenuItemClickListener acts on the tap.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.AddressActivity;

import st.widget.swipemenuListView.SwipeMenu;
import st.widget.swipemenuListView.SwipeMenuCreator;
import st.widget.swipemenuListView.SwipeMenuItem;

/**
 * Each address row's swipe menu: one "删除" button (index 0).
 */
public class AddressMenuCreator implements SwipeMenuCreator {
	final AddressActivity activity;

	public AddressMenuCreator(AddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(activity);
		deleteItem.setTitle("删除");
		deleteItem.setBackground(new ColorDrawable(activity.getResources().getColor(R.color.red)));
		// The width is given in dp and turned into pixels, so the button is the same physical size
		// at every screen density.
		deleteItem.setWidth(ScreenUtils.dpToPx(activity, 80));
		menu.addMenuItem(deleteItem);
	}
}
