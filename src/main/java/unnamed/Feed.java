/*
 * Maps one feed entry from JSON; besides the author and title, it holds four relation ids pointing
 * at a user, goods, order or auction.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 动态
 */
public class Feed extends JsonParser {

    //Json属性对应的字段名称
    public long userId;
    public int method;
    public String title;
    public String imageUrl;
    public String nickname;
    public int loveNum;
    public long relationUserId;
    public long relationGoodsId;
    public long relationOrderId;
    public long relationAuctionId;
    public String createTime;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public Feed fillFrom(JSONObject json) {
        userId = json.optLong("UserID");
        // method is the raw int from the Method key; this class attaches no meaning to its values.
        method = json.optInt("Method");
        title = json.optString("Title");
        imageUrl = json.optString("ImageUrl");
        nickname = json.optString("Nickname");
        loveNum = json.optInt("LoveNum");
        // Each relation id absent from the JSON is 0, since optLong defaults to 0.
        relationUserId = json.optLong("RelationUserID");
        relationGoodsId = json.optLong("RelationGoodsID");
        relationOrderId = json.optLong("RelationOrderID");
        relationAuctionId = json.optLong("RelationAuctionID");
        createTime = json.optString("CreateTime");
        return this;
    }
}
