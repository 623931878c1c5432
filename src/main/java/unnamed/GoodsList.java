/*
 * Builds a page of goods from JSON: each element of the Data array is filled as a plain Goods
 * through fillBase, and the paging counts and a target user id come from top-level keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品列表
 * @see Goods
 */
public class GoodsList extends JsonParser {

    //Json属性对应的字段名称
    public List<Goods> goods = new ArrayList<>();
    public int total;
    public int pageSize;
    public int pageIndex;
    public long targetUserId;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public GoodsList fillFrom(JSONObject json) {
        // A missing or non-array Data key gives null and leaves the list empty; each call appends,
        // so reusing one instance accumulates items.
        JSONArray dataArray = json.optJSONArray("Data");
        if (dataArray != null) {
            int size = dataArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject dataJson = dataArray.optJSONObject(i);
                Goods goodsItem = new Goods();
                goodsItem.fillBase(dataJson);
                goods.add(goodsItem);
            }
        }
        total = json.optInt("Total");
        targetUserId = json.optLong("TargetUserID");
        pageSize = json.optInt("PageSize");
        pageIndex = json.optInt("PageIndex");
        return this;
    }
}
