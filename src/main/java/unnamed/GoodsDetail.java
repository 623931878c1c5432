/*
 * Fills a goods detail by running the base listing mapping, then adding the detail fields and the
 * ImageList array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品详情
 */
public class GoodsDetail extends Goods {

    //Json属性对应的字段名称
    public String memo;
    public String headImageUrl;
    public long addressId;
    public List<String> imageList = new ArrayList<>();
    public boolean isCollect;
    public String categoryName;
    public int buyNumLimit;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    /**
     * Overriding fillBase sends callers holding a Goods reference through the full detail mapping
     * as well.
     */
    @Override
    public Goods fillBase(JSONObject json) {
        return fillFrom(json);
    }

    public GoodsDetail fillFrom(JSONObject json) {
        // super.fillBase must be used here; calling fillBase would dispatch back to the override
        // above and recurse without end.
        super.fillBase(json);
        memo = json.optString("Memo");
        headImageUrl = json.optString("HeadImageUrl");
        addressId = json.optLong("AddressID");
        isCollect = json.optBoolean("IsCollect");
        categoryName = json.optString("CategoryName");
        buyNumLimit = json.optInt("BuyNumLimit");

        // A missing or non-array ImageList gives null from optJSONArray, so the list is left as it
        // was.
        JSONArray imageArray = json.optJSONArray("ImageList");
        if (imageArray != null) {
            int size = imageArray.length();
            // Each call appends to imageList rather than replacing it, so refilling one instance
            // repeats the images.
            for (int i = 0; i < size; i++) {
                imageList.add(imageArray.optString(i));
            }
        }
        return this;
    }
}
