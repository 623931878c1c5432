/*
 * Fills one chat message from JSON, then parses the nested ExtData string as its own JSON object
 * to pull sender details and, depending on the message type, an order or goods reference.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天消息
 */
public class ChatMessage extends JsonParser {

    //Json属性对应的字段名称
    public int id;
    public long userId;
    public int msgType;
    public String extData;
    public long extUserId;
    public String extNickname;
    public String extHeadImageUrl;
    public long orderId;
    public long goodsId;
    public String goodsName;
    public String content;
    public int status;
    public String createTime;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public ChatMessage fillFrom(JSONObject json) {
        id = json.optInt("ID");
        userId = json.optLong("UserId");
        msgType = json.optInt("MsgType");
        extData = json.optString("ExtData");
        // Invalid ExtData JSON throws JSONException, which is caught here so the top-level fields
        // below are still read; the ext fields then keep their earlier values.
        try {
            JSONObject extJson = new JSONObject(extData);
            extUserId = extJson.optLong("UserID");
            extNickname = extJson.optString("Nickname");
            extHeadImageUrl = extJson.optString("HeadImageUrl");
            // Type 1 carries an order id and type 2 carries a goods id and name; for any other
            // type these fields stay untouched.
            if (msgType == 1) {
                orderId = extJson.optLong("OrderID");
            } else if (msgType == 2) {
                goodsId = extJson.optLong("GoodsID");
                goodsName = extJson.optString("GoodsName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        content = json.optString("Content");
        status = json.optInt("Status");
        createTime = json.optString("CreateTime");
        // Formatting is skipped for a null or empty time, so the formatter is only called with a
        // non-empty string.
        if (!TextUtils.isEmpty(createTime)) {
            createTime = DateFormatter.formatDateTime(createTime);
        }
        return this;
    }
}
