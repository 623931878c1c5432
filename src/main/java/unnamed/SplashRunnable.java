package unnamed;

import com.fensarel.everyonelove.controller.GuideFirstLoginActivity;
import com.fensarel.everyonelove.controller.MainFragmentActivity;
import com.fensarel.everyonelove.controller.WelcomeActivity;

public class SplashRunnable implements Runnable {
  final WelcomeActivity activity;
	
  public SplashRunnable(WelcomeActivity activity) {
    this.activity = activity;
  }
	
  @Override
  public void run() {
    // The guide screen opens on the first launch: until the guide has set "isFirstLogin" to false.
    // Finishing removes the splash, so Back never returns to it.
    if (!PreferenceUtil.contains(activity, "isFirstLogin") || PreferenceUtil.getBoolean(activity, "isFirstLogin")) {
      Navigator.openActivity(activity, GuideFirstLoginActivity.class);
    } else {
      Navigator.openActivity(activity, MainFragmentActivity.class);
    }
    activity.finish();
  }
}
