/*
 * Drives the letter index bar beside ChooseCityActivity's city list. The touch height picks a
 * letter, the list jumps to that letter's first city, and a hint shows the letter until the finger
 * lifts. It needs the activity's letters, letter index and item height to be set before the first
 * touch.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import com.fensarel.everyonelove.controller.home.ChooseCityActivity;

public class ChooseCityTouchListener implements View.OnTouchListener {
	final ChooseCityActivity activity;
	
	public ChooseCityTouchListener(ChooseCityActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Each letter is itemHeight pixels tall: with an itemHeight of 30, a touch at y=95 gives
		// 3.17, which is cast to index 3, the fourth letter.
		int selectedLetterIndex = (int) (event.getY() / ChooseCityActivity.getItemHeight(activity));
		// A drag past either end of the bar gives an index outside the array, so only the
		// background handling below runs.
		if (selectedLetterIndex > -1 && selectedLetterIndex < ChooseCityActivity.getLetters(activity).length) {
			String selectedLetter = ChooseCityActivity.getLetters(activity)[selectedLetterIndex];
			// A letter with no cities has no entry in the index, so the list and the hint stay as
			// they are.
			if (ChooseCityActivity.getLetterIndex(activity).containsKey(selectedLetter)) {
				int selectedIndex = ChooseCityActivity.getLetterIndex(activity).get(selectedLetter);
				// Header rows sit above the cities, so their count is added: with 1 header and a
				// stored index of 5, row 6 is selected.
				if (ChooseCityActivity.getListView(activity).getHeaderViewsCount() > 0) {
					ChooseCityActivity.getListView(activity).setSelectionFromTop(selectedIndex + ChooseCityActivity.getListView(activity).getHeaderViewsCount(), 0);
				} else {
					ChooseCityActivity.getListView(activity).setSelectionFromTop(selectedIndex, 0);
				}
				ChooseCityActivity.getIndexHint(activity).setVisibility(View.VISIBLE);
				ChooseCityActivity.getIndexHint(activity).setText(ChooseCityActivity.getLetters(activity)[selectedLetterIndex]);
			}

		}
		// The bar darkens on ACTION_DOWN and turns transparent on ACTION_UP, when the hint is also
		// hidden; moves change neither.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ChooseCityActivity.getIndexBar(activity).setBackgroundColor(Color.parseColor("#606060"));
				break;
			case MotionEvent.ACTION_UP:
				ChooseCityActivity.getIndexBar(activity).setBackgroundColor(Color.parseColor("#00ffffff"));
				ChooseCityActivity.getIndexHint(activity).setVisibility(View.GONE);
				break;
		}
		// Returning true consumes the gesture, so the move and up events keep arriving here.
		return true;
	}

}
