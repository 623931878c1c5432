/*
 * Shows or hides the viewer's top bar on each tap, sliding it out upward when it is visible and in
 * from the top when it is hidden. The bar's current visibility alone decides the direction.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.tools.imagewatcher.ImageWatcherActivity;

import st.widget.zoomImageView.ZoomImageView;

/**
 * 单击图片时显示或隐藏顶部栏
 */
public class ImageWatcherToggleListener implements ZoomImageView.OnTapListener {
    final ImageWatcherActivity activity;

    public ImageWatcherToggleListener(ImageWatcherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTap() {

        if(ImageWatcherActivity.getActionBar(activity).getVisibility()==View.VISIBLE){
            Animation animation = AnimationUtils.loadAnimation(activity,R.anim.slide_out_to_up);
            ImageWatcherActivity.getActionBar(activity).startAnimation(animation);
            // The animation starts before the bar becomes GONE, and the parent keeps drawing an
            // animating child that disappears, so the slide-out stays visible until it ends.
            ImageWatcherActivity.getActionBar(activity).setVisibility(View.GONE);
        }else{
            Animation animation = AnimationUtils.loadAnimation(activity,R.anim.slide_in_from_up);
            ImageWatcherActivity.getActionBar(activity).startAnimation(animation);
            ImageWatcherActivity.getActionBar(activity).setVisibility(View.VISIBLE);
        }
    }
}
