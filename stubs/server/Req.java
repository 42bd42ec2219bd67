// Part of the backend stand-in: one request, with its parameters from the path, query and body.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Parameters are looked up in this order: path variables, query string, a "k=v&" text body (the
 * libraries' OkHttpHelper sends one with PUT/POST/DELETE "url" requests) or form body, the top
 * level of a JSON body. The JSON body itself is at json().
 */
public class Req {

    public final String method;
    public final String path;
    public final Store store;
    public final String baseUrl;
    public Map<String, String> vars = new LinkedHashMap<>();
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final byte[] body;
    private final HttpExchange ex;
    private Object json;
    private boolean jsonParsed;

    public Req(HttpExchange ex, Store store, String baseUrl) throws IOException {
        this.ex = ex;
        this.store = store;
        this.baseUrl = baseUrl;
        this.method = ex.getRequestMethod().toUpperCase();
        this.path = path(ex);
        String raw = ex.getRequestURI().toString();
        parsePairs(raw.indexOf('?') < 0 ? null : raw.substring(raw.indexOf('?') + 1), query);
        this.body = readAll(ex.getRequestBody());
        String type = header("Content-Type");
        if (body.length > 0 && type != null && (type.startsWith("text/plain") || type.startsWith("application/x-www-form-urlencoded"))) {
            parsePairs(new String(body, StandardCharsets.UTF_8), form);
        }
    }

    /**
     * The decoded path as sent. Taken from the raw request target, because a target such as
     * "//commodity/v1/..." (some clients double the slash) parses as a URI whose authority is
     * "commodity".
     */
    public static String path(HttpExchange ex) {
        String raw = ex.getRequestURI().toString();
        int cut = raw.indexOf('?');
        if (cut >= 0) {
            raw = raw.substring(0, cut);
        }
        if (raw.startsWith("http://") || raw.startsWith("https://")) {
            int slash = raw.indexOf('/', raw.indexOf("//") + 2);
            raw = slash < 0 ? "/" : raw.substring(slash);
        }
        StringBuilder sb = new StringBuilder();
        for (String seg : raw.split("/", -1)) {
            if (sb.length() > 0 || !seg.isEmpty()) {
                sb.append('/');
            }
            sb.append(decode(seg.replace("+", "%2B")));
        }
        return normalise(sb.toString());
    }

    /** "//a//b/" -> "/a/b". */
    public static String normalise(String p) {
        if (p == null || p.isEmpty()) {
            return "/";
        }
        String n = p.replaceAll("/{2,}", "/");
        if (n.length() > 1 && n.endsWith("/")) {
            n = n.substring(0, n.length() - 1);
        }
        return n.startsWith("/") ? n : "/" + n;
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    public Object json() {
        if (!jsonParsed) {
            jsonParsed = true;
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = Json.parse(text);
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }
        return json;
    }

    /** The JSON body as an object, or an empty map. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> obj() {
        Object j = json();
        return j instanceof Map ? (Map<String, Object>) j : new LinkedHashMap<>();
    }

    /** The JSON body as a list, or an empty list. */
    @SuppressWarnings("unchecked")
    public List<Object> arr() {
        Object j = json();
        return j instanceof List ? (List<Object>) j : new ArrayList<>();
    }

    /** A parameter as text, or null when absent or empty. */
    public String p(String name) {
        String v = vars.get(name);
        if (v == null) {
            v = query.get(name);
        }
        if (v == null) {
            v = form.get(name);
        }
        if (v == null) {
            Object j = obj().get(name);
            if (j != null && !(j instanceof Map) && !(j instanceof List)) {
                v = j instanceof String ? (String) j : Json.plain(j);
            }
        }
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    public String p(String name, String def) {
        String v = p(name);
        return v == null ? def : v;
    }

    public int i(String name, int def) {
        String v = p(name);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public double d(String name, double def) {
        String v = p(name);
        if (v == null) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A required parameter; its absence is a 400. */
    public String need(String name) {
        String v = p(name);
        if (v == null) {
            throw ApiError.bad("缺少参数 " + name);
        }
        return v;
    }

    public String token() {
        String t = header("Authorization");
        if (t == null || t.trim().isEmpty()) {
            return null;
        }
        t = t.trim();
        if (t.regionMatches(true, 0, "bearer ", 0, 7)) {
            t = t.substring(7).trim();
        }
        return t;
    }

    /** The logged-in user, or null. */
    public Store.User userOrNull() {
        return store.userByToken(token());
    }

    /** The logged-in user; without a valid token the answer is 401 (the app: "login expired"). */
    public Store.User user() {
        Store.User u = userOrNull();
        if (u == null) {
            throw new ApiError(401, "登录已过期，请重新登陆");
        }
        return u;
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
