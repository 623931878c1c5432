/*
 * Maps the base fields of one order from JSON. As with goods, parseObject goes through fillBase,
 * which the detail subclass overrides, so a call to fillBase through an Order reference yields the
 * fuller mapping.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 订单
 */
public class Order extends JsonParser {

    //Json属性对应的字段名称
    public long orderId;
    public long goodsId;
    public String goodsName;
    public int goodsType;
    public String imageUrl;
    public int status;
    public long buyerId;
    public long sellerId;
    public String createTime;
    public String memo;
    public double finishPrice;
    public double deliveryFee;
    public int deliveryMode;
    public int loveNum;
    public double amount;
    public int quantity;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillBase(json);
    }

    /**
     * Returns this so callers can chain; keys missing from the JSON do not throw.
     */
    public Order fillBase(JSONObject json) {
        orderId = json.optLong("OrderID");
        goodsId = json.optLong("GoodsID");
        goodsName = json.optString("GoodsName");
        goodsType = json.optInt("GoodsType");
        imageUrl = json.optString("ImageUrl");
        status = json.optInt("Status");
        buyerId = json.optLong("BuyerID");
        sellerId = json.optLong("SellerID");
        createTime = json.optString("CreateTime");
        memo = json.optString("Memo");
        // finishPrice, deliveryFee and amount are doubles and become NaN when absent, while
        // deliveryMode, loveNum and quantity default to 0.
        finishPrice = json.optDouble("FinishPrice");
        deliveryFee = json.optDouble("DeliveryFee");
        deliveryMode = json.optInt("DeliveryMode");
        loveNum = json.optInt("LoveNum");
        amount = json.optDouble("Amount");
        quantity = json.optInt("Quantity");
        return this;
    }
}
