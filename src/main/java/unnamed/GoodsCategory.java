/*
 * Maps one goods category row from JSON onto fields through fillFrom.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 商品分类
 */
public class GoodsCategory extends JsonParser {

    //Json属性对应的字段名称
    public int categoryId;
    public String categoryName;
    public int sortFlag;
    public boolean isEnable;
    public String memo;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public GoodsCategory fillFrom(JSONObject json) {
        categoryId = json.optInt("CategoryID");
        categoryName = json.optString("CategoryName");
        sortFlag = json.optInt("SortFlag");
        // isEnable is false when IsEnable is missing, since optBoolean defaults to false, so a
        // category without the key reads as disabled.
        isEnable = json.optBoolean("IsEnable");
        memo = json.optString("Memo");
        return this;
    }
}
