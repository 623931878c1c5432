/*
 * Maps one donation entry from JSON onto fields via fillFrom: the giver, the donation it belongs
 * to, the amount or shipped goods with courier details, a rating and loveNum.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 捐赠项
 */
public class DonationItem extends JsonParser {

    //Json属性对应的字段名称
    public int donationId;
    public int donationType;
    public int donationFlag;
    public String donationName;
    public String donationImageUrl;
    public long userId;
    public String nickname;
    public String headImageUrl;
    public String city;
    public double donationAmount;
    public String donationGoodsImageUrl;
    public String expressCompany;
    public String expressNo;
    public int donationRating;
    public int loveNum;
    public String createTime;
    public String memo;
    public int status;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public DonationItem fillFrom(JSONObject json) {
        donationId = json.optInt("DonationID");
        donationType = json.optInt("DonationType");
        // donationFlag and donationType are separate keys read as ints, each 0 when absent.
        donationFlag = json.optInt("DonationFlag");
        donationName = json.optString("DonationName");
        donationImageUrl = json.optString("DonationImageUrl");
        userId = json.optLong("UserID");
        nickname = json.optString("Nickname");
        headImageUrl = json.optString("HeadImageUrl");
        city = json.optString("City");
        // donationAmount is NaN, not 0, when DonationAmount is missing, because optDouble defaults
        // to NaN.
        donationAmount = json.optDouble("DonationAmount");
        donationGoodsImageUrl = json.optString("DonationGoodsImageUrl");
        expressCompany = json.optString("ExpressCompany");
        expressNo = json.optString("ExpressNo");
        donationRating = json.optInt("DonationRating");
        loveNum = json.optInt("LoveNum");
        // createTime is kept as the raw string from JSON, without the date formatting that chat
        // messages apply.
        createTime = json.optString("CreateTime");
        memo = json.optString("Memo");
        status = json.optInt("Status");
        return this;
    }
}
