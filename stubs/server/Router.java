// Part of the backend stand-in: maps a method and a path to a handler.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Patterns are paths with {var} segments; a last segment "**" takes the rest of the path as the
 * variable "rest". When several patterns fit, the one with the most literal segments wins.
 */
public class Router {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    public static class Match {
        public final Handler handler;
        public final Map<String, String> vars;

        Match(Handler handler, Map<String, String> vars) {
            this.handler = handler;
            this.vars = vars;
        }
    }

    private static class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segs = split(pattern);
            this.handler = handler;
        }
    }

    private final List<Route> routes = new ArrayList<>();

    public Router on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    public Router get(String pattern, Handler h) {
        return on("GET", pattern, h);
    }

    public Router post(String pattern, Handler h) {
        return on("POST", pattern, h);
    }

    public Router put(String pattern, Handler h) {
        return on("PUT", pattern, h);
    }

    public Router delete(String pattern, Handler h) {
        return on("DELETE", pattern, h);
    }

    public Match find(String method, String path) {
        String[] segs = split(path);
        Match best = null;
        int bestScore = -1;
        for (Route r : routes) {
            if (!r.method.equals(method)) {
                continue;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            int score = match(r.segs, segs, vars);
            if (score > bestScore) {
                bestScore = score;
                best = new Match(r.handler, vars);
            }
        }
        return best;
    }

    /** True when some route takes this path with another method. */
    public boolean knows(String path) {
        for (String m : new String[]{"GET", "POST", "PUT", "DELETE"}) {
            if (find(m, path) != null) {
                return true;
            }
        }
        return false;
    }

    private static int match(String[] pat, String[] segs, Map<String, String> vars) {
        int literal = 0;
        for (int i = 0; i < pat.length; i++) {
            if (pat[i].equals("**") && i == pat.length - 1) {
                if (segs.length <= i) {
                    return -1;
                }
                vars.put("rest", String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length)));
                return literal;
            }
            if (i >= segs.length) {
                return -1;
            }
            if (pat[i].startsWith("{") && pat[i].endsWith("}")) {
                vars.put(pat[i].substring(1, pat[i].length() - 1), segs[i].trim());
            } else if (pat[i].equals(segs[i])) {
                literal++;
            } else {
                return -1;
            }
        }
        return pat.length == segs.length ? literal : -1;
    }

    static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.isEmpty() ? new String[0] : p.split("/+");
    }
}
