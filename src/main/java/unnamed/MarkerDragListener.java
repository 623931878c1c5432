/*
 * Keeps the current map point in step with a dragged marker. Only the end of a drag acts: it
 * stores the marker's final position and asks the geocoder for that point's address.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.fensarel.everyonelove.controller.publish.BMapActivity;

public class MarkerDragListener implements BaiduMap.OnMarkerDragListener {
    final BMapActivity activity;

    public MarkerDragListener(BMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    /**
     * 拖拽结束，获取拖拽的点坐标、位置
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        // The position is copied into a new LatLng, so the stored point is a separate object from
        // the one the marker returned.
        BMapActivity.setCurrentLatLng(activity,
                new LatLng(marker.getPosition().latitude, marker.getPosition().longitude));
        BMapActivity.getGeoCoder(activity).reverseGeoCode(
                new ReverseGeoCodeOption().location(BMapActivity
                        .getCurrentLatLng(activity)));
    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }
}
