/*
 * A click listener that does nothing when clicked. It holds the info activity but never reads it.
 */
package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.MineInfoActivity;

public class MineInfoNoopClickListener implements View.OnClickListener {

	final MineInfoActivity activity;

	public MineInfoNoopClickListener(MineInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

	}
}
