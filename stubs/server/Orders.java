// Part of the backend stand-in: service orders, payment, wallet, score, check-in, coupons, addresses.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Json.o;

/**
 * Service orders ("orders", the app's wfProcess) have a type: 1 published demand, 2 same-city
 * express, 4 store service, 5 garment wash into a locker. orderStatus: 1 running, 3 finished and
 * to evaluate, 4 evaluated, 0 cancelled, 5 refunded, -1 wash cancelled with the garments still in
 * the locker. payStatus: 0 unpaid, 1 paid, -1 door fee due after a late cancel, 3 a fee the
 * merchant added to a wash order (Backend.addFee) still to pay. processStatus is the step of the
 * type's flow (see the app's order detail screens):
 * <pre>
 * 4: 1 pay, 2 waiting for the merchant*, 3 accepted*, 4 arrived*, 5 working*, 6 confirm, 7 done
 * 5: 1 pay, 2 open the locker, 3 garments in*, 4 merchant to fetch*, 5 washing*, 6 open to collect, 7 confirm, 8 done
 * 2: 1 dispatching*, 2 courier coming*, 3 courier sets the price* then the user confirms it, 4 pay, 5 delivering*, 6 confirm, 7 done
 * 1: 1 choose a bidder, 2 provider coming*, 3 user sets the price, 4 pay, 5 waiting*, 6 working*, 7 confirm, 8 done
 * </pre>
 * The steps marked * are the provider's (merchant, worker, courier); a test moves them on with
 * Backend.advanceOrder. Payments ("payments") are made for one or more orders or a recharge and
 * carry the orderSequence the pay endpoints take. WeChat and Alipay payments never complete here;
 * paying from the wallet does.
 */
public class Orders {

    private static final String S = "/system/api/v1/";

