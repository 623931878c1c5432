/*
 * Maps the base listing fields of one goods item from JSON. parseObject goes through fillBase,
 * which is public and overridable: the detail subclass overrides it, so any caller filling through
 * a Goods reference also gets the subclass fields, while lists build plain Goods items through it
 * directly.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 商品实体
 */
public class Goods extends JsonParser {

    //Json属性对应的字段名称
    public long goodsId;
    public String goodsName;
    public long userId;
    public String nickname;
    public int goodsType;
    public int categoryId;
    public String imageUrl;
    public int deliveryMode;
    public int deliveryFee;
    public int areaId;
    public String city;
    public String district;
    public int status;
    public double longitude;
    public double latitude;
    public int num;
    public int stockNum;
    public int loveNum;
    public int communityId;
    public String communityName;
    public double marketPrice;
    public String marketName;
    public String marketGoodsUrl;
    public double price;
    public String createTime;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillBase(json);
    }

    /**
     * Returns this for chaining; there are no key checks, so a JSON object missing every key still
     * yields an instance with ints at 0, strings empty and doubles NaN.
     */
    public Goods fillBase(JSONObject json) {
        goodsId = json.optLong("GoodsID");
        goodsName = json.optString("GoodsName");
        userId = json.optLong("UserID");
        nickname = json.optString("Nickname");
        goodsType = json.optInt("GoodsType");
        categoryId = json.optInt("CategoryID");
        imageUrl = json.optString("ImageUrl");
        deliveryMode = json.optInt("DeliveryMode");
        deliveryFee = json.optInt("DeliveryFee");
        areaId = json.optInt("AreaID");
        city = json.optString("City");
        district = json.optString("District");
        status = json.optInt("Status");
        // Coordinates come from the short keys LNG and LAT; a missing one gives NaN, which then
        // carries through any distance maths.
        longitude = json.optDouble("LNG");
        latitude = json.optDouble("LAT");
        num = json.optInt("Num");
        stockNum = json.optInt("StockNum");
        loveNum = json.optInt("LoveNum");
        communityId = json.optInt("CommunityID");
        communityName = json.optString("CommunityName");
        marketPrice = json.optDouble("MarketPrice");
        marketName = json.optString("MarketName");
        marketGoodsUrl = json.optString("MarketGoodsUrl");
        price = json.optDouble("Price");
        createTime = json.optString("CreateTime");
        return this;
    }
}
