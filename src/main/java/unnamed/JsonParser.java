/*
 * Narrows parse to JSON objects: parse casts its argument, returns null for null, and otherwise
 * delegates to parseObject.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Json字段解析对象
 */
public abstract class JsonParser<T> extends Parser<T> {
    @Override
    public final T parse(Object json) {
        JSONObject jsonObject = (JSONObject) json;
        return jsonObject == null ? null : parseObject(jsonObject);
    }

    /**
     * 从Json字段对象赋值
     */
    public abstract T parseObject(JSONObject json);
}
