/*
 * Copies one region record from JSON into fields, with parseObject delegating to fillFrom so parse
 * and direct calls fill the same way.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 地区
 */
public class Area extends JsonParser {

    //Json属性对应的字段名称
    public int areaId;
    public String areaName;
    public String shortName;
    public int parentAreaId;
    public String firstLetter;
    public String shortSpell;
    public String fullSpell;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public Area fillFrom(JSONObject json) {
        areaId = json.optInt("AreaID");
        areaName = json.optString("AreaName");
        shortName = json.optString("ShortName");
        // The parent id is read from the key ParentName via optInt, which gives 0 when the value
        // is absent or not numeric.
        parentAreaId = json.optInt("ParentName");
        firstLetter = json.optString("FirstLetter");
        shortSpell = json.optString("ShortSpell");
        fullSpell = json.optString("FullSpell");
        return this;
    }
}
