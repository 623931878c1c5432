package unnamed;

import com.fensarel.everyonelove.controller.mine.MineFragment;

public class MineFragmentUserCallback extends JsonResponseHandler<UserProfile> {

	final MineFragment fragment;

	public MineFragmentUserCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void handleResult(UserProfile result) {
		// The profile is stored before the fragment redraws from the same result.
		UserStorage.saveUser(fragment.getActivity(), result.source);
		MineFragment.showUserInfo(fragment, result);
	}
}
