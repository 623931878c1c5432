// Stands in for the outside widget library (st.widget): a ScrollView whose header stretches when
// pulled past the top and springs back on release.
package st.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public class DampScrollView extends ScrollView {

    private View dampView;
    private int dampHeight = -1;
    private float pullStartY = -1;

    public DampScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The view that grows by half the distance pulled past the top. */
    public void setDampView(View view) {
        dampView = view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dampView != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (getScrollY() == 0 && pullStartY < 0) {
                        pullStartY = ev.getY();
                        if (dampHeight < 0) {
                            dampHeight = dampView.getHeight();
                        }
                    }
                    if (pullStartY >= 0 && getScrollY() == 0 && ev.getY() > pullStartY) {
                        setDampHeight(dampHeight + (int) (ev.getY() - pullStartY) / 2);
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pullStartY >= 0) {
                        springBack();
                    }
                    pullStartY = -1;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private void setDampHeight(int height) {
        ViewGroup.LayoutParams params = dampView.getLayoutParams();
        params.height = height;
        dampView.setLayoutParams(params);
    }

    private void springBack() {
        ValueAnimator animator = ValueAnimator.ofInt(dampView.getHeight(), dampHeight);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setDampHeight((Integer) animation.getAnimatedValue());
            }
        });
        animator.setDuration(200).start();
    }
}
