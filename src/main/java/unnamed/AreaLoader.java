/*
 * A worker thread reads and parses area.plist through PlistParser into three tables: province
 * names in file order, cities by province and districts by city. It then posts the outcome back to
 * the main thread. load returns the loader at once, but its tables fill only on the worker thread,
 * so callers should read them only after onAreaLoaded. getCities and getDistricts never return
 * null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

/**
 * The province, city and district table the address region picker walks. It is read once from
 * the app's assets (area.plist: an array of provinces, each {province, cities}, each city
 * {city, districts}) on a worker thread; the listener hears onAreaLoaded on the main thread (it
 * fills the list its adapter shows), or null when the file could not be read.
 */
public class AreaLoader {

    public static final String FILE_NAME = "area.plist";

    public interface OnLoadListener {
        void onAreaLoaded(AreaLoader areaLoader);
    }

    /**
     * Province names in the order the file lists them.
     */
    private final List<String> provinces = new ArrayList<String>();
    /**
     * Maps each province name to its city names, in file order.
     */
    private final HashMap<String, List<String>> cities = new HashMap<String, List<String>>();
    /**
     * Keyed by city name alone, so two cities of the same name in different provinces share one
     * entry, and the one read last wins.
     */
    private final HashMap<String, List<String>> districts = new HashMap<String, List<String>>();

    /** Starts reading; the returned loader is filled by the time the listener is told. */
    public static <T extends Context & OnLoadListener> AreaLoader load(final T host) {
        final AreaLoader loader = new AreaLoader();
        // Only the application context is used to open the asset on the worker thread.
        final Context context = host.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Parsing runs off the main thread; only the success flag crosses back.
                final boolean read = loader.read(context);
                // A Handler on the main looper runs the callback on the main thread, where the
                // host may touch its views.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure the host gets null, even though the loader may hold tables
                        // partly filled before the error.
                        host.onAreaLoaded(read ? loader : null);
                    }
                });
            }
        }).start();
        return loader;
    }

    @SuppressWarnings("unchecked")
    private boolean read(Context context) {
        try {
            PlistParser parser = new PlistParser();
            InputStream in = context.getAssets().open(FILE_NAME);
            try {
                SAXParserFactory.newInstance().newSAXParser().parse(in, parser);
            } finally {
                // Closes the stream whether parsing succeeds or throws.
                in.close();
            }
            // The casts assume the plist's shape. A value of the wrong type throws
            // ClassCastException, and a missing "cities" or "districts" key throws
            // NullPointerException; the catch below turns either into false.
            for (Object p : parser.getArray()) {
                HashMap<String, Object> province = (HashMap<String, Object>) p;
                String provinceName = (String) province.get("province");
                List<String> cityNames = new ArrayList<String>();
                for (Object c : (List<Object>) province.get("cities")) {
                    HashMap<String, Object> city = (HashMap<String, Object>) c;
                    String cityName = (String) city.get("city");
                    cityNames.add(cityName);
                    List<String> districtNames = new ArrayList<String>();
                    for (Object d : (List<Object>) city.get("districts")) {
                        districtNames.add((String) d);
                    }
                    districts.put(cityName, districtNames);
                }
                // A province is added only after all of its cities have parsed, so provinces and
                // cities stay in step.
                provinces.add(provinceName);
                cities.put(provinceName, cityNames);
            }
            return true;
        } catch (Exception e) {
            LogUtil.debug("area table not read: " + e);
            return false;
        }
    }

    public List<String> getProvinces() {
        return provinces;
    }

    public List<String> getCities(String province) {
        List<String> list = cities.get(province);
        // An unknown province gives a new empty list, never null, so callers can addAll it
        // directly. A known one returns the stored list itself, so changing it changes the table.
        return list == null ? new ArrayList<String>() : list;
    }

    public List<String> getDistricts(String city) {
        List<String> list = districts.get(city);
        return list == null ? new ArrayList<String>() : list;
    }
}
