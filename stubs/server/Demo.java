// Part of the backend stand-in: the demo screens' requests (package com.pelredor.six.userside.demo).
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.Json.o;

/**
 * The network demo's test answers with the name and age it received; the demo list pages through
 * the services of the catalogue (name and cover); a demo file is a stored object or picture of
 * Uploads, sent from the byte that a "Range: bytes=N-" header asks for, so a paused download
 * goes on where it stopped.
 */
public class Demo {

    private static final String S = "/system/api/v1/demo/";

    public static void routes(Router r) {
        r.get(S + "test", q -> "GET 收到：" + q.need("name") + "，" + q.need("age") + "岁");
        r.post(S + "test", q -> "POST 收到：" + q.need("name") + "，" + q.need("age") + "岁");
        r.get(S + "list", Demo::list);
        r.get("/demo/files/**", Demo::file);
    }

    static List<Object> list(Req q) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> s : q.store.table("services")) {
            items.add(o("title", s.get("name"), "image", s.get("coverImg")));
        }
        return new ArrayList<>((List<?>) Json.fullPage(items, q.i("pageNum", 1), q.i("pageSize", 10)).get("records"));
    }

    static Backend.Raw file(Req q) {
        Backend.Raw raw = Uploads.get(q.store, q.vars.get("rest"));
        String range = q.header("Range");
        int from = range != null && range.matches("bytes=\\d+-") ? Integer.parseInt(range.substring(6, range.length() - 1)) : 0;
        if (from == 0) {
            return raw;
        }
        if (from >= raw.bytes.length) {
            throw new ApiError(416, "Range Not Satisfiable: " + range);
        }
        return new Backend.Raw(206, raw.type, Arrays.copyOfRange(raw.bytes, from, raw.bytes.length))
                .header("Content-Range", "bytes " + from + "-" + (raw.bytes.length - 1) + "/" + raw.bytes.length);
    }
}
