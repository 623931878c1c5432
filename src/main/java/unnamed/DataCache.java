/*
 * Static, mutable lists of cities and goods categories. They start empty and any class can read or
 * refill them.
 */
package unnamed;

import java.util.ArrayList;

public class DataCache {
	public static ArrayList<Area> hotCities = new ArrayList<Area>();
	public static ArrayList<Area> allCities = new ArrayList<Area>();
	public static ArrayList<GoodsCategory> categories = new ArrayList<GoodsCategory>();
}
