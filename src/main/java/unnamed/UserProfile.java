/*
 * Maps a user's profile from JSON onto fields and keeps a reference to the JSON object itself in
 * source, so keys without a field can still be read later.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 用户信息实体
 */
public class UserProfile extends JsonParser {

    //Json属性对应的字段名称
    public long userId;
    public int userType;
    public int userLevel;
    public String trueName;
    public String nickname;
    public String birthday;
    public String sex;
    public String idCard;
    public String areaId;
    public String district;
    public String city;
    public String signName;
    public String headImageUrl;

    /** 原始JSON数据 */
    public JSONObject source;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public UserProfile fillFrom(JSONObject json) {
        // source is the caller's object, not a copy, so later changes to that JSONObject show
        // through here.
        source = json;
        userId = json.optLong("UserID");
        userType = json.optInt("UserType");
        userLevel = json.optInt("UserLevel");
        trueName = json.optString("TrueName");
        nickname = json.optString("Nickname");
        birthday = json.optString("Birthday");
        // The birthday string goes to the formatter with no empty check, unlike the chat message
        // time.
        birthday = DateFormatter.formatDate(birthday);
        sex = json.optString("Sex");
        idCard = json.optString("IdCard");
        areaId = json.optString("AreaId");
        district = json.optString("District");
        city = json.optString("City");
        signName = json.optString("SignName");
        headImageUrl = json.optString("HeadImageUrl");
        return this;
    }
}
