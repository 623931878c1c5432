// Stands in for the device's position source behind the Baidu location SDK (GPS, network):
// the place the device is at, which LocationClient reports and GeoCoder/PoiSearch answer with.
package com.baidu.location;

/**
 * The device's current place. A test sets these fields (before the client starts) to move the
 * device, and reset() brings back the defaults, a spot in Hangzhou. Coordinates are bd09ll.
 */
public class DeviceLocation {
    public static double latitude;
    public static double longitude;
    /** Accuracy radius in metres and heading in degrees. */
    public static float radius;
    public static float direction;
    public static String province;
    public static String city;
    public static String cityCode;
    public static String district;
    public static String address;

    static {
        reset();
    }

    public static void reset() {
        latitude = 30.259244;
        longitude = 120.130142;
        radius = 30f;
        direction = 0f;
        province = "浙江省";
        city = "杭州市";
        cityCode = "179";
        district = "西湖区";
        address = "浙江省杭州市西湖区北山街";
    }
}
