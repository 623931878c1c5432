package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for the app's backend: one JSON object keyed as on the wire, whether a request's p, a
 * stored record or a reply. Its getters take numbers sent as strings and strings sent as numbers,
 * as the app sends both.
 */
class Row extends LinkedHashMap<String, Object> {

    Row() {
    }

    Row(Map<String, Object> source) {
        super(source);
    }

    static Row of(Object... keysAndValues) {
        Row row = new Row();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return row;
    }

    Row with(String key, Object value) {
        put(key, value);
        return this;
    }

    String getString(String key) {
        Object v = get(key);
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v == null ? "" : v.toString();
    }

    long getLong(String key) {
        return (long) getDouble(key);
    }

    int getInt(String key) {
        return (int) getDouble(key);
    }

    double getDouble(String key) {
        Object v = get(key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    boolean getBoolean(String key) {
        Object v = get(key);
        return v instanceof Boolean ? (Boolean) v : "true".equalsIgnoreCase(getString(key));
    }

    /** Adds n to a number held under key. */
    Row add(String key, double n) {
        Object v = get(key);
        put(key, v instanceof Double || n != Math.rint(n) ? (Object) (getDouble(key) + n) : (Object) (getLong(key) + (long) n));
        return this;
    }

    /**
     * The reply object of one model: the keys of spec in its order, each marked by type where it is
     * not a string (# whole number, % decimal, ? boolean, @ array), missing ones as 0, false, [] or "".
     */
    Row pick(String spec) {
        Row out = new Row();
        for (String key : spec.trim().split("\\s+")) {
            char mark = key.charAt(0);
            String name = "#%?@".indexOf(mark) >= 0 ? key.substring(1) : key;
            Object v = get(name);
            if (mark == '#') out.put(name, getLong(name));
            else if (mark == '%') out.put(name, getDouble(name));
            else if (mark == '?') out.put(name, getBoolean(name));
            else if (mark == '@') out.put(name, v instanceof Iterable ? v : new ArrayList<>());
            else out.put(name, getString(name));
        }
        return out;
    }
}
