// Part of the backend stand-in: small helpers to build and read JSON-shaped maps and lists.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Json {

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A map from alternating keys and values; null values are left out. */
    public static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            if (kv[i + 1] != null) {
                m.put((String) kv[i], kv[i + 1]);
            }
        }
        return m;
    }

    public static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object item : items) {
            l.add(item);
        }
        return l;
    }

    /** Copies the named keys of a record (those it has) into a new map. */
    public static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : keys) {
            if (m.get(k) != null) {
                r.put(k, m.get(k));
            }
        }
        return r;
    }

    /** One page of records as {records}, the form the app's list models read. */
    public static Map<String, Object> page(List<?> all, int current, int size) {
        return o("records", fullPage(all, current, size).get("records"));
    }

    /** One page of records with its counts: {records, total, size, current, pages}. */
    public static Map<String, Object> fullPage(List<?> all, int current, int size) {
        if (current < 1) {
            current = 1;
        }
        if (size < 1) {
            size = 10;
        }
        int from = Math.min((current - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        return o("records", new ArrayList<>(all.subList(from, to)), "total", all.size(), "size", size,
                "current", current, "pages", (all.size() + size - 1) / size);
    }

    public static String s(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v == null) {
            return null;
        }
        return v instanceof String ? (String) v : plain(v);
    }

    public static long l(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        try {
            return v == null ? 0 : new BigDecimal(v.toString().trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static int i(Map<String, Object> m, String k) {
        return (int) l(m, k);
    }

    public static double d(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        try {
            return v == null ? 0 : Double.parseDouble(v.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean b(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v instanceof Boolean ? (Boolean) v : v != null && "true".equals(v.toString());
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> m(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        return v instanceof Map ? (Map<String, Object>) v : null;
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> ls(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        List<Map<String, Object>> r = new ArrayList<>();
        if (v instanceof Collection) {
            for (Object o : (Collection<Object>) v) {
                if (o instanceof Map) {
                    r.add((Map<String, Object>) o);
                }
            }
        }
        return r;
    }

    /** A number as plain text: 12 rather than 12.0. */
    public static String plain(Object v) {
        if (v instanceof Double || v instanceof Float) {
            double dv = ((Number) v).doubleValue();
            if (dv == Math.rint(dv) && !Double.isInfinite(dv)) {
                return String.valueOf((long) dv);
            }
        }
        return String.valueOf(v);
    }

    /** Yuan text of an amount in fen: 2590 gives "25.90". */
    public static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).setScale(2).toPlainString();
    }

    public static Object parse(String text) {
        return toJava(new JsonParser().parse(text));
    }

    /** A Gson tree as plain maps, lists, strings, booleans and numbers (Long when whole). */
    public static Object toJava(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonObject()) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> en : ((JsonObject) e).entrySet()) {
                m.put(en.getKey(), toJava(en.getValue()));
            }
            return m;
        }
        if (e.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) e) {
                l.add(toJava(x));
            }
            return l;
        }
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isNumber()) {
            BigDecimal bd = p.getAsBigDecimal();
            if (bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0) {
                try {
                    return bd.longValueExact();
                } catch (ArithmeticException ex) {
                    return bd.doubleValue();
                }
            }
            return bd.doubleValue();
        }
        return p.getAsString();
    }

    /** A deep copy of a map/list tree, so stored records are not changed through an answer. */
    @SuppressWarnings("unchecked")
    public static <T> T copy(T v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> en : ((Map<String, Object>) v).entrySet()) {
                m.put(en.getKey(), copy(en.getValue()));
            }
            return (T) m;
        }
        if (v instanceof Collection) {
            List<Object> l = new ArrayList<>();
            for (Object x : (Collection<Object>) v) {
                l.add(copy(x));
            }
            return (T) l;
        }
        return v;
    }
}
