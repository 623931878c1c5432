/*
 * A promotion record parsed from JSON, with each field filled from its capitalised key.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 活动
 */
public class Promotion extends JsonParser {

    //Json属性对应的字段名称
    public int id;
    public String title;
    public String imageUrl;
    public String target;
    public String location;
    public String endTime;
    public String memo;

    @Override
    public Object parseObject(JSONObject json)
    {
        // Returns this same object, filled in, rather than a new instance.
        return fillFrom(json);
    }

    /**
     * Overwrites every field. endTime stays the raw string as sent, and id is 0 when ID is absent.
     */
    public Promotion fillFrom(JSONObject json) {
        id = json.optInt("ID");
        // optString returns "" for a missing key, so the String fields are never left null by
        // filling.
        title = json.optString("Title");
        imageUrl = json.optString("ImageUrl");
        target = json.optString("Target");
        location = json.optString("Location");
        endTime = json.optString("EndTime");
        memo = json.optString("Memo");
        return this;
    }
}
