package unnamed;

import com.fensarel.everyonelove.controller.mine.MineInfoActivity;

public class MineInfoUserCallback extends JsonResponseHandler<UserProfile> {

	final MineInfoActivity activity;

	public MineInfoUserCallback(MineInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(UserProfile result) {
		// Shows the profile first, then stores result.source as the profile.
		MineInfoActivity.showUserInfo(activity, result);
		UserStorage.saveUser(activity, result.source);
	}
}
