/*
 * Maps one ranking row from JSON onto fields via fillFrom: rank, user, level and love totals.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 排名
 */
public class RankingItem extends JsonParser {

    //Json属性对应的字段名称
    public int ranking;
    public long userId;
    public int userLevel;
    public String nickname;
    public String headImageUrl;
    public int loveTotal;
    public double loveValue;

    @Override
    public Object parseObject(JSONObject json) {
        return fillFrom(json);
    }

    public RankingItem fillFrom(JSONObject json) {
        ranking = json.optInt("Ranking");
        userId = json.optLong("UserID");
        userLevel = json.optInt("UserLevel");
        nickname = json.optString("Nickname");
        headImageUrl = json.optString("HeadImageUrl");
        // loveTotal is an int that defaults to 0, while loveValue is a double and becomes NaN when
        // LoveValue is absent.
        loveTotal = json.optInt("LoveTotal");
        loveValue = json.optDouble("LoveValue");
        return this;
    }
}
