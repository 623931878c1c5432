// Stands in for the Baidu location SDK's BDLocation: one fix of the device's position.
package com.baidu.location;

public class BDLocation {
    private final double latitude = DeviceLocation.latitude;
    private final double longitude = DeviceLocation.longitude;
    private final float radius = DeviceLocation.radius;
    private final float direction = DeviceLocation.direction;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String addrStr;

    /** A fix taken now; the address parts only when they were asked for. */
    BDLocation(boolean withAddress) {
        if (withAddress) {
            province = DeviceLocation.province;
            city = DeviceLocation.city;
            cityCode = DeviceLocation.cityCode;
            district = DeviceLocation.district;
            addrStr = DeviceLocation.address;
        }
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public float getDirection() {
        return direction;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddrStr() {
        return addrStr;
    }
}
