// Stands in for the Baidu map SDK's Projection: converts between map points and view pixels for
// the map's current centre and zoom (the view's centre shows the map centre).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /** Degrees per pixel: the world is 256 pixels wide at zoom 0 and doubles with each level. */
    private double scale() {
        // Latitude scales like longitude here, not as a Mercator projection as in the SDK's map.
        return 360.0 / (256.0 * Math.pow(2, map.zoom));
    }

    public Point toScreenLocation(LatLng point) {
        double s = scale();
        return new Point((int) Math.round(map.view.getWidth() / 2.0 + (point.longitude - map.center.longitude) / s),
                (int) Math.round(map.view.getHeight() / 2.0 - (point.latitude - map.center.latitude) / s));
    }

    public LatLng fromScreenLocation(Point point) {
        double s = scale();
        return new LatLng(map.center.latitude - (point.y - map.view.getHeight() / 2.0) * s,
                map.center.longitude + (point.x - map.view.getWidth() / 2.0) * s);
    }
}
