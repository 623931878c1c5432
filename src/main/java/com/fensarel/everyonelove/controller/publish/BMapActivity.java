/*
 * Lets the user pick a place on a Baidu map and returns its address text and coordinates to the
 * caller. On each resume a location client is started; its first non-null fix is stored in App's
 * static fields, the client stops, and the map is centred on that fix once. A keyword search
 * within a city draws its results as markers, and tapping a marker requests that place's details,
 * which replace the chosen point and address. currentLatLng and addressText together hold the
 * selection that submit sends back, and reverse-geocode results rewrite the address label. Static
 * accessors give code outside the class the map, the geocoder and the selected point.
 */
package com.fensarel.everyonelove.controller.publish;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.fensarel.everyonelove.App;
import com.fensarel.everyonelove.R;
import com.fensarel.everyonelove.controller.BaseExitActivity;

import unnamed.MapLongClickListener;
import unnamed.MarkerDragListener;
import unnamed.SoftInputUtils;
import unnamed.ToastUtil;

/**
 * 百度地图获取定位
 */
public class BMapActivity extends BaseExitActivity implements View.OnClickListener,
        OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

    /**
     * Keys for the result intent: the address text, plus the longitude and latitude as doubles.
     */
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_LNG = "lng";
    public static final String EXTRA_LAT = "lat";
    private BaiduMap baiduMap = null;
    private TextView addressText;
    private MapView mapView;
    private BDLocation location;
    private EditText searchInput;
    // 声明LocationClient类
    private LocationClient locationClient = null;
    private GeoCoder geoCoder = null;
    /**
     * The selected point that submit returns. It is set by the first fix, by a place-detail result
     * or through setCurrentLatLng.
     */
    private LatLng currentLatLng = null;
    private PoiSearch poiSearch = null;

    public static BaiduMap getBaiduMap(BMapActivity activity) {
        return activity.baiduMap;
    }

    /**
     * Returns the value it stored, so a caller can assign and use the point in one expression.
     */
    public static LatLng setCurrentLatLng(BMapActivity activity, LatLng latLng) {
        activity.currentLatLng = latLng;
        return latLng;
    }

    public static LatLng getCurrentLatLng(BMapActivity activity) {
        return activity.currentLatLng;
    }

    public static GeoCoder getGeoCoder(BMapActivity activity) {
        return activity.geoCoder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bmap;
    }

    @Override
    protected void initView() {
        bindClickIds(new int[]{R.id.imgbtn_action_back, R.id.tv_action_submit, R.id.btn_search});
        mapView = findView(R.id.bmapView);
        addressText = findView(R.id.tv_address);
        searchInput = findView(R.id.et_search);
        baiduMap = mapView.getMap();
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);

        // Zoom 16 is applied once here. The later centring through newLatLng moves only the
        // centre, so this zoom level stays.
        MapStatusUpdate mapStatus = MapStatusUpdateFactory.zoomTo(16.0f);
        baiduMap.animateMapStatus(mapStatus);

        baiduMap.setOnMapLongClickListener(new MapLongClickListener(this));
        baiduMap.setOnMarkerDragListener(new MarkerDragListener(this));
    }

    @Override
    protected void initData() {
        setActionTitle("位置");
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(this);
        // A fix the app already holds is shown at once; without one, the screen's own location
        // client brings the first.
        if (App.location != null) {
            updateMyLocation();
        }
    }

    private void startLocation() {
        // The client and its listener are built only once per activity. Because the listener stops
        // the client after a fix and onResume calls this method every time, each resume begins a
        // new round of locating.
        if (locationClient == null) {
            locationClient = new LocationClient(getApplicationContext());
            LocationClientOption option = new LocationClientOption();
            option.setIsNeedAddress(true);// 设置是否需要地址信息，默认为无地址
            // bd09ll asks for latitude and longitude in Baidu's own coordinate system, the one the
            // map draws in.
            option.setCoorType("bd09ll");// 设置定位结果类型
            locationClient.setLocOption(option);
            locationClient.registerLocationListener(new MyLocationListener());
        }

        if (!locationClient.isStarted()) {
            locationClient.start();// 开始定位
        }

    }

    /**
     * Requires App.location to be non-null. Both callers meet this: initData checks it first, and
     * the listener assigns it just before the call.
     */
    private void updateMyLocation() {
        addressText.setText(App.location.getAddrStr());
        baiduMap.setMyLocationEnabled(true);
        // 构造定位数据
        MyLocationData locationData = new MyLocationData.Builder()
                .accuracy(App.location.getRadius())
                .direction(App.location.getDirection()).latitude(App.location.getLatitude())
                .longitude(App.location.getLongitude()).build();
        // 设置定位数据
        baiduMap.setMyLocationData(locationData);
        // The camera moves only while no point is selected. Later fixes still update the location
        // dot but do not pull the view away from a point the user has already chosen.
        if (currentLatLng == null) {
            currentLatLng = new LatLng(App.location.getLatitude(), App.location.getLongitude());
            MapStatusUpdate mapStatus = MapStatusUpdateFactory.newLatLng(currentLatLng);
            baiduMap.animateMapStatus(mapStatus);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgbtn_action_back:
                SoftInputUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_action_submit:
                // Returns whatever the label and currentLatLng hold at the moment of the tap.
                Intent it = new Intent();
                it.putExtra(EXTRA_ADDRESS, addressText.getText().toString());
                it.putExtra(EXTRA_LAT, currentLatLng.latitude);
                it.putExtra(EXTRA_LNG, currentLatLng.longitude);
                setResult(RESULT_OK, it);
                finish();
                break;
            case R.id.btn_search:
                String keyword = searchInput.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    // Searches the keyword in the city of the last fix, or in 杭州 when there is no
                    // fix yet, asking for page number 1. An empty keyword sends no request.
                    poiSearch.searchInCity(new PoiCitySearchOption()
                            .city(App.location == null ? "杭州" : App.location.getCity())
                            .keyword(keyword).pageNum(1));

                }
                break;
            default:
                break;
        }
    }

    /**
     * 定位结果监听
     */
    class MyLocationListener implements BDLocationListener {

        private MyLocationListener() {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix is ignored, and the client keeps running until a real one arrives.
            if (location != null) {
                // The client is stopped on the first fix, so each start yields at most one update
                // here.
                locationClient.stop();// 获取到位置信息，就停止定位
                // App.location has to be assigned before updateMyLocation runs, because that
                // method reads every value from it rather than from the parameter.
                App.latitude = location.getLatitude();
                App.longitude = location.getLongitude();
                App.location = location;
                updateMyLocation();
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The map view, both search objects and the client are released here. The map view field
        // is nulled after its own onDestroy call.
        super.onDestroy();
        baiduMap.setMyLocationEnabled(false);// 关闭定位图层
        mapView.onDestroy();
        mapView = null;
        poiSearch.destroy();
        geoCoder.destroy();
        // A fix still on its way must not reach the closed screen.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected void onResume() {
        startLocation();
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 地址解析结果
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {


    }

    /**
     * 反地理编码结果
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null or failed reverse-geocode result leaves the label as it was.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            addressText.setText(result.getAddress());
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {
        // On success the tapped place becomes the selection, so a following submit returns this
        // place's location and address.
        if (result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtil.show("抱歉，未找到结果");
        } else {
            ToastUtil.show(result.getName() + ": " + result.getAddress(), new Object[0]);
            currentLatLng = result.getLocation();
            addressText.setText(result.getAddress());
        }

    }

    @Override
    public void onGetPoiResult(PoiResult result) {

        // When nothing is found, the keyword stays in the box so the user can edit it. Every other
        // outcome clears the input and hides the keyboard.
        if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            ToastUtil.show("未找到结果");
            return;
        } else {
            searchInput.setText("");
            searchInput.clearFocus();
            SoftInputUtils.hideSoftInput(this);
        }

        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            // Previous markers are cleared first. The overlay is also made the marker click
            // listener, so taps reach its onPoiClick.
            baiduMap.clear();
            PoiOverlay poiOverlay = new PoiSearchOverlay(baiduMap);
            baiduMap.setOnMarkerClickListener(poiOverlay);
            poiOverlay.setData(result);
            poiOverlay.addToMap();
            poiOverlay.zoomToSpan();
            return;
        }
        // The suggested cities are joined, each followed by a comma. For example, with A and B the
        // message reads "在A,B,找到结果", keeping the final comma.
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_KEYWORD) {
            String strInfo = "在";

            for (CityInfo cityInfo : result.getSuggestCityList()) {
                strInfo += cityInfo.city;
                strInfo += ",";
            }
            strInfo += "找到结果";
            ToastUtil.show(strInfo, new Object[0]);
        }
    }

    // 覆写onPoiClick实现类，对点击POI的结果进一步处理
    class PoiSearchOverlay extends PoiOverlay {

        public PoiSearchOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        /**
         * Finds the place by its marker index in the stored result and asks for its details by
         * uid; the answer arrives in onGetPoiDetailResult. Returning true marks the click as
         * handled.
         */
        @Override
        public boolean onPoiClick(int index) {
            super.onPoiClick(index);
            PoiInfo poiInfo = getPoiResult().getAllPoi().get(index);
            poiSearch.searchPoiDetail(new PoiDetailSearchOption().poiUid(poiInfo.uid));
            return true;
        }
    }
}
