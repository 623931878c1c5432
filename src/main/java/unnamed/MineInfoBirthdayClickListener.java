package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.MineInfoActivity;

public class MineInfoBirthdayClickListener implements View.OnClickListener {

	final MineInfoActivity activity;
	final BirthdayPicker picker;

	public MineInfoBirthdayClickListener(MineInfoActivity activity, BirthdayPicker picker) {
		this.activity = activity;
		this.picker = picker;
	}

	@Override
	public void onClick(View v) {
		// Sends the birthday already held by the picker; the callback reads the same object back.
		RequestApi.updateProfileField("Birthday", picker.getBirthday(), new MineInfoBirthdayCallback(this));
	}
}
