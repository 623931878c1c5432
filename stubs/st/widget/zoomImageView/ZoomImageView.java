// Stands in for the outside widget library (st.widget): an image that fits the view and zooms with
// a pinch or a double tap, pans with a drag, and reports a single tap.
package st.widget.zoomImageView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomImageView extends ImageView {

    /** Told of a single tap. */
    public interface OnTapListener {
        void onTap();
    }

    private static final float MAX_ZOOM = 4f;

    /** The zoom and pan on top of fitting the image into the view. */
    private final Matrix zoom = new Matrix();
    private final Matrix shown = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaling;
    private OnTapListener tapListener;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onTap();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = zoomScale() > 1f ? 1f / zoomScale() : 2f;
                zoom.postScale(scale, scale, e.getX(), e.getY());
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                zoom.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
        scaling = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = Math.max(1f, Math.min(MAX_ZOOM, zoomScale() * detector.getScaleFactor())) / zoomScale();
                zoom.postScale(scale, scale, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
    }

    public void setOnSingleTapListener(OnTapListener listener) {
        tapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (zoom != null) {
            // null while ImageView's constructor sets an image from the layout
            zoom.reset();
            apply();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaling.onTouchEvent(event);
        if (!scaling.isInProgress()) {
            gestures.onTouchEvent(event);
        }
        // while zoomed in, a drag pans the image instead of turning the pager's page
        getParent().requestDisallowInterceptTouchEvent(zoomScale() > 1f);
        return true;
    }

    private float zoomScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Shows the image fitted to the view, then zoomed, with no gap at the edges it overfills. */
    private void apply() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        RectF view = new RectF(0, 0, getWidth(), getHeight());
        shown.setRectToRect(image, view, Matrix.ScaleToFit.CENTER);
        shown.postConcat(zoom);
        RectF bounds = new RectF(image);
        shown.mapRect(bounds);
        float dx = bounds.width() <= view.width() ? view.centerX() - bounds.centerX()
                : Math.min(0, -bounds.left) + Math.max(0, view.right - bounds.right);
        float dy = bounds.height() <= view.height() ? view.centerY() - bounds.centerY()
                : Math.min(0, -bounds.top) + Math.max(0, view.bottom - bounds.bottom);
        zoom.postTranslate(dx, dy);
        shown.postTranslate(dx, dy);
        setImageMatrix(shown);
    }
}
