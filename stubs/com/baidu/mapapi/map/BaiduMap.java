// Stands in for the Baidu map SDK's BaiduMap: it keeps the map status (centre and zoom), the
// markers, the my-location layer and the listeners, and calls the listeners back for the
// touches its MapView reports.
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapLongClickListener {
        void onMapLongClick(LatLng point);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** How far from a marker's point, in dp, a touch still hits the marker. */
    private static final float TOUCH_RADIUS_DP = 24f;

    final View view;
    LatLng center = new LatLng(39.915, 116.404);
    float zoom = 12f;
    private final List<Marker> markers = new ArrayList<Marker>();
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;
    private OnMapLongClickListener longClickListener;
    private OnMarkerDragListener dragListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(View view) {
        this.view = view;
    }

    /** Applied at once: the stand-in does not animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            center = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        view.invalidate();
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) {
        longClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        dragListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * The data is only kept and nothing draws it, whereas the SDK shows it as the my-location
     * point while the layer is enabled.
     */
    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void clear() {
        markers.clear();
        view.invalidate();
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    void tap(float x, float y) {
        Marker marker = markerAt(x, y, false);
        if (marker != null && markerClickListener != null) {
            markerClickListener.onMarkerClick(marker);
        }
    }

    /** Starts dragging a draggable marker under the finger and returns it, else long-clicks the map. */
    Marker longPress(float x, float y) {
        Marker marker = markerAt(x, y, true);
        if (marker != null) {
            if (dragListener != null) {
                dragListener.onMarkerDragStart(marker);
            }
            return marker;
        }
        if (longClickListener != null) {
            longClickListener.onMapLongClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
        return null;
    }

    void drag(Marker marker, float x, float y, boolean end) {
        marker.position = getProjection().fromScreenLocation(new Point((int) x, (int) y));
        view.invalidate();
        if (dragListener == null) {
            return;
        }
        if (end) {
            dragListener.onMarkerDragEnd(marker);
        } else {
            dragListener.onMarkerDrag(marker);
        }
    }

    /** The topmost (highest zIndex, then newest) marker within reach of the touch. */
    private Marker markerAt(float x, float y, boolean draggableOnly) {
        float reach = TOUCH_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        Marker hit = null;
        for (Marker marker : markers) {
            Point p = getProjection().toScreenLocation(marker.position);
            if ((marker.draggable || !draggableOnly) && Math.hypot(p.x - x, p.y - y) <= reach
                    && (hit == null || marker.zIndex >= hit.zIndex)) {
                hit = marker;
            }
        }
        return hit;
    }
}
