package unnamed;

import com.fensarel.everyonelove.controller.mine.MineFragment;

public class MineFragmentUserCallback extends JsonResponseHandler<UserProfile> {

	final MineFragment fragment;

	public MineFragmentUserCallback(MineFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected void handleResult(UserProfile result) {
		// The token from the profile is stored before the fragment redraws from the same result.
		UserStorage.saveToken(fragment.getActivity(), result.source);
		MineFragment.updateUserInfo(fragment, result);
	}
}
