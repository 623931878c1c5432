package unnamed;

import java.util.ArrayList;

/**
 * Static lists shared by every caller. Access is not synchronized, and every caller reads and
 * changes the same instances.
 */
public class DataCache {
	public static ArrayList<Area> cachedItems = new ArrayList<Area>();
	public static ArrayList<Area> selectedItems = new ArrayList<Area>();
	public static ArrayList<GoodsCategory> cachedNotices = new ArrayList<GoodsCategory>();
}
