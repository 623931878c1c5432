/*
 * Builds the item from the fragment's activity and resources each time a menu is made, so the
 * fragment must be attached then.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.message.MessageFragment;

import st.widget.swipemenuListView.SwipeMenu;
import st.widget.swipemenuListView.SwipeMenuCreator;
import st.widget.swipemenuListView.SwipeMenuItem;

/**
 * Each message row's swipe menu: one "删除" button (index 0).
 */
public class MessageMenuCreator implements SwipeMenuCreator {

	final MessageFragment fragment;

	public MessageMenuCreator(MessageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void create(SwipeMenu menu) {
		SwipeMenuItem deleteItem = new SwipeMenuItem(fragment.getActivity());
		deleteItem.setTitle("删除");
		deleteItem.setBackground(new ColorDrawable(fragment.getResources().getColor(R.color.red)));
		// The 80 dp are converted to pixels, keeping the button's physical width the same on every
		// screen density.
		deleteItem.setWidth(ScreenUtils.dpToPx(fragment.getActivity(), 80));
		menu.addMenuItem(deleteItem);
	}
}
