/*
 * Maps the full JSON record of one donation onto fields: sponsor, dates, target and donated
 * amounts, the kinds of giving it accepts, per-kind counts and delivery contact for donated goods.
 * parse passes a non-null object to parseObject, which delegates to fillFrom.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 捐赠详情
 */
public class DonationDetail extends JsonParser {

    //Json属性对应的字段名称
    public int donationId;
    public long userId;
    public String sponsorName;
    public String donationName;
    public int donationType;
    public String city;
    public String imageUrl;
    public String beginDate;
    public String endDate;
    public double targetAmount;
    public double donateAmount;
    public double donatePercent;
    public boolean isDonateGoods;
    public boolean isDonateMoney;
    public boolean isCharityAuction;
    public int donateGoodsNum;
    public int donateMoneyNum;
    public int auctionFinishNum;
    public int auctionGoodsNum;
    public int donateTotalNum;
    public String deliveryName;
    public String deliveryMobile;
    public String deliveryAddress;
    public String donateGoodsMemo;
    public int status;
    public String memo;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public DonationDetail fillFrom(JSONObject json) {
        donationId = json.optInt("DonationID");
        userId = json.optLong("UserID");
        sponsorName = json.optString("SponsorName");
        donationName = json.optString("DonationName");
        donationType = json.optInt("DonationType");
        city = json.optString("City");
        imageUrl = json.optString("ImageUrl");
        beginDate = json.optString("BeginDate");
        endDate = json.optString("EndDate");
        // The three amounts use optDouble, which returns NaN rather than 0 when a key is missing,
        // so arithmetic or display on an absent value yields NaN.
        targetAmount = json.optDouble("TargetAmount");
        donateAmount = json.optDouble("DonateAmount");
        donatePercent = json.optDouble("DonatePercent");
        // optBoolean accepts real booleans or the strings true and false; anything else, including
        // a missing key, gives false.
        isDonateGoods = json.optBoolean("IsDonateGoods");
        isDonateMoney = json.optBoolean("IsDonateMoney");
        isCharityAuction = json.optBoolean("IsCharityAuction");
        donateGoodsNum = json.optInt("DonateGoodsNum");
        donateMoneyNum = json.optInt("DonateMoneyNum");
        auctionFinishNum = json.optInt("AuctionFinishNum");
        auctionGoodsNum = json.optInt("AuctionGoodsNum");
        // donateTotalNum is read from its own key, not summed from the per-kind counts above.
        donateTotalNum = json.optInt("DonateTotalNum");
        deliveryName = json.optString("DeliveryName");
        deliveryMobile = json.optString("DeliveryMobile");
        deliveryAddress = json.optString("DeliveryAddress");
        donateGoodsMemo = json.optString("DonateGoodsMemo");
        status = json.optInt("Status");
        memo = json.optString("Memo");
        return this;
    }
}
