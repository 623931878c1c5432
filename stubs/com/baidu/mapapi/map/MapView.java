// Stands in for the Baidu map SDK's MapView: a plain view that draws an empty map area (no
// tiles) and turns touches into its BaiduMap's callbacks: a long press on the map, a tap on a
// marker, and a long press on a draggable marker followed by a drag.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class MapView extends View {
    private static final int MAP_COLOR = 0xFFF2EFE9;
    private final BaiduMap map = new BaiduMap(this);
    private final GestureDetector gestures;
    /** The marker being dragged, from its long press until the finger lifts. */
    private Marker dragged;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                dragged = map.longPress(e.getX(), e.getY());
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing renders in the background, so there is nothing to pause, resume or free. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the background is painted: markers and the my-location layer are not drawn, whereas
        // the SDK's map shows them.
        canvas.drawColor(MAP_COLOR);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (dragged != null) {
            int action = event.getActionMasked();
            boolean end = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
            if (end || action == MotionEvent.ACTION_MOVE) {
                map.drag(dragged, event.getX(), event.getY(), end);
            }
            if (end) {
                dragged = null;
            }
        }
        gestures.onTouchEvent(event);
        return true;
    }
}
