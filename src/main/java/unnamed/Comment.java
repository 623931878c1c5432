/*
 * Maps one comment, including the user it replies to, from JSON onto fields through fillFrom.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 评论
 */
public class Comment extends JsonParser {

    //Json属性对应的字段名称
    public long userId;
    public String headImageUrl;
    public String nickname;
    public String content;
    public String commentTime;
    public long replyUserId;
    public String replyNickname;

    @Override
    public Object parseObject(JSONObject json)
    {
        return fillFrom(json);
    }

    public Comment fillFrom(JSONObject json) {
        userId = json.optLong("UserID");
        headImageUrl = json.optString("HeadImageUrl");
        nickname = json.optString("Nickname");
        content = json.optString("Content");
        commentTime = json.optString("CommentTime");
        // When the reply keys are absent, replyUserId is 0 and replyNickname is an empty string,
        // which are the optLong and optString defaults.
        replyUserId = json.optLong("ReplyUserID");
        replyNickname = json.optString("ReplyNickname");
        return this;
    }
}
