/*
 * Maps one resolved location from JSON onto fields: administrative divisions, street address,
 * distance, direction and coordinates.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 位置实体
 */
public class LocationInfo extends JsonParser {

    //Json属性对应的字段名称
    public String province;
    public String city;
    public String district;
    public String formattedAddress;
    public String distance;
    public String direction;
    public String street;
    public String streetNumber;
    public double longitude;
    public double latitude;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public LocationInfo fillFrom(JSONObject json) {
        province = json.optString("Province");
        city = json.optString("City");
        district = json.optString("District");
        formattedAddress = json.optString("FormatAddress");
        // Distance and direction are kept as strings, so any numeric use needs parsing by the
        // caller.
        distance = json.optString("Distance");
        direction = json.optString("Direction");
        street = json.optString("Street");
        streetNumber = json.optString("StreetNumber");
        // Coordinates are NaN when Longitude or Latitude is missing, as optDouble defaults to NaN.
        longitude = json.optDouble("Longitude");
        latitude = json.optDouble("Latitude");
        return this;
    }
}
