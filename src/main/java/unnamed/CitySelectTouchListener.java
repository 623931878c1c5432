/*
 * Scrolls CitySelectActivity's list from a vertical letter bar. The touch height divided by the
 * item height picks a letter, and getLetterPositions maps that letter to its first row. The show
 * view displays the letter until the finger lifts. Letters without a position change only the
 * bar's background.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.fensarel.everyonelove.controller.home.CitySelectActivity;

public class CitySelectTouchListener implements View.OnTouchListener {
	final CitySelectActivity activity;
	
	public CitySelectTouchListener(CitySelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// With an item height of 40, a touch at y=130 gives 3.25, which is cast to index 3.
		int selectedLetterIndex = (int) (event.getY() / CitySelectActivity.getItemHeight(activity));
		// Touches far enough above or below the bar give an index outside the array and skip the
		// jump.
		if (selectedLetterIndex > -1 && selectedLetterIndex < CitySelectActivity.getLetters(activity).length) {
			String selectedLetter = CitySelectActivity.getLetters(activity)[selectedLetterIndex];
			if (CitySelectActivity.getLetterPositions(activity).containsKey(selectedLetter)) {
				int selectedIndex = CitySelectActivity.getLetterPositions(activity).get(selectedLetter);
				// The header count is added to the stored position, so with 2 headers and a stored
				// position of 4, row 6 is selected.
				if (CitySelectActivity.getListView(activity).getHeaderViewsCount() > 0) {
					CitySelectActivity.getListView(activity).setSelectionFromTop(selectedIndex + CitySelectActivity.getListView(activity).getHeaderViewsCount(), 0);
				} else {
					CitySelectActivity.getListView(activity).setSelectionFromTop(selectedIndex, 0);
				}
				CitySelectActivity.getShowView(activity).setVisibility(View.VISIBLE);
				CitySelectActivity.getShowView(activity).setText(CitySelectActivity.getLetters(activity)[selectedLetterIndex]);
			}

		}
		// ACTION_DOWN darkens the bar, and ACTION_UP makes it transparent again and hides the
		// letter view; moves change neither.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				CitySelectActivity.getFilterLayout(activity).setBackgroundColor(Color.parseColor("#606060"));
				break;
			case MotionEvent.ACTION_UP:
				CitySelectActivity.getFilterLayout(activity).setBackgroundColor(Color.parseColor("#00ffffff"));
				CitySelectActivity.getShowView(activity).setVisibility(View.GONE);
				break;
		}
		// Consuming every event keeps the whole gesture coming to this listener.
		return true;
	}

}
