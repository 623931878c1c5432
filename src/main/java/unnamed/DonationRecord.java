/*
 * Maps one donation transaction row from JSON onto fields; it carries the same keys as a donation
 * entry except the flag, goods shipping details, rating and loveNum.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 捐赠流水
 */
public class DonationRecord extends JsonParser {

    //Json属性对应的字段名称
    public int donationId;
    public int donationType;
    public String donationName;
    public String donationImageUrl;
    public long userId;
    public String nickname;
    public String headImageUrl;
    public String city;
    public double donationAmount;
    public String createTime;
    public String memo;
    public int status;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public DonationRecord fillFrom(JSONObject json) {
        donationId = json.optInt("DonationID");
        donationType = json.optInt("DonationType");
        donationName = json.optString("DonationName");
        donationImageUrl = json.optString("DonationImageUrl");
        userId = json.optLong("UserID");
        nickname = json.optString("Nickname");
        headImageUrl = json.optString("HeadImageUrl");
        city = json.optString("City");
        // optDouble yields NaN for a missing DonationAmount, so a caller summing records must
        // guard against it or the total becomes NaN.
        donationAmount = json.optDouble("DonationAmount");
        createTime = json.optString("CreateTime");
        memo = json.optString("Memo");
        status = json.optInt("Status");
        return this;
    }
}
