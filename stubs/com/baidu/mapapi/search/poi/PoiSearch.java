// Stands in for the Baidu map SDK's PoiSearch. The stand-in knows one place, the device's
// (DeviceLocation): a keyword found in its address, searched in its city, finds it (named by
// the keyword); searched in another city, the answer is AMBIGUOUS_KEYWORD with its city
// suggested; anything else is RESULT_NOT_FOUND. Details are known for the places this search
// handed out. Answers are posted to the main looper, as the SDK's arrive.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.DeviceLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.CityInfo;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.HashMap;
import java.util.Map;

public class PoiSearch {
    private final Map<String, PoiInfo> found = new HashMap<String, PoiInfo>();
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        PoiResult result = new PoiResult();
        String address = DeviceLocation.address;
        String city = DeviceLocation.city;
        if (address == null || option.keyword == null || !address.contains(option.keyword)) {
            result.error = PoiResult.ERRORNO.RESULT_NOT_FOUND;
        } else if (city == null || option.city == null || !city.contains(option.city)) {
            result.error = PoiResult.ERRORNO.AMBIGUOUS_KEYWORD;
            CityInfo suggested = new CityInfo();
            suggested.city = city;
            result.suggestCities.add(suggested);
        } else {
            PoiInfo poi = new PoiInfo();
            // Each hit of this instance gets the next number, so one place searched twice gets two
            // uids; the SDK's uid names the place itself.
            poi.uid = String.valueOf(found.size() + 1);
            poi.name = option.keyword;
            poi.address = address;
            poi.city = city;
            poi.location = new LatLng(DeviceLocation.latitude, DeviceLocation.longitude);
            found.put(poi.uid, poi);
            result.pois.add(poi);
        }
        answer(result, null);
        return true;
    }

    public boolean searchPoiDetail(PoiDetailSearchOption option) {
        answer(null, new PoiDetailResult(found.get(option.uid)));
        return true;
    }

    public void destroy() {
        listener = null;
        found.clear();
    }

    private void answer(final PoiResult result, final PoiDetailResult detail) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (result != null) {
                    listener.onGetPoiResult(result);
                } else {
                    listener.onGetPoiDetailResult(detail);
                }
            }
        });
    }
}
