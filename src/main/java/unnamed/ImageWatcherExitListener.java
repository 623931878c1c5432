/*
 * Closes the image viewer on a tap and swaps the default exit transition for a stay animation and
 * an out animation.
 */
package unnamed;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.tools.imagewatcher.ImageWatcherActivity;

import st.widget.zoomImageView.ZoomImageView;

public class ImageWatcherExitListener implements ZoomImageView.OnTapListener {
    final ImageWatcherActivity activity;

    public ImageWatcherExitListener(ImageWatcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTap() {
        activity.finish();
        // Called right after finish so these animations replace the default transition.
        activity.overridePendingTransition(R.anim.anim_stay, R.anim.default_anim_out);
    }
}
