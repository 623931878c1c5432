/*
 * Fills an order detail by running the base order mapping, then adding receiver, shipping, payment
 * and cancellation fields and the buyer and seller contacts.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetail extends Order {

    //Json属性对应的字段名称
    public String receiverPhone;
    public String receiverName;
    public String receiveAddress;
    public String deliverTime;
    public int deliveryType;
    public String expressCompany;
    public String expressNo;
    public String payTime;
    public String tradeOrderId;
    public String buyerName;
    public String buyerMobile;
    public String buyerHeaderImage;
    public String sellerName;
    public String sellerMobile;
    public String sellerHeaderImage;
    public String zipCode;
    public String cancelTime;
    public int goodsStatus;
    public String orderMemo;
    public String cancelReason;
    public int goodsQuantity;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    /**
     * Overriding fillBase means code holding an Order reference still gets every detail field.
     */
    @Override
    public Order fillBase(JSONObject json) {
        return fillFrom(json);
    }

    public OrderDetail fillFrom(JSONObject json) {
        // super.fillBase is required; a plain fillBase call would reach the override and recurse
        // until the stack overflows.
        super.fillBase(json);
        receiverPhone = json.optString("ReceiverPhone");
        receiverName = json.optString("ReceiverName");
        receiveAddress = json.optString("ReceiveAddress");
        deliverTime = json.optString("DeliverTime");
        expressCompany = json.optString("ExpressCompany");
        expressNo = json.optString("ExpressNo");
        payTime = json.optString("PayTime");
        tradeOrderId = json.optString("TradeOrderID");
        buyerName = json.optString("BuyerName");
        buyerMobile = json.optString("BuyerMobile");
        buyerHeaderImage = json.optString("BuyerHeaderImage");
        sellerName = json.optString("SellerName");
        sellerMobile = json.optString("SellerMobile");
        sellerHeaderImage = json.optString("SellerHeaderImage");
        zipCode = json.optString("ZipCode");
        cancelTime = json.optString("CancelTime");
        goodsStatus = json.optInt("GoodsStatus");
        // orderMemo reads the same Memo key as the inherited memo, so both hold the same text
        // after filling.
        orderMemo = json.optString("Memo");
        cancelReason = json.optString("CancelReason");
        // deliveryType reads the DeliveryMode key and goodsQuantity reads Quantity, the same keys
        // behind the inherited deliveryMode and quantity, so each pair holds the same value.
        deliveryType = json.optInt("DeliveryMode");
        goodsQuantity = json.optInt("Quantity");
        return  this;
    }
}
