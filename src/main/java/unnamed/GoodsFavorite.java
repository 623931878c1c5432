/*
 * Maps one saved-goods entry from JSON onto fields through fillFrom.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 商品收藏
 */
public class GoodsFavorite extends JsonParser {

    //Json属性对应的字段名称
    public long favoriteId;
    public long userId;
    public long goodsId;
    public String goodsName;
    public int goodsType;
    public String imageUrl;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public GoodsFavorite fillFrom(JSONObject json) {
        // The favourite's own id comes from the generic ID key, which is distinct from GoodsID,
        // the goods it points at.
        favoriteId = json.optLong("ID");
        userId = json.optLong("UserID");
        goodsId = json.optLong("GoodsID");
        goodsName = json.optString("GoodsName");
        goodsType = json.optInt("GoodsType");
        imageUrl = json.optString("ImageUrl");
        return this;
    }
}
