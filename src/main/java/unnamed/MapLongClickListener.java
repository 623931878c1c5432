/*
 * Lets the user pick a point on the Baidu map by long press: the point becomes the activity's
 * current location, gets a marker, and is sent for reverse geocoding to find its address.
 */
package unnamed;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.publish.BMapActivity;

public class MapLongClickListener implements BaiduMap.OnMapLongClickListener {
    final BMapActivity activity;

    public MapLongClickListener(BMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLongClick(LatLng latLng) {
        if (BMapActivity.getBaiduMap(activity).isMyLocationEnabled()) {
            BMapActivity.getBaiduMap(activity).setMyLocationEnabled(false);
        }

        BMapActivity.setCurrentLatLng(activity, latLng);
        // All overlays are cleared before the new marker is added, so only the latest pick stays
        // marked.
        BMapActivity.getBaiduMap(activity).clear();
        // The marker is draggable, so the picked point can still move after this method; drag
        // handling must update the stored point itself.
        MarkerOptions overlayOption = (new MarkerOptions())
                .position(BMapActivity.getCurrentLatLng(activity))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding))
                .zIndex(9).draggable(true);
        BMapActivity.getBaiduMap(activity).addOverlay(overlayOption);
        // The geocode result is not returned here; GeoCoder delivers it asynchronously to the
        // listener set on it.
        BMapActivity.getGeoCoder(activity).reverseGeoCode(
                new ReverseGeoCodeOption().location(BMapActivity
                        .getCurrentLatLng(activity)));
    }
}