    public static void routes(Router r) {
        r.get(S + "reiceveAddress", Orders::addresses);
        r.put(S + "reiceveAddress", q -> saveAddress(q, true));
        r.post(S + "reiceveAddress", q -> saveAddress(q, false));
        r.delete(S + "reiceveAddress", Orders::deleteAddress);
        r.post(S + "item/cart/shoppingCart", Orders::serviceCartAdd);

        r.post(S + "wfProcess/store/issue", Orders::storeIssue);
        r.post(S + "wfProcess/wash/issue", Orders::washIssue);
        r.post(S + "wfProcess/express/issue", Orders::expressIssue);
        r.post(S + "wfProcess/publish/issue", Orders::publishIssue);
        r.get(S + "wfProcess/sList", q -> list(q, false));
        r.get(S + "wfProcess/list", q -> list(q, true));
        r.get(S + "wfProcess/details", q -> details(ownOrder(q, q.need("id"))));
        r.get(S + "wfProcess/express/details", q -> details(ownOrder(q, q.need("id"))));
        r.get(S + "wfProcess/publish/ing", Orders::publishIng);
        r.post(S + "wfProcess/cancelOrder", Orders::cancel);
        r.post(S + "wfProcess/publish/cancelOrder", Orders::cancel);
        r.post(S + "wfProcess/express/cancel", Orders::cancel);
        r.post(S + "wfProcess/express/cancelOrder", Orders::cancel);
        r.post(S + "wfProcess/wash/cancelOrder", Orders::cancel);
        r.post(S + "wfProcess/all/confirmProcess", Orders::confirmProcess);
        r.post(S + "wfProcess/express/confirmOrder", Orders::confirmPrice);
        r.post(S + "wfProcess/publish/updateAmount", Orders::updateAmount);
        r.post(S + "wfProcess/publish/select", Orders::selectBidder);
        r.post(S + "wfProcess/wash/open", Orders::washOpen);
        r.post(S + "wfProcess/wash/confirmOrder", Orders::confirmProcess);
        r.post(S + "wfProcess/takeAwayWash", Orders::takeAway);
        r.get(S + "wfProcess/wash/getAddAmount", q -> o("msg", Json.plain(Json.l(ownOrder(q, q.need("id")), "addAmount"))));
        r.get(S + "wfProcess/lock", q -> {
            Map<String, Object> order = ownOrder(q, q.need("processId"));
            return o("broadId", order.get("controlBroadId"), "doorNum", order.get("doorNum"));
        });
        r.get(S + "wfProcessTask", Orders::processTask);
        r.get(S + "wfProcessTask/list", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : Json.ls(ownOrder(q, q.need("processId")), "tasks")) {
                l.add(Json.copy(t));
            }
            return l;
        });
        r.get(S + "wfProcessTask/workers", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> b : Json.ls(ownOrder(q, q.need("processId")), "bids")) {
                l.add(Json.pick(b, "processId", "userId", "extension", "averageScore", "selectType"));
            }
            return l;
        });
        r.put(S + "wfProcessRefund", Orders::refundRequest);

        r.put(S + "pay/createProcessOrder", q -> createPayment(q, Json.list(q.need("id"))));
        r.post(S + "pay/createBunchOrder", q -> createPayment(q, q.obj().get("processIds") instanceof List
                ? new ArrayList<>((List<?>) q.obj().get("processIds")) : new ArrayList<>()));
        r.post(S + "pay", Orders::payByChannel);
        r.post(S + "pay/payBySelf", Orders::payBySelf);

        r.get(S + "userWallet", q -> {
            Store.User u = q.user();
            return o("amount", u.balance, "canOutAmount", u.canOut);
        });
        r.get(S + "userWalletLog/cashPill", Orders::cashPill);
        r.get(S + "userWalletLog/current", q -> {
            Store.User u = q.user();
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> w : newestFirst(q.store.where("walletLog", "userId", u.id))) {
                l.add(Json.pick(w, "type", "amount", "remark", "createTime"));
            }
            return Json.page(l, q.i("pageNum", 1), q.i("pageSize", 10));
        });
        r.post(S + "userWallet/moneyIn", Orders::recharge);
        r.post(S + "userWallet/moneyOut", Orders::withdraw);

        r.get(S + "handleScore/scoreAllList", Orders::scoreList);
        r.get(S + "handleScore/scoreAllType", Orders::scoreSummary);
        r.post("/mission/api/v1/checking-in", Orders::checkIn);
        r.get("/mission/api/v1/checking-in/is-checked", q -> checkedOn(q.store, q.user(), Store.today()) != null);
        r.get("/mission/api/v1/checking-in/this-month", Orders::checkInsThisMonth);
        r.get("/mission/api/v1/plan/uncompleted-plan", Orders::missions);

        r.post("/coupon/api/v1/cp/cpCouponGet/couponMineList", Orders::myServiceCoupons);
        r.post("/coupon/api/v1/cp/cpCouponGet/couponReceive", Orders::receiveServiceCoupon);
        r.post("/coupon/api/v1/cp/coupon/couponList", Orders::serviceCoupons);
    }

    // ---------------------------------------------------------------- addresses

    static Map<String, Object> addressRow(Map<String, Object> a) {
        return Json.pick(a, "id", "receiver", "linkPhone", "address", "province", "provinceCode", "city", "cityCode",
                "district", "districtCode", "latitude", "longitude", "status");
    }

    static Object addresses(Req q) {
        Store.User u = q.user();
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> a : q.store.where("addresses", "userId", u.id)) {
            l.add(addressRow(a));
        }
        return l;
    }

    /** status 2 is the default address, 1 any other; a new default demotes the old one. */
    static Object saveAddress(Req q, boolean add) {
        Store.User u = q.user();
        Map<String, Object> a;
        if (add) {
            a = q.store.insert("addresses", o("userId", u.id));
        } else {
            a = q.store.get("addresses", q.need("id"));
            if (!u.id.equals(Json.s(a, "userId"))) {
                throw ApiError.notFound("没有这个地址");
            }
        }
        for (String k : new String[]{"receiver", "linkPhone", "address", "province", "provinceCode", "city", "cityCode",
                "district", "districtCode"}) {
            if (q.p(k) != null) {
                a.put(k, q.p(k));
            }
        }
        if (q.p("latitude") != null) {
            a.put("latitude", q.d("latitude", 0));
            a.put("longitude", q.d("longitude", 0));
        }
        int status = q.i("status", add ? 1 : Json.i(a, "status"));
        List<Map<String, Object>> mine = q.store.where("addresses", "userId", u.id);
        if (mine.size() == 1) {
            status = 2;
        }
        if (status == 2) {
            for (Map<String, Object> other : mine) {
                other.put("status", 1);
            }
        }
        a.put("status", status == 2 ? 2 : 1);
        if (a.get("receiver") == null || a.get("linkPhone") == null || a.get("address") == null) {
            q.store.table("addresses").remove(a);
            throw ApiError.bad("请填写收货人、电话和地址");
        }
        return o("msg", add ? "添加成功" : "修改成功");
    }

    static Object deleteAddress(Req q) {
        Store.User u = q.user();
        Map<String, Object> a = q.store.get("addresses", q.need("id"));
        if (!u.id.equals(Json.s(a, "userId"))) {
            throw ApiError.notFound("没有这个地址");
        }
        q.store.table("addresses").remove(a);
        return o("msg", "删除成功");
    }

    static Object serviceCartAdd(Req q) {
        Store.User u = q.user();
        Map<String, Object> g = q.store.get("services", q.need("goodsId"));
        q.store.insert("serviceCart", o("userId", u.id, "goodsId", g.get("id"), "goodsSpecName", q.p("goodsSpecName"),
                "merchantId", g.get("merchantId"), "number", q.i("number", 1), "joinPrice", q.i("joinPrice", Json.i(g, "price")),
                "createTime", Store.now()));
        return o("msg", "已加入购物车");
    }

    // ---------------------------------------------------------------- service orders

    static final String[] DETAIL_KEYS = {"id", "type", "typeName", "createTime", "orderStatus", "processStatus", "payStatus",
            "processExtension", "address", "latitude", "longitude", "merchantId", "workerId", "workAppId", "currentAmount",
            "onDoorAmount", "nightAmount", "expressAmount", "updatePrice"};

    static Map<String, Object> details(Map<String, Object> order) {
        return Json.pick(order, DETAIL_KEYS);
    }

    /** An order as a list row (WfProcessListModel.RecordsBean). */
    static Map<String, Object> row(Map<String, Object> order) {
        return Json.pick(order, "id", "type", "typeName", "createTime", "orderStatus", "processStatus", "payStatus",
                "processExtension", "address", "merchantId", "workerId", "workAppId", "currentAmount", "onDoorAmount",
                "nightAmount", "expressAmount");
    }

    /** The caller's order; someone else's is a 404. */
    static Map<String, Object> ownOrder(Req q, String id) {
        Store.User u = q.user();
        Map<String, Object> order = q.store.find("orders", id);
        if (order == null || !u.id.equals(Json.s(order, "userId"))) {
            throw ApiError.notFound("没有这个订单");
        }
        return order;
    }

    static void task(Map<String, Object> order, int type, String name) {
        @SuppressWarnings("unchecked")
        List<Object> tasks = (List<Object>) order.computeIfAbsent("tasks", k -> new ArrayList<>());
        tasks.add(o("type", type, "typeName", name, "createTime", Store.now(), "processType", true));
    }

    static void setStatus(Store s, Map<String, Object> order, int orderStatus, int processStatus, String text) {
        order.put("orderStatus", orderStatus);
        order.put("processStatus", processStatus);
        task(order, processStatus, text);
    }

    static Map<String, Object> newOrder(Req q, Store.User u, int type, String typeName) {
        Map<String, Object> order = o("userId", u.id, "type", type, "typeName", typeName, "createTime", Store.now(),
                "orderStatus", 1, "processStatus", 1, "payStatus", 0, "currentAmount", 0, "onDoorAmount", 0,
                "nightAmount", 0, "expressAmount", 0, "updatePrice", false, "workAppId", 0);
        q.store.insert("orders", order);
        task(order, 1, "用户下单");
        return order;
    }

    /** Night surcharge when the order is placed between the sysCommon night hours. */
    static long nightFee(Store s) {
        Map<String, Object> sys = Json.m(s.settings, "sysCommon");
        String now = new SimpleDateFormat("HH:mm:ss").format(new Date());
        String from = Json.s(sys, "nightStartTime");
        String to = Json.s(sys, "nightEndTime");
        if (from == null || to == null) {
            return 0;
        }
        boolean night = from.compareTo(to) > 0 ? now.compareTo(from) >= 0 || now.compareTo(to) < 0
                : now.compareTo(from) >= 0 && now.compareTo(to) < 0;
        return night ? Json.l(sys, "nightPrice") : 0;
    }

    /** The price in fen of a service in a spec (the first spec when none or an unknown one is named). */
    static long specPrice(Map<String, Object> g, String spec) {
        List<Map<String, Object>> specs = Json.ls(g, "specs");
        for (Map<String, Object> sp : specs) {
            if (spec != null && spec.equals(Json.s(sp, "specName"))) {
                return Json.l(sp, "price");
            }
        }
        return specs.isEmpty() ? Json.l(g, "price") : Json.l(specs.get(0), "price");
    }

    /** Turns the app's goods lines into priced ones; returns their total in fen. */
    static long goodsLines(Req q, List<Map<String, Object>> in, List<Object> out) {
        long total = 0;
        for (Map<String, Object> line : in) {
            Map<String, Object> g = q.store.get("services", Json.s(line, "goodsId"));
            int n = Math.max(1, Json.i(line, "goodsNumber"));
            long price = specPrice(g, Json.s(line, "goodsSpec"));
            total += price * n;
            out.add(o("goodsId", g.get("id"), "goodsName", g.get("name"), "goodsSpec", line.get("goodsSpec"),
                    "coverImage", g.get("coverImg"), "goodsNumber", n, "price", price));
        }
        if (out.isEmpty()) {
            throw ApiError.bad("请选择服务");
        }
        return total;
    }

    /** Uses one of the user's unused service coupons ("userCoupons" id); returns its value in fen. */
    static long useCoupon(Req q, Store.User u, String cardId, long total, String merchantId) {
        if (cardId == null) {
            return 0;
        }
        Map<String, Object> uc = q.store.find("userCoupons", cardId);
        if (uc == null || !u.id.equals(Json.s(uc, "userId")) || Json.i(uc, "issued") != 1) {
            throw ApiError.bad("优惠券不可用");
        }
        Map<String, Object> c = q.store.get("serviceCoupons", uc.get("couponId"));
        if (c.get("merchantId") != null && merchantId != null && !merchantId.equals(Json.s(c, "merchantId"))) {
            throw ApiError.bad("该优惠券不能用于此商家");
        }
        if (total < Json.l(c, "meetAmount")) {
            throw ApiError.bad("未达到优惠券使用金额");
        }
        uc.put("issued", 2);
        uc.put("useDate", Store.now());
        return Math.min(total, Json.l(c, "useAmount"));
    }

    static Object storeIssue(Req q) {
        Store.User u = q.user();
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> p : Json.ls(q.obj(), "storeOrderParams")) {
            Map<String, Object> m = q.store.get("merchants", Json.s(p, "shopId"));
            List<Object> lines = new ArrayList<>();
            long total = goodsLines(q, Json.ls(p, "itemGoods"), lines);
            long discount = useCoupon(q, u, Json.s(p, "cardId"), total, Json.s(m, "id"));
            Map<String, Object> order = newOrder(q, u, 4, "到店服务");
            order.put("merchantId", m.get("id"));
            order.put("address", p.get("address"));
            order.put("latitude", Json.d(p, "latitude"));
            order.put("longitude", Json.d(p, "longitude"));
            order.put("receiver", p.get("receiver"));
            order.put("linkPhone", p.get("linkPhone"));
            order.put("currentAmount", total - discount);
            order.put("nightAmount", nightFee(q.store));
            order.put("processExtension", Json.GSON.toJson(o("shopName", m.get("name"), "shopLogo", m.get("logo"),
                    "customBak", p.get("customerBak"), "itemGoods", lines)));
            ids.add(Json.s(order, "id"));
        }
        if (ids.isEmpty()) {
            throw ApiError.bad("请选择服务");
        }
        return ids;
    }

    static Object washIssue(Req q) {
        Store.User u = q.user();
        Map<String, Object> m = q.store.get("merchants", q.need("shopId"));
        Map<String, Object> box = q.store.get("lockers", q.need("controlBroadId"));
        List<Object> lines = new ArrayList<>();
        long total = goodsLines(q, Json.ls(q.obj(), "itemGoods"), lines);
        long discount = useCoupon(q, u, q.p("cardId"), total, Json.s(m, "id"));
        Map<String, Object> order = newOrder(q, u, 5, "衣物洗护");
        order.put("merchantId", m.get("id"));
        order.put("address", box.get("address"));
        order.put("latitude", box.get("latitude"));
        order.put("longitude", box.get("longitude"));
        order.put("controlBroadId", box.get("id"));
        order.put("doorNum", String.valueOf(1 + Json.i(box, "useNum") % Math.max(1, Json.i(box, "lockCount"))));
        order.put("currentAmount", total - discount);
        order.put("processExtension", Json.GSON.toJson(o("shopName", m.get("name"), "shopLogo", m.get("logo"),
                "customBak", q.p("customerBak"), "broadId", box.get("id"), "itemGoods", lines)));
        return o("msg", order.get("id"));
    }

    static Object expressIssue(Req q) {
        Store.User u = q.user();
        if (q.p("fromAddress") == null || q.p("toAddress") == null) {
            throw ApiError.bad("请选择发货和收货地址");
        }
        Map<String, Object> order = newOrder(q, u, 2, "同城快送");
        order.put("address", q.p("fromAddress"));
        order.put("latitude", q.d("fromLatitude", 0));
        order.put("longitude", q.d("fromLongitude", 0));
        order.put("currentAmount", q.i("amount", 0));
        order.put("nightAmount", nightFee(q.store));
        order.put("processExtension", Json.GSON.toJson(o("toAddress", q.p("toAddress"), "toLatitude", q.d("toLatitude", 0),
                "toLongitude", q.d("toLongitude", 0), "content", q.p("content", ""), "vehicleType", q.i("vehicleType", 1),
                "fromName", q.p("fromName"), "fromMobile", q.p("fromMobile"), "toName", q.p("toName"), "toMobile", q.p("toMobile"))));
        return o("msg", order.get("id"));
    }

    /** A demand: the workers near it bid at once (see wfProcessTask/workers). */
    static Object publishIssue(Req q) {
        Store.User u = q.user();
        if (q.p("content") == null) {
            throw ApiError.bad("请填写需求内容");
        }
        Map<String, Object> classify = q.store.find("classifies", q.p("serviceId"));
        Map<String, Object> order = newOrder(q, u, 1, classify == null ? "发布需求" : Json.s(classify, "name"));
        order.put("address", q.p("address"));
        order.put("latitude", q.d("latitude", 0));
        order.put("longitude", q.d("longitude", 0));
        order.put("budgetAmount", q.d("budgetAmount", 0));
        order.put("processExtension", Json.GSON.toJson(o("auditStatus", 1, "auditorId", "30005", "content", q.p("content"),
                "images", q.p("images", ""), "budgetAmount", q.d("budgetAmount", 0), "servicingTime", (long) q.d("servicingTime", 0),
                "serviceName", order.get("typeName"), "expireTime", q.i("expireTime", 60))));
        List<Object> bids = new ArrayList<>();
        for (Map<String, Object> w : q.store.table("workers")) {
            if (Json.i(w, "type") != 4) {
                continue;
            }
            int dist = (int) Home.distance(q.d("latitude", 0), q.d("longitude", 0), Json.d(w, "latitude"), Json.d(w, "longitude"));
            String ext = Json.GSON.toJson(o("workAppId", Json.i(w, "appId"), "merchantId", Json.i(w, "merchantId"),
                    "workName", w.get("workName"), "workLogo", w.get("avatar"), "remark", w.get("remark"),
                    "distance", String.valueOf(q.d("latitude", 0) == 0 ? 0 : dist)));
            bids.add(o("processId", order.get("id"), "userId", w.get("userId"), "extension", ext,
                    "averageScore", Json.d(w, "score"), "selectType", false, "merchantId", w.get("merchantId"),
                    "workAppId", Json.i(w, "appId")));
        }
        order.put("bids", bids);
        return o("msg", order.get("id"));
    }

    /** A unpaid order at the step where its type is paid. */
    static boolean awaitingPayment(Map<String, Object> o) {
        if (Json.i(o, "payStatus") == -1 || Json.i(o, "payStatus") == 3) {
            return true;
        }
        int type = Json.i(o, "type");
        int ps = Json.i(o, "processStatus");
        return Json.i(o, "orderStatus") == 1 && Json.i(o, "payStatus") == 0
                && ((type == 4 || type == 5) && ps == 1 || (type == 2 || type == 1) && ps == 4);
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        List<Map<String, Object>> r = new ArrayList<>(l);
        r.sort((a, b) -> Long.compare(Json.l(b, "id"), Json.l(a, "id")));
        return r;
    }

    /**
     * Service orders (types 2, 4, 5) or published demands (type 1). Without isAll only running
     * orders; payStatus 0 the ones waiting for payment; an orderStatus picks that status.
     */
    static Object list(Req q, boolean demands) {
        Store.User u = q.user();
        boolean all = "true".equals(q.p("isAll"));
        String orderStatus = q.p("orderStatus");
        String payStatus = q.p("payStatus");
        String processType = q.p("processType");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : newestFirst(q.store.where("orders", "userId", u.id))) {
            int type = Json.i(o, "type");
            if (processType != null ? !processType.equals(String.valueOf(type)) : demands ? type != 1 : type == 1 || type == 3) {
                continue;
            }
            if (orderStatus != null) {
                if (!orderStatus.equals(String.valueOf(Json.i(o, "orderStatus")))) {
                    continue;
                }
            } else if ("0".equals(payStatus)) {
                if (!awaitingPayment(o)) {
                    continue;
                }
            } else if (!all && (Json.i(o, "orderStatus") != 1 || awaitingPayment(o))) {
                continue;
            }
            if ("1".equals(payStatus) && orderStatus != null && Json.i(o, "payStatus") != 1) {
                continue;
            }
            rows.add(row(o));
        }
        return Json.page(rows, q.i("pageNum", 1), q.i("pageSize", 10));
    }

    static Object publishIng(Req q) {
        Store.User u = q.user();
        int type = q.i("type", 1);
        for (Map<String, Object> o : newestFirst(q.store.where("orders", "userId", u.id))) {
            if (Json.i(o, "type") == type && Json.i(o, "orderStatus") == 1) {
                return row(o);
            }
        }
        return o("orderStatus", 0, "processStatus", 0, "payStatus", 0);
    }

    static long due(Map<String, Object> o) {
        if (Json.i(o, "payStatus") == -1) {
            return Json.l(o, "onDoorAmount");
        }
        if (Json.i(o, "payStatus") == 3) {
            return Json.l(o, "addAmount");
        }
        return Json.l(o, "currentAmount") + Json.l(o, "onDoorAmount") + Json.l(o, "nightAmount") + Json.l(o, "expressAmount");
    }

    /** Pays back what an order took from the wallet and the score it used. */
    static void refund(Store s, Store.User u, Map<String, Object> o) {
        long paid = Json.l(o, "paidAmount");
        if (paid > 0) {
            s.addMoney(u, paid, "订单退款");
            o.put("paidAmount", 0);
        }
        int score = Json.i(o, "paidScore");
        if (score > 0) {
            s.addScore(u, score, "refund", "订单退款退回积分");
            o.put("paidScore", 0);
        }
    }

    /**
     * Answers msg "false" when the order is simply cancelled (and refunded if paid), "true" when a
     * door fee is due first because the provider accepted it longer ago than sysCommon.afterOrderTime
     * minutes.
     */
    static Object cancel(Req q) {
        Store.User u = q.user();
        Map<String, Object> o = ownOrder(q, q.need("id"));
        int type = Json.i(o, "type");
        int ps = Json.i(o, "processStatus");
        boolean paid = Json.i(o, "payStatus") == 1;
        if (Json.i(o, "orderStatus") != 1) {
            throw ApiError.bad("订单当前状态不能取消");
        }
        if (!paid) {
            boolean early = type == 4 || type == 5 ? ps == 1 : type == 2 ? ps <= 4 : ps <= 4;
            if (!early) {
                throw ApiError.bad("订单当前状态不能取消");
            }
            // a demand or an express order whose provider accepted it long enough ago owes the door fee
            if ((type == 1 || type == 2) && acceptedLongAgo(q.store, o)) {
                o.put("onDoorAmount", Json.l(Json.m(q.store.settings, "sysCommon"),
                        type == 2 ? "expressInitialPrice" : "workInitialPrice"));
                o.put("payStatus", -1);
                setStatus(q.store, o, 0, ps, "用户取消订单，需支付上门费");
                return o("msg", "true");
            }
            setStatus(q.store, o, 0, ps, "用户取消订单");
            return o("msg", "false");
        }
        if (type == 5) {
            if (ps == 2 || ps == 3) {
                refund(q.store, u, o);
                o.put("payStatus", 2);
                setStatus(q.store, o, ps == 3 ? -1 : 5, ps, "用户取消订单");
                return o("msg", "false");
            }
            throw ApiError.bad("衣物已在清洗中，不能取消");
        }
        if (type == 4 && ps >= 2 && ps <= 5 || type == 1 && ps == 5) {
            refund(q.store, u, o);
            if (acceptedLongAgo(q.store, o)) {
                o.put("onDoorAmount", Json.l(Json.m(q.store.settings, "sysCommon"), "workInitialPrice"));
                o.put("payStatus", -1);
                setStatus(q.store, o, 0, ps, "用户取消订单，需支付上门费");
                return o("msg", "true");
            }
            o.put("payStatus", 2);
            setStatus(q.store, o, 5, ps, "用户取消订单，已退款");
            return o("msg", "false");
        }
        throw ApiError.bad("订单当前状态不能取消");
    }

    /** The provider accepted the order more than sysCommon.afterOrderTime minutes ago. */
    static boolean acceptedLongAgo(Store s, Map<String, Object> o) {
        long acceptedAt = Json.l(o, "acceptedAt");
        int minutes = Json.i(Json.m(s.settings, "sysCommon"), "afterOrderTime");
        return acceptedAt > 0 && System.currentTimeMillis() - acceptedAt > minutes * 60000L;
    }

    static Object confirmProcess(Req q) {
        Map<String, Object> o = ownOrder(q, q.need("id"));
        int type = Json.i(o, "type");
        int ps = Json.i(o, "processStatus");
        int last = type == 4 || type == 2 ? 6 : 7;
        if (Json.i(o, "orderStatus") != 1 || ps != last) {
            throw ApiError.bad("服务还未完成，不能确认");
        }
        setStatus(q.store, o, 3, ps + 1, "用户确认完成");
        return o("msg", "确认成功");
    }

    /** Express step 3: the user accepts the price the courier set. */
    static Object confirmPrice(Req q) {
        Map<String, Object> o = ownOrder(q, q.need("id"));
        if (Json.i(o, "type") != 2 || Json.i(o, "processStatus") != 3 || !Json.b(o, "updatePrice")) {
            throw ApiError.bad("快递员还未确认金额");
        }
        setStatus(q.store, o, 1, 4, "用户确认金额");
        return o("msg", "确认成功");
    }

    /** Demand step 3: the user sets the price agreed with the provider. */
    static Object updateAmount(Req q) {
        Map<String, Object> o = ownOrder(q, q.need("id"));
        if (Json.i(o, "type") != 1 || Json.i(o, "processStatus") != 3) {
            throw ApiError.bad("订单当前状态不能修改价格");
        }
        int amount = q.i("amount", 0);
        if (amount <= 0) {
            throw ApiError.bad("请输入正确的金额");
        }
        o.put("currentAmount", amount);
        setStatus(q.store, o, 1, 4, "用户确认价格");
        return o("msg", "修改成功");
    }

    static Object selectBidder(Req q) {
        Map<String, Object> o = ownOrder(q, q.need("id"));
        String worker = q.need("workerId");
        if (Json.i(o, "type") != 1 || Json.i(o, "processStatus") != 1 || Json.i(o, "orderStatus") != 1) {
            throw ApiError.bad("订单当前状态不能选择服务商");
        }
        for (Map<String, Object> b : Json.ls(o, "bids")) {
            if (worker.equals(Json.s(b, "userId"))) {
                b.put("selectType", true);
                o.put("workerId", worker);
                o.put("merchantId", b.get("merchantId"));
                o.put("workAppId", b.get("workAppId"));
                o.put("acceptedAt", System.currentTimeMillis());
                setStatus(q.store, o, 1, 2, "用户选择了服务商");
                return o("msg", "选择成功");
            }
        }
        throw ApiError.bad("该服务商没有报价");
    }

    /** Opens the order's locker door: to put the garments in (step 2) or take them out (step 6). */
    static Object washOpen(Req q) {
        Map<String, Object> o = ownOrder(q, q.need("id"));
        int ps = Json.i(o, "processStatus");
        if (Json.i(o, "type") != 5) {
            throw ApiError.bad("不是洗护订单");
        }
        if (Json.i(o, "orderStatus") == 1 && (ps == 2 || ps == 6)) {
            setStatus(q.store, o, 1, ps + 1, ps == 2 ? "衣物已放入柜子" : "衣物已取走");
        } else if (Json.i(o, "orderStatus") != -1) {
            throw ApiError.bad("现在不能开锁");
        }
        return o();
    }

    static Object takeAway(Req q) {
        Map<String, Object> o = ownOrder(q, q.need("id"));
        if (Json.i(o, "orderStatus") != -1) {
            throw ApiError.bad("柜中没有您的衣物");
        }
        setStatus(q.store, o, 5, Json.i(o, "processStatus"), "用户已取回衣物");
        return o("msg", "已取回");
    }

    static Object processTask(Req q) {
        Map<String, Object> o = ownOrder(q, q.need("processId"));
        String type = q.p("type", "");
        if (type.equals("4")) {
            long add = Json.l(o, "addAmount");
            long after = Json.l(o, "currentAmount");
            return o("id", o.get("id"), "extension", Json.GSON.toJson(o("bak", o.get("addRemark"), "addAmount", Json.plain(add),
                    "afterAmount", Json.plain(after), "beforeAmount", Json.plain(after - add))));
        }
        return o("id", o.get("id"), "extension", Json.GSON.toJson(o("auditorId", "30005", "workerId", o.get("workerId"))));
    }

    static Object refundRequest(Req q) {
        Store.User u = q.user();
        Map<String, Object> o = ownOrder(q, q.need("processId"));
        if (Json.i(o, "payStatus") != 1 || Json.i(o, "orderStatus") != 3 && Json.i(o, "orderStatus") != 4) {
            throw ApiError.bad("订单当前状态不能退款");
        }
        // the amount asked back, of what the wallet paid
        long amount = Math.min(q.i("amount", 0), Json.l(o, "paidAmount"));
        if (amount > 0) {
            q.store.addMoney(u, amount, "订单退款");
            o.put("paidAmount", Json.l(o, "paidAmount") - amount);
        }
        o.put("payStatus", 2);
        setStatus(q.store, o, 5, Json.i(o, "processStatus"), "用户申请退款，已退款");
        return o("msg", "退款成功");
    }

    /** The provider's next step (the merchant, worker or courier side that no app plays here). */
    public static boolean advance(Store s, Map<String, Object> o) {
        int type = Json.i(o, "type");
        int ps = Json.i(o, "processStatus");
        if (Json.i(o, "orderStatus") != 1) {
            return false;
        }
        if (Json.i(o, "payStatus") == 3) {
            return false;
        }
        String text;
        if (type == 4 && ps >= 2 && ps <= 5) {
            text = new String[]{"", "", "商家已接单", "服务人员已到达", "服务人员开始工作", "服务完成"}[ps];
        } else if (type == 5 && ps >= 3 && ps <= 5) {
            text = new String[]{"", "", "", "等待商家取衣", "衣物正在清洗", "衣物已放回柜子"}[ps];
        } else if (type == 2 && (ps == 1 || ps == 2 || ps == 5)) {
            text = ps == 1 ? "快递员已接单" : ps == 2 ? "快递员已到达" : "已送达";
        } else if (type == 2 && ps == 3 && !Json.b(o, "updatePrice")) {
            o.put("updatePrice", true);
            task(o, 3, "快递员已确认金额");
            return true;
        } else if (type == 1 && (ps == 2 || ps == 5 || ps == 6)) {
            text = ps == 2 ? "服务商已到达" : ps == 5 ? "服务商开始工作" : "工作结束";
        } else {
            return false;
        }
        if (o.get("workerId") == null) {
            for (Map<String, Object> w : s.table("workers")) {
                boolean courier = Json.i(w, "type") == 6;
                if (type == 2 ? courier : !courier && String.valueOf(o.get("merchantId")).equals(Json.s(w, "merchantId"))) {
                    o.put("workerId", w.get("userId"));
                    o.put("workAppId", Json.i(w, "appId"));
                    break;
                }
            }
            o.put("acceptedAt", System.currentTimeMillis());
        }
        setStatus(s, o, 1, ps + 1, text);
        return true;
    }

    /**
     * The merchant of a wash order, fetching the garments (step 4), finds they cost more: the
     * fee is added to the order (payStatus 3) until the user pays it.
     */
    public static boolean addFee(Store s, Map<String, Object> o, long fen, String remark) {
        if (Json.i(o, "type") != 5 || Json.i(o, "orderStatus") != 1 || Json.i(o, "processStatus") != 4
                || Json.i(o, "payStatus") != 1 || fen <= 0) {
            return false;
        }
        o.put("addAmount", fen);
        o.put("addRemark", remark);
        o.put("currentAmount", Json.l(o, "currentAmount") + fen);
        o.put("payStatus", 3);
        task(o, 4, "商家修改了价格");
        return true;
    }

    // ---------------------------------------------------------------- payment

    static Map<String, Object> newPayment(Req q, Store.User u, String kind, List<Object> refs, long amount, int score) {
        String seq = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + q.store.nextId();
        return q.store.insert("payments", o("orderSequence", seq, "userId", u.id, "kind", kind, "refs", refs,
                "amount", amount, "useScore", score, "paid", false, "createTime", Store.now()));
    }

    /** One payment for some of the user's orders; useScore points (0.1 yuan each) lower it. */
    static Object createPayment(Req q, List<Object> ids) {
        Store.User u = q.user();
        long total = 0;
        for (Object id : ids) {
            Map<String, Object> o = ownOrder(q, String.valueOf(id));
            if (!awaitingPayment(o)) {
                throw ApiError.bad("订单不是待支付状态");
            }
            total += due(o);
        }
        if (ids.isEmpty()) {
            throw ApiError.bad("请选择订单");
        }
        int score = Math.max(0, q.i("useScore", 0));
        if (score > u.score) {
            throw ApiError.bad("积分不足");
        }
        score = (int) Math.min(score, total / 10);
        Map<String, Object> p = newPayment(q, u, "process", ids, total - score * 10L, score);
        return o("msg", p.get("orderSequence"));
    }

    static Map<String, Object> payment(Req q, Store.User u, String seq) {
        for (Map<String, Object> p : q.store.table("payments")) {
            if (seq != null && seq.equals(Json.s(p, "orderSequence")) && u.id.equals(Json.s(p, "userId"))) {
                if (Json.b(p, "paid")) {
                    throw ApiError.bad("订单已支付");
                }
                return p;
            }
        }
        throw ApiError.notFound("没有这笔支付");
    }

    /** Parameters for the WeChat SDK call. The payment stays unpaid: no WeChat server here. */
    static Map<String, Object> wxParams(Store s, String seq) {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + seq;
        // The sign here is an upper-cased MD5 of these fields alone. WeChat Pay's APP signature in
        // MD5 mode is taken over the sorted fields with the merchant's API key appended before
        // hashing.
        return o("appid", "wx0000000000000000", "partnerid", "1900000109", "prepayid", prepay, "noncestr", nonce,
                "timestamp", ts, "packageValue", "Sign=WXPay",
                "sign", Store.md5("appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000109&prepayid="
                        + prepay + "&timestamp=" + ts).toUpperCase());
    }

    /** An Alipay order string for PayTask.payV2. The payment stays unpaid: no Alipay server here. */
    static String alipayOrder(String seq, long fen, String subject) {
        String biz = "{\"out_trade_no\":\"" + seq + "\",\"total_amount\":\"" + Json.yuan(fen) + "\",\"subject\":\""
                + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        try {
            // sign_type names RSA2, yet the sign here is an MD5 of biz_content alone. Alipay's
            // RSA2 sign is an SHA256withRSA signature over all the sorted parameters, made with
            // the merchant's private key and Base64-encoded.
            return "app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode(biz, "UTF-8")
                    + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                    + java.net.URLEncoder.encode(Store.now(), "UTF-8") + "&version=1.0&sign=" + Store.md5(biz);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** payType 1 Alipay (msg = order string), 2 WeChat (WxPayModel fields). */
    static Object payByChannel(Req q) {
        Store.User u = q.user();
        Map<String, Object> p = payment(q, u, q.need("orderSequence"));
        int payType = q.i("payType", 2);
        p.put("payType", payType);
        if (payType == 1) {
            return o("msg", alipayOrder(Json.s(p, "orderSequence"), Json.l(p, "amount"), "订单支付"));
        }
        if (payType == 2) {
            return wxParams(q.store, Json.s(p, "orderSequence"));
        }
        throw ApiError.bad("不支持的支付方式");
    }

    /** Pays from the wallet with the transaction password. */
    static Object payBySelf(Req q) {
        Store.User u = q.user();
        Map<String, Object> p = payment(q, u, q.need("orderSequence"));
        if ("recharge".equals(p.get("kind"))) {
            throw ApiError.bad("充值不能用余额支付");
        }
        Accounts.checkTradePassword(u, q.p("transactionPassword"));
        settle(q.store, u, p);
        return o("msg", "支付成功");
    }

    /** Takes a payment from the wallet and marks what it pays for as paid. */
    static void settle(Store s, Store.User u, Map<String, Object> p) {
        long amount = Json.l(p, "amount");
        int score = Json.i(p, "useScore");
        if (u.balance < amount) {
            throw ApiError.bad("余额不足");
        }
        if (u.score < score) {
            throw ApiError.bad("积分不足");
        }
        if (amount > 0) {
            s.addMoney(u, -amount, "订单支付");
            u.canOut = Math.min(u.canOut, u.balance);
        }
        if (score > 0) {
            s.addScore(u, -score, "pay", "支付抵扣积分");
        }
        p.put("paid", true);
        p.put("payType", 3);
        List<?> refs = (List<?>) p.get("refs");
        for (int i = 0; i < refs.size(); i++) {
            Map<String, Object> o = s.find("orders", refs.get(i));
            if (o == null) {
                continue;
            }
            // the whole payment is booked on the first order, so a refund returns it once
            o.put("paidAmount", Json.l(o, "paidAmount") + (i == 0 ? amount : 0));
            o.put("paidScore", Json.i(o, "paidScore") + (i == 0 ? score : 0));
            if (Json.i(o, "payStatus") == -1) {
                o.put("payStatus", 1);
                task(o, Json.i(o, "processStatus"), "已支付上门费");
                continue;
            }
            if (Json.i(o, "payStatus") == 3) {
                o.put("payStatus", 1);
                task(o, Json.i(o, "processStatus"), "已支付加价");
                continue;
            }
            o.put("payStatus", 1);
            int type = Json.i(o, "type");
            setStatus(s, o, 1, Json.i(o, "processStatus") + 1, "用户已支付");
            if (type == 5) {
                Map<String, Object> box = s.find("lockers", o.get("controlBroadId"));
                if (box != null) {
                    box.put("useNum", Json.i(box, "useNum") + 1);
                }
            }
        }
    }

    // ---------------------------------------------------------------- wallet

    static Object cashPill(Req q) {
        Store.User u = q.user();
        long in = 0;
        long out = 0;
        for (Map<String, Object> w : q.store.where("walletLog", "userId", u.id)) {
            if (Json.i(w, "type") == 1) {
                in += Json.l(w, "amount");
            } else if ("提现".equals(w.get("remark"))) {
                out += Json.l(w, "amount");
            }
        }
        return o("cashOut", out, "income", in);
    }

    static Object recharge(Req q) {
        Store.User u = q.user();
        int amount = q.i("amount", 0);
        if (amount <= 0) {
            throw ApiError.bad("请输入充值金额");
        }
        Map<String, Object> p = newPayment(q, u, "recharge", new ArrayList<>(), amount, 0);
        return o("msg", p.get("orderSequence"));
    }

    static Object withdraw(Req q) {
        Store.User u = q.user();
        long amount = q.i("amount", 0);
        if (amount <= 0) {
            throw ApiError.bad("请输入提现金额");
        }
        if (q.p("peeAccount") == null) {
            throw ApiError.bad("请输入收款账号");
        }
        Accounts.checkTradePassword(u, q.p("transactionPassword"));
        if (amount > u.canOut || amount > u.balance) {
            throw ApiError.bad("可提现余额不足");
        }
        u.canOut -= amount;
        q.store.addMoney(u, -amount, "提现");
        q.store.insert("withdrawals", o("userId", u.id, "amount", amount, "trueName", q.p("trueName"),
                "channelType", q.i("channelType", 1), "peeAccount", q.p("peeAccount"), "createTime", Store.now()));
        return o("msg", "提现申请已提交");
    }

    // ---------------------------------------------------------------- score, check-in, missions

    static Object scoreList(Req q) {
        Store.User u = q.user();
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> s : newestFirst(q.store.where("scoreLog", "userId", u.id))) {
            l.add(Json.pick(s, "type", "amount", "scoreType", "enlargeField", "handleText", "remark", "createTime"));
        }
        return Json.page(l, q.i("pageNum", 1), q.i("pageSize", 10));
    }

    static Object scoreSummary(Req q) {
        Store.User u = q.user();
        int add = 0;
        int today = 0;
        int spent = 0;
        for (Map<String, Object> s : q.store.where("scoreLog", "userId", u.id)) {
            if (Json.i(s, "type") == 1) {
                add += Json.i(s, "amount");
                if (Json.s(s, "createTime").startsWith(Store.today())) {
                    today += Json.i(s, "amount");
                }
            } else {
                spent += Json.i(s, "amount");
            }
        }
        Map<String, Object> rec = Json.m(q.store.settings, "recommendTask");
        return o("recommendTaskTitle", Json.s(rec, "title"), "recommendTaskContent", Json.s(rec, "content"),
                "scoreAll", u.score, "scoreAdd", add, "scoreTodayAdd", today, "scoreMul", spent);
    }

    static Map<String, Object> checkedOn(Store s, Store.User u, String day) {
        for (Map<String, Object> c : s.where("checkIns", "userId", u.id)) {
            if (Json.s(c, "dateTime").startsWith(day)) {
                return c;
            }
        }
        return null;
    }

    /** A day's check-in gives 5 points plus 1 for each earlier day in a row (up to 10). */
    static Object checkIn(Req q) {
        Store.User u = q.user();
        if (checkedOn(q.store, u, Store.today()) != null) {
            throw ApiError.bad("今天已经签到过了");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        int count = 1;
        long t = System.currentTimeMillis();
        while (checkedOn(q.store, u, day.format(new Date(t - count * 86400000L))) != null) {
            count++;
        }
        int score = Math.min(10, 4 + count);
        q.store.addScore(u, score, "mission", "每日签到");
        return q.store.insert("checkIns", o("userId", u.id, "dateTime", Store.now(), "score", score, "countDay", count));
    }

    static Object checkInsThisMonth(Req q) {
        Store.User u = q.user();
        String month = Store.today().substring(0, 7);
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : q.store.where("checkIns", "userId", u.id)) {
            if (Json.s(c, "dateTime").startsWith(month)) {
                l.add(Json.pick(c, "id", "userId", "dateTime", "score", "countDay"));
            }
        }
        return l;
    }

    /** Mission plans of the catalogue, with the user's progress counted from what the user did. */
    static Object missions(Req q) {
        Store.User u = q.user();
        List<Object> plans = new ArrayList<>();
        for (Map<String, Object> plan : q.store.table("missions")) {
            List<Object> ms = new ArrayList<>();
            int done = 0;
            for (Map<String, Object> m : Json.ls(plan, "missions")) {
                int n = Json.i(m, "number");
                int over = Math.min(n, progress(q.store, u, Json.s(m, "code")));
                if (over >= n) {
                    done++;
                }
                ms.add(o("name", m.get("name"), "number", n, "log", o("overNum", over)));
            }
            plans.add(o("planName", plan.get("planName"), "number", ms.size(), "completedCount", done, "missions", ms));
        }
        return o("records", plans);
    }

    static int progress(Store s, Store.User u, String code) {
        int n = 0;
        if ("checkin".equals(code)) {
            return s.where("checkIns", "userId", u.id).size();
        }
        if ("share".equals(code)) {
            for (Map<String, Object> e : s.where("events", "userId", u.id)) {
                n += Json.s(e, "kind").startsWith("share-") ? 1 : 0;
            }
            return n;
        }
        if ("order".equals(code)) {
            for (Map<String, Object> o : s.where("orders", "userId", u.id)) {
                n += Json.i(o, "payStatus") == 1 ? 1 : 0;
            }
            for (Map<String, Object> o : s.where("shopOrders", "userId", u.id)) {
                n += Json.i(o, "payStatus") == 1 ? 1 : 0;
            }
            return n;
        }
        if ("invite".equals(code)) {
            for (Store.User x : s.users) {
                n += u.id.equals(x.inviterId) ? 1 : 0;
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- service coupons

    static Map<String, Object> couponVo(Map<String, Object> c) {
        return o("id", c.get("id"), "modelName", c.get("modelName"), "useAmount", Json.l(c, "useAmount"),
                "meetAmount", Json.l(c, "meetAmount"), "frontAmount", Json.l(c, "meetAmount") > 0 ? 1 : 0,
                "merchantId", c.get("merchantId"), "modelState", 1, "useDiscount", 0);
    }

    static Object myServiceCoupons(Req q) {
        Store.User u = q.user();
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> uc : newestFirst(q.store.where("userCoupons", "userId", u.id))) {
            Map<String, Object> c = q.store.find("serviceCoupons", uc.get("couponId"));
            if (c == null) {
                continue;
            }
            l.add(o("id", uc.get("id"), "couponId", c.get("id"), "issued", uc.get("issued"), "extUserOpenId", u.id,
                    "createDate", uc.get("createDate"), "itemCode", c.get("itemCode"), "classifyId", c.get("classifyId"),
                    "areaName", c.get("areaName"), "extOrderNumber", uc.get("extOrderNumber"),
                    "cpDiscountCoupon", o("id", c.get("id"), "modelId", c.get("modelId"), "startDate", c.get("startDate"),
                            "endDate", c.get("endDate"), "grantStartDate", c.get("grantStartDate"),
                            "grantEndDate", c.get("grantEndDate"), "imposeDate", 0, "issuedNumber", c.get("issuedNumber"),
                            "sendAllNumber", c.get("sendAllNumber"), "applyState", 1, "itemCode", c.get("itemCode"),
                            "cpDiscountCouponModelVo", couponVo(c))));
        }
        Map<String, Object> page = Json.page(l, q.i("pageNum", 1), q.i("pageSize", 10));
        return o("code", 200, "msg", "success", "data", page.get("records"));
    }

    /** The coupons a merchant gives out (those still to be had). */
    static Object serviceCoupons(Req q) {
        String merchantId = q.p("merchantId");
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : q.store.table("serviceCoupons")) {
            if (merchantId != null && c.get("merchantId") != null && !merchantId.equals(Json.s(c, "merchantId"))) {
                continue;
            }
            l.add(o("id", c.get("id"), "modelId", c.get("modelId"), "issuedNumber", c.get("issuedNumber"),
                    "sendAllNumber", c.get("sendAllNumber"), "startDate", c.get("startDate"), "endDate", c.get("endDate"),
                    "grantStartDate", c.get("grantStartDate"), "grantEndDate", c.get("grantEndDate"),
                    "cpDiscountCouponModelVo", o("useAmount", Json.l(c, "useAmount"), "modelName", c.get("modelName"))));
        }
        return o("data", l);
    }

    static Object receiveServiceCoupon(Req q) {
        Store.User u = q.user();
        Map<String, Object> c = q.store.get("serviceCoupons", q.need("couponId"));
        for (Map<String, Object> uc : q.store.where("userCoupons", "userId", u.id)) {
            if (Json.s(c, "id").equals(Json.s(uc, "couponId"))) {
                throw ApiError.bad("您已经领取过该优惠券");
            }
        }
        if (Json.i(c, "issuedNumber") >= Json.i(c, "sendAllNumber")) {
            throw ApiError.bad("优惠券已领完");
        }
        c.put("issuedNumber", Json.i(c, "issuedNumber") + 1);
        q.store.insert("userCoupons", o("userId", u.id, "couponId", c.get("id"), "issued", 1, "createDate", Store.now()));
        return o("data", "领取成功");
    }
}
