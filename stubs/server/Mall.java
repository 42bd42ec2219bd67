// Part of the backend stand-in: the mall (goods, promotions, flash sales, cart, orders, after-sale, follows).
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Json.o;

/**
 * Goods ("goods") have SKUs; prices are in fen. An order ("mallOrders", paid as one by its
 * orderSequence) holds one shop order per shop ("shopOrders"). A shop order: status 1 running, 0
 * cancelled; payStatus 0/1; shipmentsStatus 0 waiting, 1 shipped (or ready for pick-up when
 * shipmentsType is 3); receivedStatus and evaluateStatus 0/1; deleteStatus 1 hidden. A shop order
 * delivered by courier gets a delivery process (a service order of type 3) that the app follows.
 * Shipping is the shop's step: Backend.advanceOrder(shopOrderId) ships it. Follows ("follows")
 * are kept by classifyType: 1 user, 2 shop, 3 goods or service, 4 article, 7 topic.
 */
public class Mall {

    private static final String C = "/commodity/v1/";
    private static final String P = "/promotion/v1/";
    private static final String K = "/seckill/v1/operation/";
    private static final String O = "/order/v1/";
    private static final String F = "/follow/v1/";

    public static void routes(Router r) {
        r.get(C + "foregroundCategories/tree", Mall::categories);
        r.get(C + "commodities/{id}", q -> goodsDetail(q, q.store.get("goods", q.vars.get("id"))));
        r.get(C + "search/skuCommodity", Mall::skuSearch);
        r.get(C + "search/commodity", Mall::shopGoods);
        r.get(C + "niceShop", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : q.store.table("merchants")) {
                if (Json.b(m, "nice")) {
                    l.add(o("id", m.get("id"), "coverImg", m.get("coverImg")));
                }
            }
            return l;
        });
        r.get(C + "shops", Mall::shops);
        r.post(C + "commodities/freight", Mall::freight);
        r.post(C + "shops/ShopParamInfo", q -> {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Object id : q.arr()) {
                Map<String, Object> shop = q.store.find("merchants", id);
                m.put(String.valueOf(id), shop == null ? 0 : Json.i(shop, "minOrder"));
            }
            return m;
        });
        r.get("/system/api/v1/itemGoodsKeyword", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> k : q.store.table("keywords")) {
                if (l.size() < q.i("size", 10)) {
                    l.add(o("keyWord", k.get("keyWord")));
                }
            }
            return o("records", l);
        });

        r.get(P + "merchant/activity/skuactivity", Mall::skuActivities);
        r.get(P + "merchant/activity/skuIntegral", q -> {
            Map<String, Object> line = integralLine(q.store, q.p("commoditySkuId"));
            return line == null ? o() : o("integral", Json.i(line, "integral"));
        });
        r.get(P + "platform/activity/minNum", q -> {
            Map<String, Object> line = integralLine(q.store, q.p("skuId"));
            return line == null ? 0 : Json.i(line, "commodityNum");
        });
        r.get(P + "coupons/commodityDetail", Mall::goodsCoupons);
        r.get(P + "coupons/recommend", Mall::goodsCoupons);
        r.post(P + "coupons/user/{id}", Mall::claimCoupon);
        r.get(P + "coupon/records/myCoupon", Mall::myCoupons);
        r.get(P + "platform/activity/list", Mall::cartActivities);
        r.get(P + "platform/activity/typeDictionary", q -> {
            Map<String, Object> a = q.store.get("activities", q.need("activityId"));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : Json.ls(a, "conditions")) {
                l.add(o("platformConditionId", c.get("id"), "activityId", a.get("id"), "name", c.get("name"),
                        "category", c.get("category"), "value", c.get("value")));
            }
            return o("color", a.get("codeColor"), "platformConditionVOList", l);
        });
        r.post(P + "platform/activity/wantCommodity", Mall::wantCommodity);
        r.get(P + "platform/activity/topNiceCommodity", q -> {
            // the best goods of one condition (a goods category) of the activity
            Map<String, Object> a = q.store.get("activities", q.need("activityId"));
            String category = null;
            for (Map<String, Object> c : Json.ls(a, "conditions")) {
                if (Json.s(c, "id").equals(q.p("conditionId"))) {
                    category = Json.s(c, "category");
                }
            }
            List<Object> l = activityGoods(q.store, a, category);
            return l.size() > 4 ? l.subList(0, 4) : l;
        });
        r.get(P + "platform/activity/model", Mall::activityModels);
        r.get(P + "platform/activity/phoneReception", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> a : q.store.table("activities")) {
                l.add(o("id", a.get("id"), "coverImage", a.get("coverImage")));
            }
            return l;
        });
        r.get(P + "platform/activity/receptionCommodity", Mall::receptionCommodity);
        r.get(P + "platform/activity/platformRecommendation", Mall::recommendation);
        r.post(P + "platform/activity/orderUsable", Mall::orderUsable);

        r.post(K + "nowGoodsList", Mall::nowGoodsList);
        r.post(K + "remind", Mall::remind);
        r.get(K + "remindList", q -> {
            Store.User u = q.user();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> rm : q.store.where("reminds", "userId", u.id)) {
                Map<String, Object> line = seckillLine(q.store, Json.s(rm, "msId"));
                if (line != null) {
                    l.add(remindRow(q.store, u, line));
                }
            }
            return l;
        });
        r.get(K + "recommendList", q -> {
            Store.User u = q.userOrNull();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> plan : q.store.table("seckillPlans")) {
                for (Map<String, Object> line : Json.ls(plan, "goods")) {
                    l.add(remindRow(q.store, u, line));
                }
            }
            return l;
        });

        r.get(O + "shoppingCarts", Mall::cartList);
        r.post(O + "shoppingCarts", Mall::cartAdd);
        r.put(O + "shoppingCarts/{id}", Mall::cartUpdate);
        r.delete(O + "shoppingCarts/{id}", Mall::cartDelete);
        r.post(O + "orders", Mall::createOrder);
        r.get(O + "orders", Mall::orderList);
        r.get(O + "shop/orders", Mall::shopOrderList);
        r.get(O + "orders/{seq}", q -> orderDetail(q, order(q, q.vars.get("seq"))));
        r.get(O + "shop/orders/{id}", q -> shopOrderDetail(ownShopOrder(q, q.vars.get("id"))));
        r.post(O + "orders/status/{seq}", Mall::cancelOrder);
        r.delete(O + "orders/{seq}", q -> {
            Map<String, Object> mo = order(q, q.vars.get("seq"));
            mo.put("deleteStatus", 1);
            for (Map<String, Object> so : shopOrdersOf(q.store, mo)) {
                so.put("deleteStatus", 1);
            }
            return o("obj", "删除成功");
        });
        r.delete(O + "shop/orders/{id}", q -> {
            ownShopOrder(q, q.vars.get("id")).put("deleteStatus", 1);
            return o("obj", "删除成功");
        });
        r.put(O + "shop/orders/receivedStatus/{id}", Mall::confirmReceipt);
        r.get(O + "code/{id}", q -> {
            Map<String, Object> so = ownShopOrder(q, q.vars.get("id"));
            if (Json.i(so, "payStatus") != 1) {
                throw ApiError.bad("订单未支付");
            }
            return o("code", so.get("code"), "qrCode", "codeType=pickUp&value=" + so.get("code"));
        });
        r.post(O + "orders/payment/{seq}", Mall::pay);
        r.post(O + "shop/orders/evaluate", Mall::evaluate);
        r.get("/system/api/v1/wfProcess/express/queryByShopOrderSequence", q -> {
            Map<String, Object> so = ownShopOrder(q, q.need("orderSequence"));
            Map<String, Object> p = q.store.find("orders", so.get("processId"));
            if (p == null) {
                throw ApiError.notFound("该订单没有配送单");
            }
            return Json.pick(p, "id", "payStatus", "processStatus", "orderStatus");
        });

        r.post(O + "afterSale", Mall::afterSaleApply);
        r.post(O + "afterSale/replay/{id}", q -> afterSaleEdit(q, true));
        r.post(O + "afterSale/cancel/{id}", Mall::afterSaleCancel);
        r.post(O + "afterSale/{id}", q -> afterSaleEdit(q, false));
        r.get(O + "afterSale/{id}", q -> afterSaleOf(q, false));
        r.get(O + "afterSale/order/{id}", q -> afterSaleOf(q, true));
        r.get(O + "afterSale/log/{id}", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> x : Json.ls(ownAfterSale(q, q.vars.get("id")), "log")) {
                l.add(Json.copy(x));
            }
            return l;
        });
        r.get(O + "afterSale", Mall::afterSaleList);

        r.post(F + "doFollow", Mall::doFollow);
        r.post(F + "isFollow", q -> {
            Store.User u = q.userOrNull();
            return u != null && follow(q.store, u, q.p("classifyType"), q.p("operateId")) != null;
        });
        r.post(F + "batchFollow", Mall::batchFollow);
        r.post(F + "followList", q -> {
            List<Object> l = new ArrayList<>();
            for (Object f : (List<?>) followPage(q).get("all")) {
                l.add(Json.pick(cast(f), "operateId", "operateTitle", "operateImage"));
            }
            return o("list", l);
        });
        r.post(F + "followPage", Mall::followRootBase);
        r.post(F + "fansList", Mall::fans);
        r.get("/system/api/v1/itemGoodsCollect/check", q -> {
            Store.User u = q.userOrNull();
            return o("msg", String.valueOf(u != null && follow(q.store, u, "3", q.p("goodsId")) != null));
        });
        r.get("/system/api/v1/itemGoodsCollect", Mall::collectedServices);
        r.put("/system/api/v1/itemGoodsCollect", q -> {
            Store.User u = q.user();
            Map<String, Object> g = q.store.get("services", q.need("id"));
            if (follow(q.store, u, "3", q.p("id")) == null) {
                q.store.insert("follows", o("userId", u.id, "classifyType", 3, "operateId", g.get("id"),
                        "operateTitle", g.get("name"), "operateImage", g.get("coverImg"), "createTime", Store.now()));
            }
            return o("msg", "收藏成功");
        });
        r.delete("/system/api/v1/itemGoodsCollect", q -> {
            Map<String, Object> f = follow(q.store, q.user(), "3", q.need("id"));
            if (f != null) {
                q.store.table("follows").remove(f);
            }
            return o("msg", "已取消收藏");
        });
    }

    // ---------------------------------------------------------------- goods

    static Object categories(Req q) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : q.store.table("categories")) {
            Map<String, Object> row = categoryRow(c);
            row.put("isSelect", false);
            l.add(row);
        }
        return l;
    }

    /** A foreground category with its children, down to the last level (the goods' categories). */
    static Map<String, Object> categoryRow(Map<String, Object> c) {
        List<Object> children = new ArrayList<>();
        for (Map<String, Object> ch : Json.ls(c, "children")) {
            children.add(categoryRow(ch));
        }
        return o("id", c.get("id"), "name", c.get("name"), "icon", c.get("icon"), "children", children);
    }

    /** The ids of a foreground category and of every category below it. */
    static List<String> categoryIds(Store s, String id) {
        List<String> ids = new ArrayList<>();
        ids.add(id);
        collectCategoryIds(s.table("categories"), id, false, ids);
        return ids;
    }

    private static void collectCategoryIds(List<Map<String, Object>> level, String id, boolean below, List<String> ids) {
        for (Map<String, Object> c : level) {
            boolean inside = below || id.equals(Json.s(c, "id"));
            if (below) {
                ids.add(Json.s(c, "id"));
            }
            collectCategoryIds(Json.ls(c, "children"), id, inside, ids);
        }
    }

    static Map<String, Object> sku(Map<String, Object> g, String skuId) {
        for (Map<String, Object> s : Json.ls(g, "skus")) {
            if (skuId != null && skuId.equals(Json.s(s, "id"))) {
                return s;
            }
        }
        return null;
    }

    /** The goods of a SKU id, or null. */
    static Map<String, Object> goodsOfSku(Store s, String skuId) {
        for (Map<String, Object> g : s.table("goods")) {
            if (sku(g, skuId) != null) {
                return g;
            }
        }
        return null;
    }

    /**
     * Today's start and end of a plan; a plan without a start hour runs all day in rounds of its
     * hours, and these are the times of the round now.
     */
    static long[] planTimes(Map<String, Object> plan) {
        Calendar c = Calendar.getInstance();
        int hours = Json.i(plan, "hours");
        c.set(Calendar.HOUR_OF_DAY, plan.get("startHour") == null ? c.get(Calendar.HOUR_OF_DAY) / hours * hours : Json.i(plan, "startHour"));
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long start = c.getTimeInMillis();
        return new long[]{start, start + hours * 3600000L};
    }

    /** 0 not started, 1 running, 2 over (today's times). */
    static int planState(Map<String, Object> plan) {
        long[] t = planTimes(plan);
        long now = System.currentTimeMillis();
        return now < t[0] ? 0 : now < t[1] ? 1 : 2;
    }

    static Map<String, Object> planOf(Store s, Map<String, Object> line) {
        for (Map<String, Object> plan : s.table("seckillPlans")) {
            if (Json.ls(plan, "goods").contains(line)) {
                return plan;
            }
        }
        return null;
    }

    static Map<String, Object> seckillLine(Store s, String id) {
        for (Map<String, Object> plan : s.table("seckillPlans")) {
            for (Map<String, Object> line : Json.ls(plan, "goods")) {
                if (String.valueOf(id).equals(Json.s(line, "id"))) {
                    return line;
                }
            }
        }
        return null;
    }

    /** The running flash-sale line of a SKU, or null. */
    static Map<String, Object> runningSeckill(Store s, String skuId) {
        for (Map<String, Object> plan : s.table("seckillPlans")) {
            if (planState(plan) != 1) {
                continue;
            }
            for (Map<String, Object> line : Json.ls(plan, "goods")) {
                if (String.valueOf(skuId).equals(Json.s(line, "skuId")) && Json.i(line, "msGoodsNowCount") > 0) {
                    return line;
                }
            }
        }
        return null;
    }

    static Object goodsDetail(Req q, Map<String, Object> g) {
        List<Object> skus = new ArrayList<>();
        List<Object> seckill = new ArrayList<>();
        for (Map<String, Object> s : Json.ls(g, "skus")) {
            Map<String, Object> row = o("isSale", false, "saleNumber", 0, "id", s.get("id"), "commodityId", g.get("id"),
                    "skuCode", "SKU" + s.get("id"), "name", s.get("name"), "stock", s.get("stock"), "lowStock", 5,
                    "sale", s.get("sale"), "images", s.get("images"), "lucencyImage", s.get("images"),
                    "marketPrice", Json.l(s, "marketPrice"), "salePrice", Json.l(s, "salePrice"));
            Map<String, Object> line = runningSeckill(q.store, Json.s(s, "id"));
            if (line != null) {
                Map<String, Object> plan = planOf(q.store, line);
                long[] t = planTimes(plan);
                row.put("seckill", o("id", line.get("id"), "msPlanId", plan.get("id"), "msGoodsName", g.get("title"),
                        "msGoodsId", g.get("id"), "msGoodsImage", g.get("coverImage"), "msGoodsCount", line.get("msGoodsCount"),
                        "msGoodsNowCount", line.get("msGoodsNowCount"), "skuId", s.get("id"), "skuName", s.get("name"),
                        "msMerchantId", g.get("shopId"), "msPrice", line.get("msPrice"), "msSeckillPrice", line.get("msSeckillPrice"),
                        "msRestrictCount", line.get("msRestrictCount"), "msEndTime", t[1], "msIsRestrict", 1));
                seckill.add(o("id", line.get("id"), "msPlanId", plan.get("id"), "msGoodsId", g.get("id"),
                        "msGoodsNowCount", line.get("msGoodsNowCount"), "msSaleCount",
                        Json.i(line, "msGoodsCount") - Json.i(line, "msGoodsNowCount"), "skuId", s.get("id"), "skuName", s.get("name"),
                        "msPrice", line.get("msPrice"), "msSeckillPrice", line.get("msSeckillPrice"),
                        "msRestrictCount", line.get("msRestrictCount"), "msStartTime", t[0], "msEndTime", t[1], "msIsRestrict", 1));
            }
            skus.add(row);
        }
        return o("id", g.get("id"), "shopId", g.get("shopId"), "categoryId", g.get("categoryId"), "brandName", g.get("brandName"),
                "titleBrandStatus", g.get("brandName") != null, "title", g.get("title"), "subTitle", g.get("subTitle"),
                "introduction", g.get("introduction"), "coverImage", g.get("coverImage"), "albumPics", g.get("albumPics"),
                "mcHtml", g.get("mcHtml"), "salePrice", Json.l(Json.ls(g, "skus").get(0), "salePrice"), "sale", g.get("sale"),
                "freightTemplateId", g.get("freightTemplateId"), "freightDistance", 10, "isWeightGoods", Json.i(g, "isWeightGoods"),
                "skus", skus, "seckill", seckill, "attributes", g.get("attributes"), "type", Json.i(g, "type"));
    }

    /**
     * One row per SKU, as both the shopping library's CommoditySkusSearchModel and the article
     * library's GoodsInfo read it (the latter also wants the page counts).
     */
    static Object skuSearch(Req q) {
        String key = q.p("keyword");
        String shopId = q.p("shopId");
        String cat = q.p("foregroundCategoryId", q.p("categoryId"));
        List<String> cats = cat == null ? null : categoryIds(q.store, cat);
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : q.store.table("goods")) {
            if (key != null && !Json.s(g, "title").contains(key) && !String.valueOf(g.get("subTitle")).contains(key)) {
                continue;
            }
            if (shopId != null && !shopId.equals(Json.s(g, "shopId"))) {
                continue;
            }
            if (cats != null && !cats.contains(Json.s(g, "categoryId"))) {
                continue;
            }
            Map<String, Object> s = Json.ls(g, "skus").get(0);
            rows.add(o("id", s.get("id"), "commodityId", g.get("id"), "shopId", g.get("shopId"),
                    "categoryId", g.get("categoryId"), "shopCategoryId", g.get("shopCategoryId"), "title", g.get("title"),
                    "coverImage", g.get("coverImage"), "freightTemplateId", g.get("freightTemplateId"),
                    "skuLucencyImage", s.get("images"), "skuName", s.get("name"), "skuMarketPrice", Json.l(s, "marketPrice"),
                    "skuSalePrice", Json.l(s, "salePrice"), "salePrice", Json.l(s, "salePrice"), "sale", g.get("sale"),
                    "newStatus", Json.b(g, "newStatus"), "recommendStatus", Json.b(g, "recommendStatus")));
        }
        if (q.p("descs") != null) {
            String key2 = q.p("descs").contains("price") ? "skuSalePrice" : "sale";
            rows.sort((a, b) -> Long.compare(Json.l(cast(b), key2), Json.l(cast(a), key2)));
        }
        return Json.fullPage(rows, q.i("current", 1), q.i("size", 10));
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object x) {
        return (Map<String, Object>) x;
    }

    /** A shop's goods (the app's merchant page), as PageDataRoot. */
    static Object shopGoods(Req q) {
        String shopId = q.p("shopId");
        String cat = q.p("shopCategoryId");
        String key = q.p("keyword");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : q.store.table("goods")) {
            if (shopId != null && !shopId.equals(Json.s(g, "shopId")) || cat != null && !cat.equals(Json.s(g, "shopCategoryId"))
                    || key != null && !Json.s(g, "title").contains(key)) {
                continue;
            }
            rows.add(o("id", g.get("id"), "title", g.get("title"), "subTitle", g.get("subTitle"), "coverImage", g.get("coverImage"),
                    "salePrice", Json.plain(Json.l(Json.ls(g, "skus").get(0), "salePrice")), "freightTemplateId", g.get("freightTemplateId")));
        }
        return Json.page(rows, q.i("current", 1), q.i("size", 10));
    }

    static Object shops(Req q) {
        String key = q.p("keyword");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> m : q.store.table("merchants")) {
            if (key == null || Json.s(m, "name").contains(key) || String.valueOf(m.get("introduction")).contains(key)) {
                rows.add(o("id", m.get("id"), "name", m.get("name"), "logo", m.get("logo"), "introduction", m.get("introduction")));
            }
        }
        return Json.page(rows, q.i("current", 1), q.i("size", 10));
    }

    /** Freight of a shop's part of an order: 5 yuan, free from 99 yuan or for pick-up (type 3). */
    static long shopFreight(long amount, int shipmentsType) {
        return shipmentsType == 3 || amount >= 9900 ? 0 : 500;
    }

    static List<Map<String, Object>> groups(Map<String, Object> body) {
        List<Map<String, Object>> g = Json.ls(body, "shopCommodityGroups");
        return g.isEmpty() ? Json.ls(body, "commodityGroups") : g;
    }

    static long lineAmount(Store s, Map<String, Object> c) {
        Map<String, Object> g = s.get("goods", Json.s(c, "commodityId"));
        Map<String, Object> sku = sku(g, Json.s(c, "skuId"));
        if (sku == null) {
            throw ApiError.bad("商品规格不存在");
        }
        Map<String, Object> line = Json.b(c, "secKill") ? runningSeckill(s, Json.s(sku, "id")) : null;
        long price = line != null ? Json.l(line, "msSeckillPrice") : Json.l(sku, "salePrice");
        return price * Math.max(1, Json.i(c, "count"));
    }

    static Object freight(Req q) {
        Map<String, Object> body = q.obj();
        int type = Json.i(body, "shipmentsType");
        long total = 0;
        List<Object> infos = new ArrayList<>();
        for (Map<String, Object> grp : groups(body)) {
            long amount = 0;
            for (Map<String, Object> c : Json.ls(grp, "commodities")) {
                amount += lineAmount(q.store, c);
            }
            long f = shopFreight(amount, type);
            total += f;
            infos.add(o("freightAmount", f, "shopId", grp.get("shopId")));
        }
        return o("totalAmount", total, "shopFreightInfos", infos);
    }

    // ---------------------------------------------------------------- promotions

    static List<Map<String, Object>> activitiesOfSku(Store s, String skuId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> a : s.table("activities")) {
            for (Map<String, Object> c : Json.ls(a, "commodities")) {
                if (String.valueOf(skuId).equals(Json.s(c, "skuId"))) {
                    l.add(a);
                }
            }
        }
        return l;
    }

    /** The integral-mall line of a SKU (price in points, stock), or null. */
    static Map<String, Object> integralLine(Store s, String skuId) {
        for (Map<String, Object> a : activitiesOfSku(s, skuId)) {
            if (Json.b(a, "integral")) {
                for (Map<String, Object> c : Json.ls(a, "commodities")) {
                    if (String.valueOf(skuId).equals(Json.s(c, "skuId"))) {
                        return c;
                    }
                }
            }
        }
        return null;
    }

    static Object skuActivities(Req q) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : activitiesOfSku(q.store, q.p("commoditySkuId"))) {
            l.add(o("name", Json.b(a, "integral") ? a.get("title") : a.get("titleAssistant"),
                    "type", Json.b(a, "integral") ? 5 : 1, "multiItemType", 1));
        }
        for (Map<String, Object> c : coupons(q.store, shopOfSku(q.store, q.p("commoditySkuId")))) {
            l.add(o("name", c.get("name"), "type", 2, "multiItemType", 2));
        }
        return l;
    }

    static String shopOfSku(Store s, String skuId) {
        Map<String, Object> g = goodsOfSku(s, skuId);
        return g == null ? null : Json.s(g, "shopId");
    }

    /** Coupons to be had for a shop: its own and the platform's. */
    static List<Map<String, Object>> coupons(Store s, String shopId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : s.table("mallCoupons")) {
            if (c.get("shopId") == null || shopId == null || shopId.equals(Json.s(c, "shopId"))) {
                l.add(c);
            }
        }
        return l;
    }

    static Map<String, Object> couponRow(Map<String, Object> c) {
        return o("name", c.get("name"), "description", c.get("description"), "platformStatus", c.get("shopId") == null,
                "absoluteEndTime", c.get("absoluteEndTime"), "absoluteStartTime", c.get("absoluteStartTime"),
                "absoluteStatus", true, "amount", c.get("amount"), "id", c.get("id"), "limitMin", c.get("limitMin"),
                "publishCount", c.get("publishCount"), "pullEndTime", millis(Json.s(c, "pullEndTime")), "pullLimitStatus", 1,
                "pullStartTime", millis(Json.s(c, "pullStartTime")), "scopeCount", 0, "scopeStatus", 0, "type", 1);
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as the millisecond text the coupon lists parse. */
    static String millis(String time) {
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime());
        } catch (java.text.ParseException | NullPointerException e) {
            return time;
        }
    }

    static Object goodsCoupons(Req q) {
        String shopId = q.p("shopId");
        if (shopId == null && q.p("commodityId") != null) {
            Map<String, Object> g = q.store.find("goods", q.p("commodityId"));
            shopId = g == null ? null : Json.s(g, "shopId");
        }
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : coupons(q.store, shopId)) {
            l.add(couponRow(c));
        }
        return l;
    }

    static Object claimCoupon(Req q) {
        Store.User u = q.user();
        Map<String, Object> c = q.store.get("mallCoupons", q.vars.get("id"));
        for (Map<String, Object> uc : q.store.where("userMallCoupons", "userId", u.id)) {
            if (Json.s(c, "id").equals(Json.s(uc, "couponId"))) {
                throw ApiError.bad("您已领取过该优惠券");
            }
        }
        if (q.store.where("userMallCoupons", "couponId", c.get("id")).size() >= Json.i(c, "publishCount")) {
            throw ApiError.bad("优惠券已领完");
        }
        q.store.insert("userMallCoupons", o("userId", u.id, "couponId", c.get("id"), "used", false, "createTime", Store.now()));
        return o("obj", "领取成功");
    }

    static Object myCoupons(Req q) {
        Store.User u = q.user();
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> uc : q.store.where("userMallCoupons", "userId", u.id)) {
            Map<String, Object> c = q.store.find("mallCoupons", uc.get("couponId"));
            if (c == null || Json.b(uc, "used")) {
                continue;
            }
            Map<String, Object> shop = q.store.find("merchants", c.get("shopId"));
            l.add(o("absoluteEndTime", c.get("absoluteEndTime"), "absoluteStartTime", c.get("absoluteStartTime"),
                    "amount", c.get("amount"), "description", c.get("description"), "limitMin", c.get("limitMin"),
                    "name", c.get("name"), "platformStatus", c.get("shopId") == null,
                    "shopName", shop == null ? "平台通用" : shop.get("name")));
        }
        return l;
    }

    static Object cartActivities(Req q) {
        List<Object> l = new ArrayList<>();
        for (String skuId : q.p("id", "").split(",")) {
            List<Object> vo = new ArrayList<>();
            for (Map<String, Object> a : activitiesOfSku(q.store, skuId)) {
                if (!Json.b(a, "integral")) {
                    vo.add(o("id", a.get("id"), "name", a.get("titleAssistant"), "leave", a.get("title")));
                }
            }
            if (!skuId.isEmpty()) {
                l.add(o("commoditySkuId", skuId, "commodityNum", 1, "activityVO", vo));
            }
        }
        return l;
    }

    static List<Object> activityGoods(Store s, Map<String, Object> a, String categoryId) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : Json.ls(a, "commodities")) {
            Map<String, Object> g = s.find("goods", c.get("commodityId"));
            Map<String, Object> sku = g == null ? null : sku(g, Json.s(c, "skuId"));
            if (sku == null || categoryId != null && !categoryIds(s, categoryId).contains(Json.s(g, "categoryId"))) {
                continue;
            }
            l.add(o("commodityId", g.get("id"), "commodityName", g.get("title"), "commodityCoverImage", g.get("coverImage"),
                    "commodityPrice", Json.plain(Json.l(sku, "salePrice")), "commoditySkuId", sku.get("id"),
                    "commoditySkuName", sku.get("name"), "shopId", g.get("shopId"),
                    "discountsPrice", Json.plain(c.get("discountsPrice") == null ? Json.l(sku, "salePrice") : Json.l(c, "discountsPrice"))));
        }
        return l;
    }

    static Object wantCommodity(Req q) {
        String type = q.p("type");
        String cat = q.p("categoryId");
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : q.store.table("activities")) {
            if (!Json.b(a, "integral") && (type == null || type.equals(Json.s(a, "id")) || type.equals(Json.s(a, "type")))) {
                l.addAll(activityGoods(q.store, a, cat));
            }
        }
        return Json.page(l, q.i("page", 1), q.i("size", 20)).get("records");
    }

    static Object activityModels(Req q) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : q.store.table("activities")) {
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> c : Json.ls(a, "commodities")) {
                Map<String, Object> g = q.store.find("goods", c.get("commodityId"));
                goods.add(o("commodityId", c.get("commodityId"), "commoditySkuId", c.get("skuId"),
                        "commodityCoverImage", g == null ? null : g.get("coverImage")));
            }
            l.add(o("activityId", a.get("id"), "title", a.get("title"), "titleAssistant", a.get("titleAssistant"),
                    "backgroundImage", a.get("backgroundImage"), "backgroundColor", a.get("backgroundColor"),
                    "codeColor", a.get("codeColor"), "codePosition", Json.i(a, "codePosition"), "commodityList", goods));
        }
        return l;
    }

    static Object receptionCommodity(Req q) {
        Map<String, Object> a = q.p("activityId") == null ? null : q.store.find("activities", q.p("activityId"));
        String name = q.p("commodityName");
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> act : q.store.table("activities")) {
            if (a != null ? act != a : !Json.b(act, "integral")) {
                continue;
            }
            for (Map<String, Object> c : Json.ls(act, "commodities")) {
                Map<String, Object> g = q.store.find("goods", c.get("commodityId"));
                Map<String, Object> sku = g == null ? null : sku(g, Json.s(c, "skuId"));
                if (sku == null || name != null && !Json.s(g, "title").contains(name)) {
                    continue;
                }
                l.add(o("commoditySkuName", sku.get("name"), "commodityCoverImage", g.get("coverImage"), "commodityId", g.get("id"),
                        "appId", "10010013", "shopId", g.get("shopId"), "commodityName", g.get("title"),
                        "commodityNum", Json.i(c, "commodityNum"), "commoditySkuId", sku.get("id"),
                        "commodityPrice", Json.plain(Json.l(sku, "salePrice")),
                        "discountsPrice", Json.plain(c.get("discountsPrice") == null ? Json.l(sku, "salePrice") : Json.l(c, "discountsPrice")),
                        "verify", true, "activityId", act.get("id"), "cycle", 0, "integral", Json.i(c, "integral")));
            }
        }
        return l;
    }

    static Object recommendation(Req q) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> g : q.store.table("goods")) {
            if (!Json.b(g, "recommendStatus")) {
                continue;
            }
            Map<String, Object> s = Json.ls(g, "skus").get(0);
            l.add(o("commodityId", g.get("id"), "commoditySkuId", s.get("id"), "shopId", g.get("shopId"),
                    "commodityName", g.get("title"), "commodityCoverImage", g.get("coverImage"),
                    "commodityPrice", Json.l(s, "marketPrice"), "discountsPrice", Json.l(s, "salePrice")));
        }
        return l;
    }

    /** The user's unused coupons usable in a shop, as the order screen lists them. */
    static List<Object> usableCoupons(Store s, Store.User u, String shopId) {
        return usableCoupons(s, u, shopId, new ArrayList<>());
    }

    /** The coupons a user holds for a shop, each with the order lines (lineVOs) it covers. */
    static List<Object> usableCoupons(Store s, Store.User u, String shopId, List<Object> lineVOs) {
        List<Object> l = new ArrayList<>();
        if (u == null) {
            return l;
        }
        for (Map<String, Object> uc : s.where("userMallCoupons", "userId", u.id)) {
            Map<String, Object> c = s.find("mallCoupons", uc.get("couponId"));
            if (c == null || Json.b(uc, "used") || c.get("shopId") != null && !Json.s(c, "shopId").equals(shopId)) {
                continue;
            }
            Map<String, Object> row = couponRow(c);
            row.remove("scopeCount");
            row.put("id", Json.l(uc, "id"));
            row.put("shopId", shopId);
            row.put("isSelected", false);
            row.put("commodityVOList", lineVOs);
            l.add(row);
        }
        return l;
    }

    /**
     * The promotions an order could use: a type 1 entry per meet-reduce activity whose goods reach
     * its threshold, a type 2 entry per shop with the coupons the user holds for it, and a type 3
     * entry per gift ("gifts") of a shop whose lines reach the gift's threshold.
     */
    static Object orderUsable(Req q) {
        Store.User u = q.userOrNull();
        List<Object> out = new ArrayList<>();
        Map<String, List<Map<String, Object>>> byShop = new LinkedHashMap<>();
        for (Object x : q.arr()) {
            @SuppressWarnings("unchecked")
            Map<String, Object> line = (Map<String, Object>) x;
            byShop.computeIfAbsent(Json.s(line, "shopId"), k -> new ArrayList<>()).add(line);
        }
        for (Map<String, Object> a : q.store.table("activities")) {
            if (Json.b(a, "integral")) {
                continue;
            }
            List<Object> vo = new ArrayList<>();
            long sum = 0;
            for (List<Map<String, Object>> lines : byShop.values()) {
                for (Map<String, Object> line : lines) {
                    for (Map<String, Object> c : Json.ls(a, "commodities")) {
                        if (String.valueOf(line.get("commoditySkuId")).equals(Json.s(c, "skuId"))) {
                            long price = Json.l(line, "price");
                            int n = Math.max(1, Json.i(line, "commodityCount"));
                            sum += price * n;
                            vo.add(o("commodityId", line.get("commodityId"), "commoditySkuId", line.get("commoditySkuId"),
                                    "commodityNum", n, "commodityPrice", price, "discountsPrice", price, "shopId", line.get("shopId"),
                                    "category", 1, "isClose", false, "integral", 0));
                        }
                    }
                }
            }
            if (!vo.isEmpty() && sum >= Json.l(a, "meet")) {
                out.add(o("activityId", a.get("id"), "type", 1, "meetReduce", a.get("titleAssistant"), "reduce", Json.l(a, "reduce"),
                        "activityType", true, "isSelected", true, "integral", 0, "commodityVOList", vo));
            }
        }
        for (Map.Entry<String, List<Map<String, Object>>> shop : byShop.entrySet()) {
            List<Object> lineVOs = new ArrayList<>();
            long sum = 0;
            for (Map<String, Object> line : shop.getValue()) {
                long price = Json.l(line, "price");
                int n = Math.max(1, Json.i(line, "commodityCount"));
                sum += price * n;
                lineVOs.add(o("commodityId", line.get("commodityId"), "commoditySkuId", line.get("commoditySkuId"),
                        "commodityNum", n, "commodityPrice", price, "discountsPrice", price, "shopId", shop.getKey()));
            }
            List<Object> cs = usableCoupons(q.store, u, shop.getKey(), lineVOs);
            if (!cs.isEmpty()) {
                out.add(o("activityId", "coupon-" + shop.getKey(), "type", 2, "meetReduce", "店铺优惠券", "reduce", 0,
                        "activityType", false, "isSelected", false, "integral", 0, "pmShopCouponList", cs));
            }
            // a shop's gift for orders that reach its threshold
            for (Map<String, Object> gift : q.store.where("gifts", "shopId", shop.getKey())) {
                if (sum >= Json.l(gift, "meet")) {
                    out.add(o("activityId", "gift-" + gift.get("id"), "type", 3, "meetReduce", gift.get("title"), "reduce", 0,
                            "activityType", false, "isSelected", false, "integral", 0, "orderGiftList",
                            Json.list(Json.pick(gift, "giftId", "giftName", "giftIntroduction", "giftCoverImage"))));
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- flash sale

    static Map<String, Object> remindRow(Store s, Store.User u, Map<String, Object> line) {
        Map<String, Object> plan = planOf(s, line);
        Map<String, Object> g = s.find("goods", line.get("msGoodsId"));
        Map<String, Object> sku = g == null ? null : sku(g, Json.s(line, "skuId"));
        long[] t = planTimes(plan);
        boolean reminded = u != null && reminder(s, u, Json.s(line, "id")) != null;
        return o("id", line.get("id"), "checkUserId", "0", "appId", "10010013", "msPlanId", plan.get("id"), "msType", "1",
                "msGoodsName", g == null ? null : g.get("title"), "msGoodsId", line.get("msGoodsId"),
                "msGoodsImage", g == null ? null : g.get("coverImage"), "msMerchantId", g == null ? null : g.get("shopId"),
                "msIsRecommend", 1, "msPrice", line.get("msPrice"), "msSeckillPrice", line.get("msSeckillPrice"), "msIsRestrict", 1,
                "msStartTime", t[0], "msEndTime", t[1], "skuId", line.get("skuId"), "skuName", sku == null ? null : sku.get("name"),
                "remindCount", s.where("reminds", "msId", line.get("id")).size(), "buyState", planState(plan) == 1,
                "remindState", reminded);
    }

    static Map<String, Object> reminder(Store s, Store.User u, String msId) {
        for (Map<String, Object> rm : s.where("reminds", "userId", u.id)) {
            if (String.valueOf(msId).equals(Json.s(rm, "msId"))) {
                return rm;
            }
        }
        return null;
    }

    static Object nowGoodsList(Req q) {
        Store.User u = q.userOrNull();
        List<Object> data = new ArrayList<>();
        List<Object> plans = new ArrayList<>();
        // the app takes the first round as the one running now and every other as to come: one
        // running round first (a catalogue round before the all-day one), then the coming ones;
        // today's finished ones are left out
        List<Map<String, Object>> rounds = new ArrayList<>(q.store.table("seckillPlans"));
        rounds.removeIf(p -> planState(p) == 2);
        rounds.sort((a, b) -> planState(a) != planState(b) ? Integer.compare(planState(b), planState(a))
                : planTimes(a)[0] != planTimes(b)[0] ? Long.compare(planTimes(a)[0], planTimes(b)[0])
                : Integer.compare(Json.i(a, "isSpecial"), Json.i(b, "isSpecial")));
        for (Map<String, Object> plan : rounds) {
            if (planState(plan) == 1 && !data.isEmpty()) {
                continue;
            }
            long[] t = planTimes(plan);
            List<Object> goods = new ArrayList<>();
            for (Map<String, Object> line : Json.ls(plan, "goods")) {
                Map<String, Object> row = remindRow(q.store, u, line);
                row.put("type", 1);
                row.put("msSort", 1);
                row.put("msGoodsNowCount", line.get("msGoodsNowCount"));
                row.put("msGoodsCount", line.get("msGoodsCount"));
                goods.add(row);
            }
            data.add(o("id", plan.get("id"), "appId", "10010013", "msName", plan.get("msName"), "msStartTime", t[0], "msEndTime", t[1],
                    "msValidTime", Json.i(plan, "hours") * 60, "msCreateTime", t[0] - 86400000L, "planState", planState(plan),
                    "openState", 1, "isSpecial", Json.i(plan, "isSpecial"), "goodsList", goods));
            plans.add(o("msName", plan.get("msName"), "msStartTime", t[0]));
        }
        return o("dataList", data, "planList", plans);
    }

    /** Sets or (sent again) clears a reminder for a flash-sale line. */
    static Object remind(Req q) {
        Store.User u = q.user();
        String msId = q.need("msId");
        if (seckillLine(q.store, msId) == null) {
            throw ApiError.notFound("没有这个秒杀商品");
        }
        Map<String, Object> rm = reminder(q.store, u, msId);
        if (rm != null) {
            q.store.table("reminds").remove(rm);
            return o("obj", "已取消提醒");
        }
        q.store.insert("reminds", o("userId", u.id, "msId", msId, "goodsId", q.p("goodsId"), "skuId", q.p("skuId")));
        return o("obj", "设置提醒成功");
    }

    // ---------------------------------------------------------------- cart

    static Map<String, Object> cartRow(Store s, Map<String, Object> c) {
        Map<String, Object> g = s.find("goods", c.get("commodityId"));
        Map<String, Object> sku = g == null ? null : sku(g, Json.s(c, "commoditySkuId"));
        Map<String, Object> line = sku == null ? null : runningSeckill(s, Json.s(sku, "id"));
        Map<String, Object> shop = s.find("merchants", c.get("shopId"));
        return o("id", c.get("id"), "appId", "10010013", "userId", c.get("userId"), "shopId", c.get("shopId"),
                "shopName", shop == null ? c.get("shopName") : shop.get("name"), "commodityId", c.get("commodityId"),
                "commodityName", g == null ? c.get("commodityName") : g.get("title"),
                "commodityCoverImage", g == null ? c.get("commodityCoverImage") : g.get("coverImage"),
                "commodityCount", c.get("commodityCount"), "commoditySkuId", c.get("commoditySkuId"),
                "commoditySkuName", sku == null ? c.get("commoditySkuName") : sku.get("name"),
                "commodityLastPrice", Json.l(c, "commodityLastPrice"),
                "commodityPrice", sku == null ? Json.l(c, "commodityLastPrice") : Json.l(sku, "salePrice"),
                "commodityCategoryId", g == null ? null : g.get("categoryId"), "createTime", c.get("createTime"),
                "publishStatus", sku != null, "commodityStock", sku == null ? 0 : Json.i(sku, "stock"),
                "isWeightGoods", g == null ? 0 : Json.i(g, "isWeightGoods"), "isSale", false, "saleNumber", 0, "integralPrice", 0,
                // no "type": the cart groups a line by its shop only while type is null (1: an activity's line)
                "iscl", false, "isClicked", false, "usablePrice", 0, "disusablePrice", 0, "freightPrice", 0,
                "isSeckill", line != null, "seckillPrice", line == null ? 0 : Json.l(line, "msSeckillPrice"));
    }

    static Object cartList(Req q) {
        Store.User u = q.user();
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : Orders.newestFirst(q.store.where("carts", "userId", u.id))) {
            l.add(cartRow(q.store, c));
        }
        return l;
    }

    static Object cartAdd(Req q) {
        Store.User u = q.user();
        Map<String, Object> g = q.store.get("goods", q.need("commodityId"));
        Map<String, Object> sku = sku(g, q.need("commoditySkuId"));
        if (sku == null) {
            throw ApiError.bad("请选择规格");
        }
        int n = Math.max(1, q.i("commodityCount", 1));
        Map<String, Object> c = null;
        for (Map<String, Object> x : q.store.where("carts", "userId", u.id)) {
            if (Json.s(sku, "id").equals(Json.s(x, "commoditySkuId"))) {
                c = x;
            }
        }
        int total = n + (c == null ? 0 : Json.i(c, "commodityCount"));
        if (total > Json.i(sku, "stock")) {
            throw ApiError.bad("库存不足");
        }
        if (c == null) {
            c = q.store.insert("carts", o("userId", u.id, "shopId", g.get("shopId"), "commodityId", g.get("id"),
                    "commoditySkuId", sku.get("id"), "commodityCount", total, "commodityLastPrice", Json.l(sku, "salePrice"),
                    "createTime", System.currentTimeMillis()));
        } else {
            c.put("commodityCount", total);
        }
        Map<String, Object> row = cartRow(q.store, c);
        return Json.pick(row, "id", "shopId", "shopName", "commodityId", "commodityName", "commodityCoverImage", "commodityCount",
                "commoditySkuId", "commoditySkuName", "commodityLastPrice", "commodityPrice", "commodityCategoryId",
                "publishStatus", "userId");
    }

    static Map<String, Object> ownCart(Req q, Store.User u) {
        Map<String, Object> c = q.store.find("carts", q.vars.get("id"));
        if (c == null || !u.id.equals(Json.s(c, "userId"))) {
            throw ApiError.notFound("购物车里没有这件商品");
        }
        return c;
    }

    static Object cartUpdate(Req q) {
        Store.User u = q.user();
        Map<String, Object> c = ownCart(q, u);
        int n = q.i("count", Json.i(c, "commodityCount"));
        Map<String, Object> g = q.store.find("goods", c.get("commodityId"));
        Map<String, Object> sku = g == null ? null : sku(g, Json.s(c, "commoditySkuId"));
        if (n < 1 || sku != null && n > Json.i(sku, "stock")) {
            throw ApiError.bad(n < 1 ? "数量不能少于1" : "库存不足");
        }
        c.put("commodityCount", n);
        return o("obj", "修改成功");
    }

    static Object cartDelete(Req q) {
        Store.User u = q.user();
        for (String id : q.vars.get("id").split(",")) {
            Map<String, Object> c = q.store.find("carts", id);
            if (c != null && u.id.equals(Json.s(c, "userId"))) {
                q.store.table("carts").remove(c);
            }
        }
        return o("obj", "删除成功");
    }

    // ---------------------------------------------------------------- orders

    static Map<String, Object> order(Req q, String seq) {
        Store.User u = q.user();
        for (Map<String, Object> mo : q.store.where("mallOrders", "userId", u.id)) {
            if (seq.equals(Json.s(mo, "orderSequence")) || seq.equals(Json.s(mo, "id"))) {
                return mo;
            }
        }
        throw ApiError.notFound("没有这个订单");
    }

    static Map<String, Object> ownShopOrder(Req q, String id) {
        Store.User u = q.user();
        for (Map<String, Object> so : q.store.where("shopOrders", "userId", u.id)) {
            if (id.equals(Json.s(so, "id")) || id.equals(Json.s(so, "orderSequence"))) {
                return so;
            }
        }
        // the pay result screen names the paid order by its sequence: its (first) shop order
        for (Map<String, Object> mo : q.store.where("mallOrders", "userId", u.id)) {
            if (id.equals(Json.s(mo, "orderSequence")) && !shopOrdersOf(q.store, mo).isEmpty()) {
                return shopOrdersOf(q.store, mo).get(0);
            }
        }
        throw ApiError.notFound("没有这个订单");
    }

    static List<Map<String, Object>> shopOrdersOf(Store s, Map<String, Object> mo) {
        return s.where("shopOrders", "orderId", mo.get("id"));
    }

    /**
     * Prices the order from the catalogue: SKU (or running flash-sale) prices, then per shop the
     * meet-reduce activities reached and the coupons named, the freight, and finally the points
     * used (0.1 yuan each). placeMode 3 exchanges integral-mall goods for points (only freight is
     * paid). Answers {obj: orderSequence}.
     */
    static Object createOrder(Req q) {
        Store.User u = q.user();
        Map<String, Object> body = q.obj();
        int shipmentsType = Json.i(body, "shipmentsType");
        boolean exchange = Json.i(body, "placeMode") == 3;
        Map<String, Object> addr = Json.m(body, "shipmentsAddress");
        if (shipmentsType != 3 && (addr == null || addr.get("mobile") == null)) {
            throw ApiError.bad("请选择收货地址");
        }
        List<Map<String, Object>> groups = groups(body);
        if (groups.isEmpty()) {
            throw ApiError.bad("请选择商品");
        }
        String seq = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + q.store.nextId();
        Map<String, Object> mo = o("userId", u.id, "orderSequence", seq, "status", 1, "payStatus", 0, "deleteStatus", 0,
                "createTime", System.currentTimeMillis());
        q.store.insert("mallOrders", mo);
        long orderPay = 0;
        long orderFreight = 0;
        int points = 0;
        List<Map<String, Object>> usedCoupons = new ArrayList<>();
        List<Map<String, Object>> created = new ArrayList<>();
        for (Map<String, Object> grp : groups) {
            Map<String, Object> shop = q.store.get("merchants", Json.s(grp, "shopId"));
            Map<String, Object> so = o("userId", u.id, "orderId", mo.get("id"), "appId", "10010013", "shopId", shop.get("id"),
                    "shopName", shop.get("name"), "status", 1, "payStatus", 0, "deleteStatus", 0, "evaluateStatus", 0,
                    "receivedStatus", 0, "shipmentsStatus", 0, "shipmentsType", shipmentsType, "remark", grp.get("remark"),
                    "createTime", System.currentTimeMillis(), "code", String.valueOf(100000 + (int) (Math.random() * 900000)));
            q.store.insert("shopOrders", so);
            so.put("orderSequence", seq + "-" + so.get("id"));
            if (addr != null) {
                so.put("shipmentsAddress", o("name", addr.get("name"), "mobile", addr.get("mobile"),
                        "regionAddress", addr.get("regionAddress") != null ? addr.get("regionAddress") : addr.get("address"),
                        "latitude", addr.get("latitude"), "longitude", addr.get("longitude")));
            }
            long amount = 0;
            List<Object> lines = new ArrayList<>();
            for (Map<String, Object> c : Json.ls(grp, "commodities")) {
                Map<String, Object> g = q.store.get("goods", Json.s(c, "commodityId"));
                Map<String, Object> sku = sku(g, Json.s(c, "skuId"));
                int n = Math.max(1, Json.i(c, "count"));
                if (sku == null || n > Json.i(sku, "stock")) {
                    throw ApiError.bad(sku == null ? "商品规格不存在" : "库存不足");
                }
                long lineAmount;
                if (exchange) {
                    Map<String, Object> il = integralLine(q.store, Json.s(sku, "id"));
                    if (il == null) {
                        throw ApiError.bad("该商品不能积分兑换");
                    }
                    points += Json.i(il, "integral") * n;
                    lineAmount = 0;
                } else {
                    lineAmount = lineAmount(q.store, c);
                }
                amount += lineAmount;
                Map<String, Object> line = o("shopOrderId", so.get("id"), "commodityId", g.get("id"), "commoditySkuId", sku.get("id"),
                        "commodityName", g.get("title"), "commoditySkuName", sku.get("name"), "commodityCoverImage", g.get("coverImage"),
                        "commodityCount", n, "commodityAmount", lineAmount, "discountsAmount", 0, "payAmount", lineAmount,
                        "isWeightGoods", Json.i(g, "isWeightGoods"));
                line.put("id", q.store.nextId());
                lines.add(line);
                for (Object cid : c.get("couponIds") instanceof List ? (List<?>) c.get("couponIds") : new ArrayList<>()) {
                    Map<String, Object> uc = q.store.find("userMallCoupons", cid);
                    if (uc != null && u.id.equals(Json.s(uc, "userId")) && !Json.b(uc, "used") && !usedCoupons.contains(uc)) {
                        usedCoupons.add(uc);
                        uc.put("shopId", shop.get("id"));
                    }
                }
            }
            long discount = 0;
            for (Map<String, Object> a : q.store.table("activities")) {
                if (Json.b(a, "integral")) {
                    continue;
                }
                long sum = 0;
                for (Object x : lines) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> line = (Map<String, Object>) x;
                    for (Map<String, Object> ac : Json.ls(a, "commodities")) {
                        sum += Json.s(ac, "skuId").equals(Json.s(line, "commoditySkuId")) ? Json.l(line, "commodityAmount") : 0;
                    }
                }
                if (sum > 0 && sum >= Json.l(a, "meet")) {
                    discount += Json.l(a, "reduce");
                }
            }
            for (Map<String, Object> uc : usedCoupons) {
                Map<String, Object> c = q.store.find("mallCoupons", uc.get("couponId"));
                if (shop.get("id").equals(uc.get("shopId")) && c != null && amount - discount >= Json.l(c, "limitMin")) {
                    discount += Json.l(c, "amount");
                    uc.put("used", true);
                    uc.put("orderId", so.get("id"));
                }
            }
            discount = Math.min(discount, amount);
            long fr = shopFreight(amount - discount, shipmentsType);
            if (discount > 0 && amount > 0) {
                long left = discount;
                for (int i = 0; i < lines.size(); i++) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> line = (Map<String, Object>) lines.get(i);
                    long share = i == lines.size() - 1 ? left : discount * Json.l(line, "commodityAmount") / amount;
                    left -= share;
                    line.put("discountsAmount", share);
                    line.put("payAmount", Json.l(line, "commodityAmount") - share);
                }
            }
            so.put("commodities", lines);
            so.put("freightAmount", fr);
            so.put("payAmount", amount - discount + fr);
            orderPay += amount - discount + fr;
            orderFreight += fr;
            created.add(so);
        }
        int score = exchange ? points : Math.max(0, Json.i(body, "score"));
        if (score > u.score) {
            throw ApiError.bad("积分不足");
        }
        long goods = orderPay - orderFreight;
        // points pay for goods, not freight ("您输入的积分不能大于商品金额")
        long scoreFen = exchange ? 0 : Math.min(score * 10L, goods);
        if (!exchange) {
            score = (int) (scoreFen / 10);
        }
        // the points come off each line, and so off its shop order, in proportion to what it pays
        long left = scoreFen;
        for (Map<String, Object> so : created) {
            long soShare = 0;
            for (Map<String, Object> line : Json.ls(so, "commodities")) {
                long share = scoreFen == 0 ? 0 : Math.min(left, (scoreFen * Json.l(line, "payAmount") + goods - 1) / goods);
                left -= share;
                soShare += share;
                line.put("payAmount", Json.l(line, "payAmount") - share);
            }
            so.put("payAmount", Json.l(so, "payAmount") - soShare);
        }
        mo.put("payAmount", orderPay - scoreFen);
        mo.put("freightAmount", orderFreight);
        mo.put("score", score);
        mo.put("exchange", exchange);
        for (Map<String, Object> cart : new ArrayList<>(q.store.where("carts", "userId", u.id))) {
            for (Map<String, Object> so : created) {
                for (Map<String, Object> line : Json.ls(so, "commodities")) {
                    if (Json.s(line, "commoditySkuId").equals(Json.s(cart, "commoditySkuId"))) {
                        q.store.table("carts").remove(cart);
                    }
                }
            }
        }
        return o("obj", seq);
    }

    static Map<String, Object> shopOrderRow(Map<String, Object> so, boolean withPay) {
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> c : Json.ls(so, "commodities")) {
            lines.add(Json.pick(c, "id", "shopOrderId", "commodityId", "commoditySkuId", "commodityName", "commoditySkuName",
                    "commodityCoverImage", "commodityCount", "commodityAmount", "discountsAmount", "payAmount", "isWeightGoods"));
        }
        Map<String, Object> r = Json.pick(so, "id", "orderSequence", "shopId", "shopName", "status", "payStatus", "deleteStatus",
                "evaluateStatus", "receivedStatus", "shipmentsStatus", "shipmentsType", "freightAmount");
        if (withPay) {
            r.put("payAmount", so.get("payAmount"));
        }
        r.put("commodities", lines);
        return r;
    }

    static Object orderList(Req q) {
        Store.User u = q.user();
        String status = q.p("status");
        String payStatus = q.p("payStatus");
        String deleteStatus = q.p("deleteStatus");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> mo : Orders.newestFirst(q.store.where("mallOrders", "userId", u.id))) {
            if (status != null && !status.equals(Json.s(mo, "status")) || payStatus != null && !payStatus.equals(Json.s(mo, "payStatus"))
                    || deleteStatus != null && !deleteStatus.equals(Json.s(mo, "deleteStatus"))) {
                continue;
            }
            List<Object> sos = new ArrayList<>();
            for (Map<String, Object> so : shopOrdersOf(q.store, mo)) {
                sos.add(shopOrderRow(so, true));
            }
            Map<String, Object> r = Json.pick(mo, "id", "orderSequence", "status", "payStatus", "deleteStatus", "payAmount", "freightAmount");
            r.put("shopOrders", sos);
            rows.add(r);
        }
        return Json.page(rows, q.i("current", 1), q.i("size", 10));
    }

    static Object shopOrderList(Req q) {
        Store.User u = q.user();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> so : Orders.newestFirst(q.store.where("shopOrders", "userId", u.id))) {
            boolean keep = true;
            for (String k : new String[]{"status", "payStatus", "receivedStatus", "evaluateStatus", "deleteStatus"}) {
                String v = q.p(k);
                keep &= v == null || v.equals(Json.s(so, k));
            }
            if (keep) {
                rows.add(shopOrderRow(so, false));
            }
        }
        return Json.page(rows, q.i("current", 1), q.i("size", 10));
    }

    static Object orderDetail(Req q, Map<String, Object> mo) {
        List<Object> sos = new ArrayList<>();
        for (Map<String, Object> so : shopOrdersOf(q.store, mo)) {
            List<Object> lines = new ArrayList<>();
            for (Map<String, Object> c : Json.ls(so, "commodities")) {
                lines.add(Json.pick(c, "commodityName", "commoditySkuName", "commodityCoverImage", "commodityCount", "payAmount",
                        "isWeightGoods"));
            }
            Map<String, Object> r = Json.pick(so, "shopId", "shipmentsType", "createTime");
            Map<String, Object> addr = Json.m(so, "shipmentsAddress");
            if (addr != null) {
                r.put("shipmentsAddress", Json.pick(addr, "name", "mobile", "regionAddress"));
            }
            r.put("commodities", lines);
            sos.add(r);
        }
        Map<String, Object> r = Json.pick(mo, "id", "status", "payAmount");
        r.put("shopOrders", sos);
        return r;
    }

    static Object shopOrderDetail(Map<String, Object> so) {
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> c : Json.ls(so, "commodities")) {
            lines.add(Json.pick(c, "id", "shopOrderId", "commodityId", "commodityName", "commoditySkuName", "commodityCoverImage",
                    "commodityCount", "payAmount", "isWeightGoods", "afterSaleStatus"));
        }
        Map<String, Object> r = Json.pick(so, "id", "appId", "orderSequence", "shopId", "shopName", "status", "payStatus",
                "evaluateStatus", "receivedStatus", "shipmentsStatus", "shipmentsType", "payAmount", "remark", "createTime", "payTime");
        Map<String, Object> addr = Json.m(so, "shipmentsAddress");
        if (addr != null) {
            r.put("shipmentsAddress", Json.pick(addr, "name", "mobile", "regionAddress"));
        }
        r.put("commodities", lines);
        return r;
    }

    static Object cancelOrder(Req q) {
        Store.User u = q.user();
        Map<String, Object> mo = order(q, q.vars.get("seq"));
        if (Json.i(mo, "status") != 1 || Json.i(mo, "payStatus") != 0) {
            throw ApiError.bad("只能取消待支付的订单");
        }
        mo.put("status", 0);
        for (Map<String, Object> so : shopOrdersOf(q.store, mo)) {
            so.put("status", 0);
        }
        for (Map<String, Object> uc : q.store.where("userMallCoupons", "userId", u.id)) {
            for (Map<String, Object> so : shopOrdersOf(q.store, mo)) {
                if (Json.s(so, "id").equals(Json.s(uc, "orderId"))) {
                    uc.put("used", false);
                    uc.remove("orderId");
                }
            }
        }
        return o("obj", "已取消");
    }

    /**
     * channelType 1 Alipay ({obj: order string}), 2 WeChat (WxPayModel fields): both stay unpaid.
     * 3 pays from the wallet with the transaction password (query "password", MD5 hex).
     */
    static Object pay(Req q) {
        Store.User u = q.user();
        Map<String, Object> mo = order(q, q.vars.get("seq"));
        if (Json.i(mo, "status") != 1) {
            throw ApiError.bad("订单已取消");
        }
        if (Json.i(mo, "payStatus") == 1) {
            throw ApiError.bad("订单已支付");
        }
        String channel = q.p("channelType", "2");
        if (channel.equals("1")) {
            return o("obj", Orders.alipayOrder(Json.s(mo, "orderSequence"), Json.l(mo, "payAmount"), "商城订单"));
        }
        if (channel.equals("2")) {
            return Orders.wxParams(q.store, Json.s(mo, "orderSequence"));
        }
        Accounts.checkTradePassword(u, q.p("password"));
        long amount = Json.l(mo, "payAmount");
        int score = Json.i(mo, "score");
        if (u.balance < amount) {
            throw ApiError.bad("余额不足");
        }
        if (u.score < score) {
            throw ApiError.bad("积分不足");
        }
        if (amount > 0) {
            q.store.addMoney(u, -amount, "商城订单支付");
            u.canOut = Math.min(u.canOut, u.balance);
        }
        mo.put("payStatus", 1);
        List<Map<String, Object>> sos = shopOrdersOf(q.store, mo);
        if (score > 0) {
            // a spending: the app reads "order" as points gained by buying ("购买商品获得积分")
            q.store.addScore(u, -score, Json.b(mo, "exchange") ? "exchange" : "pay", Json.b(mo, "exchange") ? "积分兑换商品" : "购物抵扣积分",
                    sos.isEmpty() ? null : Json.s(sos.get(0), "id"));
        }
        for (Map<String, Object> so : sos) {
            so.put("payStatus", 1);
            so.put("payTime", System.currentTimeMillis());
            for (Map<String, Object> c : Json.ls(so, "commodities")) {
                Map<String, Object> g = q.store.find("goods", c.get("commodityId"));
                Map<String, Object> sku = g == null ? null : sku(g, Json.s(c, "commoditySkuId"));
                if (sku != null) {
                    sku.put("stock", Json.i(sku, "stock") - Json.i(c, "commodityCount"));
                    sku.put("sale", Json.i(sku, "sale") + Json.i(c, "commodityCount"));
                    g.put("sale", Json.i(g, "sale") + Json.i(c, "commodityCount"));
                }
                Map<String, Object> line = sku == null ? null : runningSeckill(q.store, Json.s(sku, "id"));
                if (line != null) {
                    line.put("msGoodsNowCount", Math.max(0, Json.i(line, "msGoodsNowCount") - Json.i(c, "commodityCount")));
                }
            }
            if (Json.i(so, "shipmentsType") != 3) {
                Map<String, Object> addr = Json.m(so, "shipmentsAddress");
                Map<String, Object> shop = q.store.find("merchants", so.get("shopId"));
                Map<String, Object> p = o("userId", u.id, "type", 3, "typeName", "商城配送", "createTime", Store.now(),
                        "orderStatus", 1, "processStatus", 1, "payStatus", 1, "currentAmount", Json.l(so, "freightAmount"),
                        "onDoorAmount", 0, "nightAmount", 0, "expressAmount", 0, "updatePrice", false, "workAppId", 0,
                        "merchantId", so.get("shopId"), "shopOrderId", so.get("id"),
                        "address", shop == null ? null : shop.get("address"), "latitude", shop == null ? 0 : shop.get("latitude"),
                        "longitude", shop == null ? 0 : shop.get("longitude"),
                        "processExtension", Json.GSON.toJson(o("toAddress", addr == null ? null : addr.get("regionAddress"),
                                "toLatitude", addr == null ? 0 : Json.d(addr, "latitude"),
                                "toLongitude", addr == null ? 0 : Json.d(addr, "longitude"), "content", so.get("remark"),
                                "vehicleType", 1)));
                q.store.insert("orders", p);
                Orders.task(p, 1, "商家已下单配送");
                so.put("processId", p.get("id"));
            }
        }
        return Orders.wxParams(q.store, Json.s(mo, "orderSequence"));
    }

    /** The shop's step: it ships a paid shop order (its courier delivers at once). */
    public static boolean ship(Store s, Map<String, Object> so) {
        if (Json.i(so, "payStatus") != 1 || Json.i(so, "status") != 1 || Json.i(so, "shipmentsStatus") != 0) {
            return false;
        }
        so.put("shipmentsStatus", 1);
        Map<String, Object> p = s.find("orders", so.get("processId"));
        if (p != null) {
            for (Map<String, Object> w : s.table("workers")) {
                if (Json.i(w, "type") == 6) {
                    p.put("workerId", w.get("userId"));
                    p.put("workAppId", Json.i(w, "appId"));
                    break;
                }
            }
            Orders.setStatus(s, p, 2, 6, "已送达");
        }
        return true;
    }

    static Object confirmReceipt(Req q) {
        Map<String, Object> so = ownShopOrder(q, q.vars.get("id"));
        if (Json.i(so, "payStatus") != 1 || Json.i(so, "status") != 1) {
            throw ApiError.bad("订单当前状态不能确认收货");
        }
        so.put("shipmentsStatus", 1);
        so.put("receivedStatus", 1);
        Map<String, Object> p = q.store.find("orders", so.get("processId"));
        if (p != null) {
            Orders.setStatus(q.store, p, 3, 7, "用户确认收货");
        }
        return o("obj", "确认收货成功");
    }

    /**
     * Evaluations after receipt. Each entry's type names its target: 4 the shop order (which then
     * counts as evaluated), 1 the shop, 2 a goods line (order line id or goods id), 0 the courier.
     * All but the order itself are stored as scores (mainTypeCode 1 shop, 2 goods as the app reads
     * them, 5 worker).
     */
    static Object evaluate(Req q) {
        Store.User u = q.user();
        String orderId = null;
        for (Object x : q.arr()) {
            Map<String, Object> e = cast(x);
            if (Json.i(e, "type") == 4) {
                Map<String, Object> so = ownShopOrder(q, Json.s(e, "targetId"));
                if (Json.i(so, "receivedStatus") != 1) {
                    throw ApiError.bad("确认收货后才能评价");
                }
                so.put("evaluateStatus", 1);
                orderId = Json.s(so, "id");
            }
        }
        for (Object x : q.arr()) {
            Map<String, Object> e = cast(x);
            int type = Json.i(e, "type");
            String target = Json.s(e, "targetId");
            if (type == 4 || target == null) {
                continue;
            }
            String mainType = type == 1 ? "1" : type == 0 ? "5" : "2";
            String item = target;
            String shopId = null;
            if (type == 2) {
                for (Map<String, Object> so : q.store.where("shopOrders", "userId", u.id)) {
                    for (Map<String, Object> c : Json.ls(so, "commodities")) {
                        if (target.equals(Json.s(c, "id"))) {
                            item = Json.s(c, "commodityId");
                            shopId = Json.s(so, "shopId");
                        }
                    }
                }
            }
            q.store.insert("scores", o("appCode", "10010013", "mainTypeCode", mainType, "toItemCode", item,
                    "merchantId", type == 1 ? target : shopId, "formUserId", u.id, "fromUserName", u.nickname,
                    "fromUserHead", u.avatar, "score", Math.max(1, Math.min(5, Json.i(e, "score") == 0 ? 5 : Json.i(e, "score"))),
                    "textString", e.get("images") == null ? "" : e.get("images"), "bak", e.get("content") == null ? "" : e.get("content"),
                    "extension", orderId, "createDate", System.currentTimeMillis()));
        }
        return o();
    }

    // ---------------------------------------------------------------- after-sale

    static Map<String, Object> ownAfterSale(Req q, String id) {
        Store.User u = q.user();
        Map<String, Object> a = q.store.find("afterSales", id);
        if (a == null || !u.id.equals(Json.s(a, "userId"))) {
            throw ApiError.notFound("没有这个售后单");
        }
        return a;
    }

    static void afterSaleLog(Map<String, Object> a, int operatorType, String remark) {
        @SuppressWarnings("unchecked")
        List<Object> log = (List<Object>) a.computeIfAbsent("log", k -> new ArrayList<>());
        log.add(o("operatorType", operatorType, "remark", remark, "createTime", String.valueOf(System.currentTimeMillis())));
    }

    /** Marks the order lines an after-sale covers (1) or frees them again (null). */
    static void markLines(Store s, Map<String, Object> a, Integer status) {
        Map<String, Object> so = s.find("shopOrders", a.get("shopOrderId"));
        for (Map<String, Object> c : so == null ? new ArrayList<Map<String, Object>>() : Json.ls(so, "commodities")) {
            if (a.get("orderCommodityId") == null || Json.s(c, "id").equals(Json.s(a, "orderCommodityId"))) {
                if (status == null) {
                    c.remove("afterSaleStatus");
                } else {
                    c.put("afterSaleStatus", status);
                }
            }
        }
    }

    /**
     * An after-sale request (type 1 refund) for a paid shop order: one record for the whole shop
     * order when all its lines are named (orderCommodityId empty), else one per line. status 1
     * running, 2 done, 0 withdrawn; auditStatus 1 waiting for the shop, 2 passed, 3 rejected.
     */
    @SuppressWarnings("unchecked")
    static Object afterSaleApply(Req q) {
        Store.User u = q.user();
        Map<String, Object> so = ownShopOrder(q, q.need("orderId"));
        if (Json.i(so, "payStatus") != 1) {
            throw ApiError.bad("订单未支付，不能申请售后");
        }
        List<Object> ids = q.obj().get("orderCommodityIds") instanceof List ? (List<Object>) q.obj().get("orderCommodityIds") : new ArrayList<>();
        if (ids.isEmpty()) {
            throw ApiError.bad("请选择售后商品");
        }
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Object cid : ids) {
            Map<String, Object> line = null;
            for (Map<String, Object> c : Json.ls(so, "commodities")) {
                if (String.valueOf(cid).equals(Json.s(c, "id"))) {
                    line = c;
                }
            }
            if (line == null) {
                throw ApiError.bad("订单中没有这件商品");
            }
            if (line.get("afterSaleStatus") != null) {
                throw ApiError.bad("该商品已在售后中");
            }
            lines.add(line);
        }
        boolean whole = lines.size() == Json.ls(so, "commodities").size();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> line : whole ? lines.subList(0, 1) : lines) {
            long most = whole ? Json.l(so, "payAmount") : Json.l(line, "payAmount");
            long amount = q.p("amount") == null ? most : Math.max(0, Math.min(q.i("amount", 0), most));
            Map<String, Object> a = q.store.insert("afterSales", o("userId", u.id, "shopOrderId", so.get("id"),
                    "orderCommodityId", whole ? null : line.get("id"), "shopId", so.get("shopId"), "shopName", so.get("shopName"),
                    "type", q.i("type", 1), "status", 1, "auditStatus", 1, "amount", amount, "remark", q.p("remark", ""),
                    "images", q.p("images", ""), "createTime", String.valueOf(System.currentTimeMillis())));
            afterSaleLog(a, 1, "用户申请售后：" + q.p("remark", ""));
            markLines(q.store, a, 1);
            out.add(o("id", a.get("id")));
        }
        return out;
    }

    static Object afterSaleEdit(Req q, boolean reply) {
        Map<String, Object> a = ownAfterSale(q, q.vars.get("id"));
        if (Json.i(a, "status") != 1) {
            throw ApiError.bad("售后单已结束");
        }
        for (String k : new String[]{"remark", "images"}) {
            if (q.p(k) != null) {
                a.put(k, q.p(k));
            }
        }
        if (q.p("amount") != null) {
            a.put("amount", q.i("amount", 0));
        }
        if (q.p("type") != null) {
            a.put("type", q.i("type", 1));
        }
        if (reply) {
            a.put("auditStatus", 1);
        }
        afterSaleLog(a, 1, (reply ? "用户重新申请：" : "用户修改申请：") + q.p("remark", ""));
        return o("id", a.get("id"));
    }

    static Object afterSaleCancel(Req q) {
        Map<String, Object> a = ownAfterSale(q, q.vars.get("id"));
        if (Json.i(a, "status") != 1) {
            throw ApiError.bad("售后单已结束");
        }
        a.put("status", 0);
        afterSaleLog(a, 1, "用户撤销申请");
        markLines(q.store, a, null);
        return o("obj", "已撤销");
    }

    static Map<String, Object> afterSaleRow(Map<String, Object> a) {
        Map<String, Object> r = Json.pick(a, "id", "shopId", "type", "status", "auditStatus", "remark", "images", "createTime");
        r.put("amount", Json.plain(Json.l(a, "amount")));
        return r;
    }

    /**
     * The latest after-sale of an order line (the app asks by the order commodity id; the
     * after-sale id answers too) or, with byOrder, of a whole shop order.
     */
    static Object afterSaleOf(Req q, boolean byOrder) {
        Store.User u = q.user();
        String id = q.vars.get("id");
        Map<String, Object> found = null;
        for (Map<String, Object> a : q.store.where("afterSales", "userId", u.id)) {
            if (byOrder ? id.equals(Json.s(a, "shopOrderId")) && a.get("orderCommodityId") == null
                    : id.equals(Json.s(a, "orderCommodityId")) || id.equals(Json.s(a, "id"))) {
                found = a;
            }
        }
        if (found == null) {
            throw ApiError.notFound("没有售后记录");
        }
        return afterSaleRow(found);
    }

    static Object afterSaleList(Req q) {
        Store.User u = q.user();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : Orders.newestFirst(q.store.where("afterSales", "userId", u.id))) {
            Map<String, Object> so = q.store.find("shopOrders", a.get("shopOrderId"));
            Map<String, Object> line = null;
            List<Object> all = new ArrayList<>();
            for (Map<String, Object> c : Json.ls(so, "commodities")) {
                if (Json.s(c, "id").equals(Json.s(a, "orderCommodityId"))) {
                    line = c;
                }
                all.add(o("commodityName", c.get("commodityName"), "commoditySkuName", c.get("commoditySkuName"),
                        "commodityCoverImage", c.get("commodityCoverImage"), "commodityPrice", Json.l(c, "payAmount"),
                        "commodityAmount", c.get("commodityAmount"), "commodityCount", c.get("commodityCount")));
            }
            rows.add(o("id", a.get("id"), "shopOrderId", a.get("shopOrderId"), "orderCommodityId", a.get("orderCommodityId"),
                    "shopName", a.get("shopName"), "status", a.get("status"), "auditStatus", a.get("auditStatus"), "amount", a.get("amount"),
                    "commodityName", line == null ? null : line.get("commodityName"),
                    "commoditySkuName", line == null ? null : line.get("commoditySkuName"),
                    "commodityCoverImage", line == null ? null : line.get("commodityCoverImage"),
                    "commodityPrice", line == null ? 0 : Json.l(line, "payAmount"),
                    "commodityCount", line == null ? 0 : Json.i(line, "commodityCount"), "orderCommodities", all));
        }
        return Json.page(rows, q.i("current", 1), q.i("size", 10));
    }

    // ---------------------------------------------------------------- follows

    static Map<String, Object> follow(Store s, Store.User u, String type, String operateId) {
        for (Map<String, Object> f : s.where("follows", "userId", u.id)) {
            if (String.valueOf(type).equals(Json.s(f, "classifyType")) && String.valueOf(operateId).equals(Json.s(f, "operateId"))) {
                return f;
            }
        }
        return null;
    }

    /** Follows, or (sent again) unfollows, what classifyType and operateId name. */
    static Object doFollow(Req q) {
        Store.User u = q.user();
        String type = q.need("classifyType");
        String id = q.need("operateId");
        Map<String, Object> f = follow(q.store, u, type, id);
        if (f != null) {
            q.store.table("follows").remove(f);
            return o("records", new ArrayList<>());
        }
        q.store.insert("follows", o("userId", u.id, "classifyType", Integer.parseInt(type), "operateId", id.matches("\\d{1,18}") ? (Object) Long.parseLong(id) : id,
                "operateTitle", q.p("operateTitle"), "operateImage", q.p("operateImage"), "operateExtend", q.p("operateExtend"),
                "appId", q.p("appId", "10010013"), "followState", true, "createTime", Store.now()));
        // the article library reads this answer as plain text and only logs it
        return o("records", new ArrayList<>());
    }

    static Object batchFollow(Req q) {
        Store.User u = q.userOrNull();
        Map<String, Object> m = new LinkedHashMap<>();
        for (String id : q.p("mainId", "").split(",")) {
            if (!id.trim().isEmpty()) {
                m.put(id.trim(), u != null && follow(q.store, u, q.p("classifyType", "4"), id.trim()) != null);
            }
        }
        return m;
    }

    static Map<String, Object> followRow(Map<String, Object> f) {
        return Json.pick(f, "appId", "classifyType", "followState", "id", "operateExtend", "operateId", "operateImage",
                "operateTitle", "userId");
    }

    static Map<String, Object> followPage(Req q) {
        Store.User u = q.user();
        String type = q.p("classifyType");
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> f : Orders.newestFirst(q.store.where("follows", "userId", u.id))) {
            if (type == null || type.equals(Json.s(f, "classifyType"))) {
                l.add(followRow(f));
            }
        }
        return o("all", l);
    }

    @SuppressWarnings("unchecked")
    static Object followRootBase(Req q) {
        return Json.fullPage((List<Object>) followPage(q).get("all"), q.i("current", 1), q.i("size", 20));
    }

    static Object fans(Req q) {
        String id = q.p("operateId", q.p("userId"));
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> f : q.store.table("follows")) {
            if ("1".equals(Json.s(f, "classifyType")) && String.valueOf(id).equals(Json.s(f, "operateId"))) {
                l.add(followRow(f));
            }
        }
        return Json.fullPage(l, 1, 100);
    }

    static Object collectedServices(Req q) {
        Store.User u = q.user();
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> f : Orders.newestFirst(q.store.where("follows", "userId", u.id))) {
            Map<String, Object> g = "3".equals(Json.s(f, "classifyType")) ? q.store.find("services", f.get("operateId")) : null;
            if (g != null) {
                rows.add(o("id", g.get("id"), "name", g.get("name"), "coverImg", g.get("coverImg"),
                        "shareContent", g.get("shareContent"), "price", Json.yuan(Json.l(g, "price"))));
            }
        }
        return Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 10));
    }
}
