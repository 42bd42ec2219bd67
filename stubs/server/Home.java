// Part of the backend stand-in: home page, services, merchants, ads, help, workers, lockers, scores.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static server.Json.o;

/**
 * Services ("itemGoods") belong to a classify of the tree in "classifies" and to a merchant;
 * isGoods 2 marks the garments of the wash merchant (ordered into a locker). Prices are kept in fen
 * and shown to the app as yuan text where its models hold a String. Scores (evaluations) are kept
 * in "scores" by mainTypeCode: 1 merchant, 2 service or mall goods, 4 order, 5 worker.
 */
public class Home {

    private static final String S = "/system/api/v1/";

    public static void routes(Router r) {
        r.get("/advertising/v1/item/{code}", Home::ads);
        r.get(S + "sysCommon", q -> Json.m(q.store.settings, "sysCommon"));
        r.get(S + "sysCommon/{amount}", Home::scoreLimit);
        r.get("/help/api/v1/hpMain", Home::help);
        r.get(S + "item/goods/homeServiceList", Home::homeServiceList);
        r.get(S + "item/classify/loadClassByPath", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : q.store.where("classifies", "parentId", q.p("id", "1"))) {
                l.add(Json.pick(c, "id", "name"));
            }
            return l;
        });
        r.get(S + "item/goods/queryGoods", Home::queryGoods);
        r.get(S + "item/goods/loadGoodsById", q -> serviceDetail(q.store, q.store.get("services", q.need("id"))));
        r.get(S + "item/goods/classifyGoods", Home::classifyGoods);
        r.get(S + "itemMerchant/query", Home::merchantQuery);
        r.get(S + "itemMerchant", q -> {
            Map<String, Object> m = q.store.get("merchants", q.need("id"));
            return o("id", m.get("id"), "merchantName", m.get("name"), "merchantLogo", m.get("logo"),
                    "linkPhone1", m.get("linkPhone"), "cityCode", m.get("cityCode"),
                    "latitude", m.get("latitude"), "longitude", m.get("longitude"));
        });
        r.get(S + "applyMerchant/serviceMerchant", Home::serviceMerchant);
        // the merchant page asks for its owner (the chat partner) for guests too
        r.get(S + "userMerchantRel/getUserByMerchantId", q -> {
            Map<String, Object> m = q.store.get("merchants", q.need("merchantId"));
            return o("ownerId", m.get("ownerId"), "merchantName", m.get("name"), "merchantLogo", m.get("logo"),
                    "merchantSlogan", m.get("slogan"));
        });
        r.get(S + "userMerchantRel/recList", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> w : q.store.table("workers")) {
                l.add(o("userId", w.get("userId"), "appId", w.get("appId"), "nickname", w.get("workName"),
                        "avatar", w.get("avatar")));
            }
            return l;
        });
        // the app's ShopNewBaseInfo and the shopping library's ShopMessageModel share this path
        r.get("/commodity/v1/shops/{id}", q -> shopBase(q.store.get("merchants", q.vars.get("id"))));
        r.get("/commodity/v1/shops/detail/{id}", q -> {
            Map<String, Object> m = q.store.get("merchants", q.vars.get("id"));
            return o("id", m.get("id"), "name", m.get("name"), "logo", m.get("logo"), "coverImg", m.get("coverImg"),
                    "shopCategory", m.get("shopCategory"), "services", m.get("services"));
        });
        r.post(S + "userWorking/workState", Home::workState);
        r.get(S + "userWorking/queryNear", q -> near(q, "workers"));
        r.get(S + "userWorking/queryById", Home::workerById);
        r.get(S + "applyWorker/workerDetail", Home::workerDetail);
        r.get("/api/v1/wfControlBroad/queryNear", q -> near(q, "lockers"));
        r.get("/api/v1/wfControlBroad", Home::lockers);
        r.get("/api/v1/wfControlBroad/byId", q -> Json.pick(q.store.get("lockers", q.need("broadId")),
                "name", "address", "latitude", "longitude"));
        r.get(S + "wfVehicleModels", q -> vehicles(q.store));
        r.get(S + "freight/match", Home::freightMatch);
        r.post("/comment/v1/comment/cmScore/loadScoreByIds", Home::scoresByIds);
        r.get("/comment/v1/comment/cmScore/load", Home::scoreLoad);
        r.get("/comment/v1/comment/cmScore/loadUser", Home::scoreLoadUser);
        r.get("/comment/v1/comment/cmScore/loadItem", q -> o("averageScore",
                average(q.store, q.p("mainTypeCode"), q.p("toItemCode"))));
        // the goods' comment list (the shopping library's comment tab): every comment of the item
        r.get("/comment/v1/comment/cmScore/loadScoreBack", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> s : scores(q, true)) {
                Map<String, Object> c = comment(s);
                c.remove("cmScoreCallback");
                l.add(c);
            }
            return o("list", l);
        });
        r.post(S + "wfProcess/evaluate", Home::evaluate);
        r.post(S + "event/{kind}", Home::event);
    }

    static String yuan(Map<String, Object> r, String k) {
        return Json.yuan(Json.l(r, k));
    }

    /**
     * An ad with a "region" (area, city or province codes) shows only where the request names one
     * of them; one without shows everywhere. A request naming no place gets every ad.
     */
    static Object ads(Req q) {
        List<String> asked = new ArrayList<>();
        for (String k : new String[]{"areaCode", "cityCode", "provinceCode"}) {
            if (q.p(k) != null && !q.p(k).isEmpty()) {
                asked.add(q.p(k));
            }
        }
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : Json.ls(Json.m(q.store.settings, "ads"), q.vars.get("code"))) {
            Object region = a.get("region");
            if (asked.isEmpty() || !(region instanceof List) || !java.util.Collections.disjoint((List<?>) region, asked)) {
                l.add(Json.copy(a));
            }
        }
        return l;
    }

    /** The most score a payment of this many fen may use: a tenth of it, at 0.1 yuan a point. */
    static Object scoreLimit(Req q) {
        long fen = 0;
        try {
            fen = Long.parseLong(q.vars.get("amount"));
        } catch (NumberFormatException ignored) {
            // not a number: nothing can be paid with score
        }
        long limit = fen / 100;
        Store.User u = q.userOrNull();
        if (u != null) {
            limit = Math.min(limit, u.score);
        }
        return limit;
    }

    static Object help(Req q) {
        String id = q.p("id");
        String code = q.p("code");
        for (Map<String, Object> h : q.store.table("help")) {
            if ((id != null && id.equals(Json.s(h, "id"))) || (code != null && code.equals(Json.s(h, "code")))) {
                return Json.pick(h, "type", "content");
            }
        }
        throw ApiError.notFound("没有这条帮助");
    }

    /** The classify and every classify under it. */
    static List<String> subtree(Store s, String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        for (int i = 0; i < ids.size(); i++) {
            for (Map<String, Object> c : s.where("classifies", "parentId", ids.get(i))) {
                ids.add(Json.s(c, "id"));
            }
        }
        return ids;
    }

    static Map<String, Object> serviceRow(Map<String, Object> g) {
        return o("id", g.get("id"), "merchantId", g.get("merchantId"), "isGoods", g.get("isGoods"), "name", g.get("name"),
                "coverImg", g.get("coverImg"), "price", yuan(g, "price"), "price1", yuan(g, "price1"),
                "shareContent", g.get("shareContent"));
    }

    /** True when the service's merchant is in the city (adCode "330100") and district ("330106") asked for. */
    static boolean inPlace(Store s, Map<String, Object> g, String cityCode, String districtCode) {
        if ((cityCode == null || cityCode.length() < 4) && (districtCode == null || districtCode.isEmpty())) {
            return true;
        }
        Map<String, Object> m = s.find("merchants", Json.s(g, "merchantId"));
        String district = m == null ? "" : String.valueOf(m.get("districtCode"));
        return (cityCode == null || cityCode.length() < 4 || district.startsWith(cityCode.substring(0, 4)))
                && (districtCode == null || districtCode.isEmpty() || district.equals(districtCode));
    }

    /** The service classifies with up to four services of each, of the merchants in the city asked for. */
    static Object homeServiceList(Req q) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : q.store.where("classifies", "parentId", "1")) {
            List<String> ids = subtree(q.store, Json.s(c, "id"));
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> g : q.store.table("services")) {
                if (ids.contains(Json.s(g, "classifyId")) && goods.size() < 4
                        && inPlace(q.store, g, q.p("cityCode"), q.p("districtCode"))) {
                    goods.add(o("id", g.get("id"), "name", g.get("name"), "coverImg", g.get("coverImg"),
                            "price", yuan(g, "price")));
                }
            }
            l.add(o("id", c.get("id"), "name", c.get("name"), "imagePath", c.get("imagePath"), "itemGoodsList", goods));
        }
        return l;
    }

    static Object queryGoods(Req q) {
        String classifyId = q.p("classifyId");
        List<String> ids = classifyId == null ? null : subtree(q.store, classifyId);
        String merchantId = q.p("merchantId");
        int isGoods = q.i("isGoods", 0);
        String key = q.p("keyWord", q.p("name"));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> g : q.store.table("services")) {
            if (ids != null && !ids.contains(Json.s(g, "classifyId"))) {
                continue;
            }
            if (merchantId != null && !merchantId.equals(Json.s(g, "merchantId"))) {
                continue;
            }
            if (isGoods != 0 && isGoods != Json.i(g, "isGoods")) {
                continue;
            }
            if (key != null && !Json.s(g, "name").contains(key) && !String.valueOf(g.get("shareContent")).contains(key)) {
                continue;
            }
            found.add(g);
        }
        String orderBy = q.p("orderBy", "create_date");
        boolean asc = "true".equals(q.p("isAsc"));
        Comparator<Map<String, Object>> cmp;
        if (orderBy.equals("price")) {
            cmp = Comparator.comparingLong(g -> Json.l(g, "price"));
        } else if (orderBy.startsWith("so") || orderBy.startsWith("sc")) {
            cmp = Comparator.comparingDouble(g -> average(q.store, "2", Json.s(g, "id")));
        } else {
            cmp = Comparator.comparingLong(g -> Json.l(g, "id"));
        }
        found.sort(asc ? cmp : cmp.reversed());
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : found) {
            rows.add(serviceRow(g));
        }
        return Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 10));
    }

    static Map<String, Object> serviceDetail(Store s, Map<String, Object> g) {
        List<Object> images = new ArrayList<>();
        for (Object url : (List<?>) g.get("images")) {
            images.add(o("imageUrl", url));
        }
        List<Object> details = new ArrayList<>();
        List<Object> skus = new ArrayList<>();
        for (Map<String, Object> sp : Json.ls(g, "specs")) {
            details.add(o("specName", sp.get("specName"), "imageUrl", g.get("coverImg"), "type", 1));
            skus.add(o("specName", sp.get("specName"), "itemPrice", sp.get("price"), "itemStack", sp.get("stock")));
        }
        return o("id", g.get("id"), "name", g.get("name"), "coverImg", g.get("coverImg"), "price", yuan(g, "price"),
                "price1", yuan(g, "price1"), "merchantId", g.get("merchantId"), "isGoods", g.get("isGoods"),
                "goodsDetail", o("text1", g.get("text1"), "text2", g.get("text2")), "goodsImages", images,
                "specDetail", Json.list(o("specLabel", "规格", "details", details)), "specsSku", skus);
    }

    static Object classifyGoods(Req q) {
        String merchantId = q.p("merchantId");
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : q.store.where("classifies", "parentId", q.p("classifyId", "4"))) {
            List<Object> goods = new ArrayList<>();
            List<String> ids = subtree(q.store, Json.s(c, "id"));
            for (Map<String, Object> g : q.store.table("services")) {
                if (ids.contains(Json.s(g, "classifyId")) && (merchantId == null || merchantId.equals(Json.s(g, "merchantId")))) {
                    goods.add(o("id", g.get("id"), "name", g.get("name"), "coverImg", g.get("coverImg"), "price", yuan(g, "price")));
                }
            }
            l.add(o("name", c.get("name"), "itemGoods", goods));
        }
        return l;
    }

    static Object merchantQuery(Req q) {
        String name = q.p("name");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : q.store.table("merchants")) {
            if (name == null || Json.s(m, "name").contains(name) || String.valueOf(m.get("introduction")).contains(name)) {
                rows.add(o("id", m.get("id"), "merchantName", m.get("name"), "merchantLogo", m.get("logo"),
                        "merchantAddress", m.get("address"), "averageScore", average(q.store, "1", Json.s(m, "id"))));
            }
        }
        return Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 10));
    }

    static Object serviceMerchant(Req q) {
        double lat = q.d("latitude", 0);
        double lon = q.d("longitude", 0);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : q.store.table("merchants")) {
            if (Json.b(m, "wash")) {
                rows.add(o("id", m.get("id"), "merchantName", m.get("name"), "merchantLogo", m.get("logo"),
                        "merchantAddress", m.get("address"), "averageScore", average(q.store, "1", Json.s(m, "id")),
                        "distance", lat == 0 && lon == 0 ? 0 : (int) distance(lat, lon, Json.d(m, "latitude"), Json.d(m, "longitude"))));
            }
        }
        return Json.page(rows, q.i("current", 1), q.i("size", 10));
    }

    static Map<String, Object> shopBase(Map<String, Object> m) {
        return o("id", m.get("id"), "name", m.get("name"), "logo", m.get("logo"), "introduction", m.get("introduction"),
                "coverImg", m.get("coverImg"), "simpleAddress", m.get("simpleAddress"), "introHtml", m.get("introHtml"),
                "latitude", m.get("latitude"), "longitude", m.get("longitude"), "services", m.get("services"));
    }

    static Object workState(Req q) {
        List<Object> l = new ArrayList<>();
        for (Object id : q.arr()) {
            Map<String, Object> m = q.store.find("merchants", id);
            if (m != null) {
                l.add(o("shopName", m.get("name"), "shopImage", m.get("logo"), "state", Json.b(m, "open")));
            }
        }
        return l;
    }

    static Object workerById(Req q) {
        String userId = q.need("userId");
        for (Map<String, Object> w : q.store.table("workers")) {
            if (userId.equals(Json.s(w, "userId")) || userId.equals(Json.s(w, "id"))) {
                // the app's WorkingModel and the shopping library's WorkingModel
                return Json.pick(w, "id", "userId", "appId", "workName", "avatar", "mobile", "score", "latitude", "longitude");
            }
        }
        throw ApiError.notFound("没有这位服务人员");
    }

    /**
     * A worker's profile (EmployeeTypeInfo): the classifies of the services the worker's merchant
     * offers, the orders the worker took and the days since joining.
     */
    static Object workerDetail(Req q) {
        String id = q.need("workerId");
        for (Map<String, Object> w : q.store.table("workers")) {
            if (id.equals(Json.s(w, "userId")) || id.equals(Json.s(w, "id"))) {
                List<Object> services = new ArrayList<>();
                List<String> seen = new ArrayList<>();
                for (Map<String, Object> g : q.store.where("services", "merchantId", w.get("merchantId"))) {
                    Map<String, Object> c = q.store.find("classifies", g.get("classifyId"));
                    if (c != null && !seen.contains(Json.s(c, "id"))) {
                        seen.add(Json.s(c, "id"));
                        services.add(o("id", Json.i(c, "id"), "merchantId", w.get("merchantId"), "name", c.get("name"),
                                "imagePath", c.get("imagePath"), "parentId", Json.i(c, "parentId"), "state", 1));
                    }
                }
                int orders = q.store.where("orders", "workerId", w.get("userId")).size();
                long days = 0;
                if (w.get("createTime") != null) {
                    days = java.time.temporal.ChronoUnit.DAYS.between(
                            java.time.LocalDate.parse(Json.s(w, "createTime").substring(0, 10)), java.time.LocalDate.now());
                }
                return o("appId", Json.i(w, "appId"), "workName", w.get("workName"), "avatar", w.get("avatar"),
                        "remark", w.get("remark"), "level", 1 + orders / 10, "score", Json.d(w, "score"),
                        "orderTotal", orders, "services", services, "vehicle", w.get("vehicle"), "days", days);
            }
        }
        throw ApiError.notFound("没有这位服务人员");
    }

    /** Metres between two points. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Workers (type 4 technician, 5 checker, 6 courier), shops (type 8) or lockers within the
     * distance (metres) of the point; a point of 0,0 means the app has no position fix and gets
     * them all.
     */
    static Object near(Req q, String table) {
        double lat = q.d("latitude", 0);
        double lon = q.d("longitude", 0);
        double max = q.d("distance", 20000);
        int limit = q.i("limit", 200);
        List<Map<String, Object>> all = new ArrayList<>();
        if (table.equals("workers")) {
            for (Map<String, Object> w : q.store.table("workers")) {
                all.add(o("id", w.get("userId"), "merchantId", w.get("merchantId"), "name", w.get("workName"),
                        "type", w.get("type"), "latitude", w.get("latitude"), "longitude", w.get("longitude")));
            }
            for (Map<String, Object> m : q.store.table("merchants")) {
                all.add(o("id", m.get("id"), "merchantId", m.get("id"), "name", m.get("name"), "type", 8,
                        "latitude", m.get("latitude"), "longitude", m.get("longitude")));
            }
        } else {
            for (Map<String, Object> b : q.store.table("lockers")) {
                all.add(o("id", b.get("id"), "merchantId", b.get("merchantId"), "name", b.get("name"), "type", 9,
                        "latitude", b.get("latitude"), "longitude", b.get("longitude")));
            }
        }
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> x : all) {
            boolean noFix = lat == 0 && lon == 0;
            if ((noFix || distance(lat, lon, Json.d(x, "latitude"), Json.d(x, "longitude")) <= max) && l.size() < limit) {
                l.add(x);
            }
        }
        return l;
    }

    static Object lockers(Req q) {
        double lat = q.d("latitude", 0);
        double lon = q.d("longitude", 0);
        String merchantId = q.p("merchantId");
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> b : q.store.table("lockers")) {
            if (merchantId != null && !merchantId.equals(Json.s(b, "merchantId"))) {
                continue;
            }
            float dist = lat == 0 && lon == 0 ? 0 : (float) distance(lat, lon, Json.d(b, "latitude"), Json.d(b, "longitude"));
            l.add(o("lockControlId", b.get("id"), "name", b.get("name"), "address", b.get("address"),
                    "latitude", b.get("latitude"), "longitude", b.get("longitude"), "lockCount", b.get("lockCount"),
                    "useNum", b.get("useNum"), "distance", dist, "pitch", false));
        }
        return l;
    }

    static List<Object> vehicles(Store s) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> v : s.table("vehicles")) {
            l.add(Json.copy(v));
        }
        return l;
    }

    /** The smallest vehicle that carries the weight (kg) and volume, with its fare. */
    static Object freightMatch(Req q) {
        double weight = q.d("weight", 0);
        Map<String, Object> pick = null;
        for (Map<String, Object> v : q.store.table("vehicles")) {
            if (Json.d(v, "loadWeight") >= weight) {
                pick = v;
                break;
            }
        }
        if (pick == null) {
            throw ApiError.bad("没有能装下这么重的车型");
        }
        return Json.copy(pick);
    }

    /** Scores of one item, filtered by level: 1 bad (1-2), 2 middle (3), 3 good (4-5), 0 all. */
    static List<Map<String, Object>> scores(Req q, boolean byItem) {
        String type = q.p("mainTypeCode");
        String item = q.p("toItemCode");
        int level = q.i("scoreLevel", 0);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> s : q.store.table("scores")) {
            if (byItem && (type != null && !type.equals(Json.s(s, "mainTypeCode")) || item != null && !item.equals(Json.s(s, "toItemCode")))) {
                continue;
            }
            double sc = Json.d(s, "score");
            if (level == 1 && sc > 2 || level == 2 && sc != 3 || level == 3 && sc < 4) {
                continue;
            }
            l.add(s);
        }
        l.sort((a, b) -> Long.compare(Json.l(b, "createDate"), Json.l(a, "createDate")));
        return l;
    }

    /** One score as both the app's CommentModel and the shopping library's CommentShopModel read it. */
    static Map<String, Object> comment(Map<String, Object> s) {
        Map<String, Object> c = o("textString", s.get("textString"), "score", s.get("score"), "bak", s.get("bak"),
                "fromUserName", s.get("fromUserName"), "fromUserHead", s.get("fromUserHead"),
                "createDate", s.get("createDate"));
        if (s.get("replyComment") != null) {
            c.put("cmScoreCallback", o("replyComment", s.get("replyComment")));
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    static Object scoreLoad(Req q) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> s : scores(q, true)) {
            l.add(comment(s));
        }
        Map<String, Object> page = Json.page(l, q.i("pageNumber", 1), q.i("pageSize", 10));
        return page.get("records");
    }

    static Object scoreLoadUser(Req q) {
        String from = q.p("formUserId");
        String types = q.p("mainTypeCode");
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> s : scores(q, false)) {
            if (from != null && !from.equals(Json.s(s, "formUserId"))) {
                continue;
            }
            if (types != null && !("," + types + ",").contains("," + Json.s(s, "mainTypeCode") + ",")) {
                continue;
            }
            l.add(comment(s));
        }
        return Json.page(l, q.i("pageNumber", 1), q.i("pageSize", 10)).get("records");
    }

    static double average(Store st, String type, String item) {
        double sum = 0;
        int n = 0;
        for (Map<String, Object> s : st.table("scores")) {
            if (String.valueOf(type).equals(Json.s(s, "mainTypeCode")) && String.valueOf(item).equals(Json.s(s, "toItemCode"))) {
                sum += Json.d(s, "score");
                n++;
            }
        }
        return n == 0 ? 5.0 : Math.round(sum / n * 10) / 10.0;
    }

    static Object scoresByIds(Req q) {
        String type = q.p("mainTypeCode", "1");
        List<Object> l = new ArrayList<>();
        String ids = q.p("itemIds", "");
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) {
                continue;
            }
            int n = 0;
            double sum = 0;
            for (Map<String, Object> s : q.store.table("scores")) {
                if (type.equals(Json.s(s, "mainTypeCode")) && id.trim().equals(Json.s(s, "toItemCode"))) {
                    n++;
                    sum += Json.d(s, "score");
                }
            }
            l.add(o("appCode", q.p("appCode"), "mainTypeCode", type, "toItemCode", id.trim(), "commentNum", n,
                    "allScore", sum, "averageScore", average(q.store, type, id.trim()), "commitScoreNum", n));
        }
        return l;
    }

    /**
     * An evaluation. mainTypeCode 4 evaluates a service order as a whole (toItemCode = order id),
     * which then counts as evaluated; the others are stored as scores of a merchant, service, goods
     * or worker (extension = the order id).
     */
    static Object evaluate(Req q) {
        Store.User u = q.user();
        String type = q.need("mainTypeCode");
        String item = q.need("toItemCode");
        int score = Math.max(1, Math.min(5, q.i("score", 5)));
        if (type.equals("4")) {
            Map<String, Object> order = Orders.ownOrder(q, item);
            if (Json.i(order, "orderStatus") != 3) {
                throw ApiError.bad("订单还不能评价");
            }
            Orders.setStatus(q.store, order, 4, Json.i(order, "processStatus"), "用户已评价");
        }
        q.store.insert("scores", o("appCode", q.p("appCode", "10010013"), "mainTypeCode", type, "toItemCode", item,
                "merchantId", q.p("merchantId"), "formUserId", u.id, "fromUserName", u.nickname, "fromUserHead", u.avatar,
                "score", score, "textString", q.p("textString", ""), "bak", q.p("bak", ""), "extension", q.p("extension"),
                "createDate", System.currentTimeMillis()));
        return o("msg", "评价成功");
    }

    /** View and share events; a share earns the sharer a little score. */
    static Object event(Req q) {
        String kind = q.vars.get("kind");
        Store.User u = q.userOrNull();
        q.store.insert("events", o("kind", kind, "userId", u == null ? null : u.id, "body", q.obj(),
                "createTime", Store.now()));
        if (u != null && kind.startsWith("share-")) {
            q.store.addScore(u, 2, "mission", "分享得积分");
        }
        return Backend.Raw.text("ok");
    }
}
