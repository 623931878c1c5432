/*
 * Holds the lookups for goods categories, regions and places. Each is a static call that fills a
 * small map and passes it, with a command code, to the inherited request. The handler type of each
 * call fixes what the reply is parsed into: a list of categories, a list of areas, a list of
 * strings, or one LocationInfo.
 */
package unnamed;

import com.loopj.android.http.RequestHandle;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地区信息
 */
public class RegionApi extends ApiRequest {

    /**
     * 获取商品分类
     */
    public static RequestHandle getCategories(JsonResponseHandler<List<GoodsCategory>> handler) {
        // A null map is passed, so no command fields are sent, and SignedParams must accept a null
        // map here.
        return request("B.C.1", null, handler);
    }

    /**
     * 根据省份获取地区
     */
    public static RequestHandle getCities(String provinceName, JsonResponseHandler<List<Area>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("ProvinceName", provinceName);
        return request("B.A.1", params, handler);
    }

    /**
     * 获取顶级地区
     */
    public static RequestHandle getHotCities(int top, JsonResponseHandler<List<Area>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Top is sent as given and is not clamped here.
        params.put("Top", top);
        return request("B.A.2", params, handler);
    }

    /**
     * 根据城市获取地区
     */
    public static RequestHandle getAreasByCity(String cityId, String cityName, JsonResponseHandler<List<Area>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("CityId", cityId);
        params.put("CityName", cityName);
        return request("B.A.3", params, handler);
    }

    /**
     * 获取地点信息
     */
    public static RequestHandle getLocationInfo(double longitude, double latitude,
                                      JsonResponseHandler<LocationInfo> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        // Only the key names carry the meaning, since a HashMap keeps no insertion order.
        params.put("Longitude", longitude);
        params.put("Latitude", latitude);
        return request("B.M.2", params, handler);
    }

    /**
     * 根据经纬度获取地点名称
     */
    public static RequestHandle queryNearby(double longitude, double latitude,
                                       JsonResponseHandler<List<String>> handler) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("Longitude", longitude);
        params.put("Latitude", latitude);
        // Sends the same two coordinate fields as getLocationInfo but under B.M.1, and the reply
        // is parsed as a list of strings.
        return request("B.M.1", params, handler);
    }
}
