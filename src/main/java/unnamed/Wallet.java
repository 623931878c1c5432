/*
 * Maps a user's wallet summary from JSON onto fields via fillFrom: cash balance, love totals,
 * level and Alipay account.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 钱包
 */
public class Wallet extends JsonParser {

    //Json属性对应的字段名称
    public double balance;
    public int loveTotal;
    public int loveBalance;
    public int userLevel;
    public String alipay;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public Wallet fillFrom(JSONObject json) {
        // balance is NaN when Balance is absent, as optDouble defaults to NaN; the love counts
        // default to 0.
        balance = json.optDouble("Balance");
        loveTotal = json.optInt("LoveTotal");
        loveBalance = json.optInt("LoveBalance");
        userLevel = json.optInt("UserLevel");
        alipay = json.optString("Alipay");
        return this;
    }
}
