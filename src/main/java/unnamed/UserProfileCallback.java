/*
 * Fills the user centre header from a parsed profile: the avatar loads from its URL, the level
 * scales the level image, and the nickname becomes the title. The progress bar is hidden in
 * onFinish, after the base class's own handling, so it goes away whether the request succeeded or
 * failed.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.mine.UserCenterActivity;

/**
 * Another user's profile for the user centre's header: avatar, level, and the nickname as title.
 */
public class UserProfileCallback extends JsonResponseHandler<UserProfile> {

	final UserCenterActivity activity;

	public UserProfileCallback(UserCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	protected void handleResult(UserProfile result) {
		ServiceLocator.getImageLoaderHelper().loadImage(result.headImageUrl,
				(ImageView) activity.findViewById(R.id.img_user));
		TagResourceUtil.setLevelImage((ImageView) activity.findViewById(R.id.img_level), result.userLevel);
		((TextView) activity.findViewById(R.id.tv_action_title)).setText(result.nickname);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		activity.findViewById(R.id.progressbar).setVisibility(View.GONE);
	}
}
