/*
 * Maps one saved address of a user from JSON onto fields through fillFrom.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 用户地址
 */
public class UserAddress extends JsonParser {

    //Json属性对应的字段名称
    public long addressId;
    public long userId;
    public String phone;
    public String trueName;
    public String address;
    public String zipCode;
    public String province;
    public String city;
    public String district;
    public boolean isDefault;
    public String createTime;
    public String modifyTime;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public UserAddress fillFrom(JSONObject json) {
        // The address's own id comes from the generic ID key, separate from UserID, which
        // identifies the owner.
        addressId = json.optLong("ID");
        userId = json.optLong("UserID");
        phone = json.optString("Phone");
        trueName = json.optString("TrueName");
        address = json.optString("Address");
        zipCode = json.optString("ZipCode");
        province = json.optString("Province");
        city = json.optString("City");
        district = json.optString("District");
        // isDefault reads false when IsDefault is missing, since optBoolean defaults to false.
        isDefault = json.optBoolean("IsDefault");
        // Both timestamps stay as the raw strings from the JSON, unformatted.
        createTime = json.optString("CreateTime");
        modifyTime = json.optString("ModifyTime");
        return this;
    }
}
