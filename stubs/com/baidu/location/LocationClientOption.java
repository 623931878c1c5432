// Stands in for the Baidu location SDK's request options.
package com.baidu.location;

public class LocationClientOption {
    boolean isNeedAddress;
    /** The coordinate system asked for; DeviceLocation already holds bd09ll, the one the app asks. */
    String coorType = "bd09ll";

    public void setIsNeedAddress(boolean isNeedAddress) {
        this.isNeedAddress = isNeedAddress;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }
}
