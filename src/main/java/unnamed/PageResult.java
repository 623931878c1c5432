/*
 * Holds paging counts read from JSON and a typed item list; fillFrom reads only the counts, so
 * items must be added separately through addItem.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 分页数据对象
 */
public class PageResult<T extends Parser> {

    public int total;
    public int pageSize;
    public int pageIndex;
    public List<T> items = new ArrayList<>();

    public PageResult<T> fillFrom(JSONObject json)
    {
        total = json.optInt("Total");
        pageSize = json.optInt("PageSize");
        pageIndex = json.optInt("PageIndex");
        return this;
    }

    @SuppressWarnings("unchecked")
    public void addItem(Parser<?> parser) { items.add((T) parser); }
}
