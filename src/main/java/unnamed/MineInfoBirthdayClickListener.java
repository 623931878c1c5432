package unnamed;

import android.view.View;

import com.fensarel.everyonelove.controller.mine.MineInfoActivity;

public class MineInfoBirthdayClickListener implements View.OnClickListener {

	final MineInfoActivity activity;
	final BirthdayPicker user;

	public MineInfoBirthdayClickListener(MineInfoActivity activity, BirthdayPicker user) {
		this.activity = activity;
		this.user = user;
	}

	@Override
	public void onClick(View v) {
		// Sends the birthday already held by user; the callback reads the same object back.
		RequestApi.updateProfileField("Birthday", user.getBirthday(), new MineInfoBirthdayCallback(this));
	}
}
