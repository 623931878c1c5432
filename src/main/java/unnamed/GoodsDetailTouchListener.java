/*
 * Intercepts touches on the goods detail screen while the comment layout is visible: it refreshes
 * the bottom bar and consumes the event. Otherwise it returns false, so the touch passes through.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.fensarel.everyonelove.controller.home.GoodsDetailActivity;

public class GoodsDetailTouchListener implements View.OnTouchListener {
    final GoodsDetailActivity activity;

    public GoodsDetailTouchListener(GoodsDetailActivity goodsDetailActivity) {
        this.activity = goodsDetailActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (GoodsDetailActivity.getCommentLayout(activity).getVisibility() == View.VISIBLE) {
            GoodsDetailActivity.refreshBottomBar(activity);
            return true;
        }
        return false;
    }
}
