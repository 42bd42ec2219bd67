// Part of the backend stand-in: accounts, login, SMS codes, user details, passwords, inviters.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Json.o;

public class Accounts {

    private static final String S = "/system/api/";

    public static void routes(Router r) {
        r.post(S + "v1/sms/authCode", Accounts::authCode);
        r.post(S + "v2/login/register", Accounts::register);
        r.post(S + "v2/login/username", Accounts::userNameLogin);
        r.post(S + "v2/login/mobile", Accounts::mobileLogin);
        r.post(S + "v2/login/social", Accounts::socialLogin);
        r.post(S + "v2/login/bind", Accounts::bind);
        r.post(S + "v2/login/logout", q -> {
            q.store.tokens.remove(q.token());
            return "ok";
        });
        r.post(S + "v1/sys/sysUser/changePassword", Accounts::changePassword);
        r.post(S + "v1/userDetails/bindInviter", Accounts::bindInviter);
        r.get(S + "v1/userDetails", q -> q.user().details());
        r.post(S + "v1/userDetails", Accounts::updateDetails);
        r.get(S + "v1/userDetails/inviterList", Accounts::inviterList);
        r.get(S + "v1/userSecret/check", q -> o("msg", String.valueOf(q.user().tradePassword != null)));
        r.post(S + "v1/userSecret/set", Accounts::setTradePassword);
        // the app's UserScoreModel and the shopping library's GetUserScoreModel are both {score}
        r.get(S + "v1/userScore", q -> o("score", q.user().score));
        for (String kind : new String[]{"applyMerchant", "applyWorker", "applyDeliveryman"}) {
            r.get(S + "v1/" + kind + "/details", q -> application(q, kind));
            r.post(S + "v1/" + kind + "/update", q -> apply(q, kind, true));
        }
        r.post(S + "v1/applyMerchant", q -> apply(q, "applyMerchant", false));
        r.post(S + "v1/applyWorker/apply", q -> apply(q, "applyWorker", false));
        r.post(S + "v1/applyDeliveryman", q -> apply(q, "applyDeliveryman", false));
    }

    /**
     * Applications to become a merchant, worker or deliveryman. status: 0 none yet (or a draft),
     * 1 under review, 2 passed, 3 rejected (the reason in auditHistories). The upload screens save
     * each picture ("update") before the form is sent, so an update starts a draft (status 0) when
     * there is none; sending the form puts it under review. Nobody reviews them here, so they stay
     * at 1 once sent; a rejected one can be changed and sent again.
     */
    static final Map<String, String[]> DETAIL_KEYS = new java.util.HashMap<>();

    static {
        DETAIL_KEYS.put("applyMerchant", new String[]{"status", "auditHistories", "name", "address", "latitude", "longitude",
                "province", "provinceCode", "city", "cityCode", "district", "districtCode", "merchantLevel", "realName",
                "businessLicense", "corporateIdentityCard", "corporateIdentityCardReverse", "professionalCertificate",
                "payCredentials", "doorHead", "merchantImage", "repositoryImage", "exhibitionImage"});
        DETAIL_KEYS.put("applyWorker", new String[]{"status", "auditHistories", "name", "address", "latitude", "longitude", "remark", "realName",
                "personalPhoto", "identityCard", "identityCardReverse", "legalIdentityCard", "legalIdentityCardReverse",
                "qualificationCertificate", "businessLicense", "payCredentials"});
        DETAIL_KEYS.put("applyDeliveryman", new String[]{"status", "auditHistories", "name", "carType", "carNumber", "carImages",
                "personalPhoto", "vehicleLicense", "drivingLicense", "drivingLicenseReverse", "insuranceCertificate",
                "roadCertificate", "identityCard", "identityCardReverse", "realName", "carOwnerIdentity",
                "carOwnerIdentityReverse", "payCredentials"});
    }

    static Object application(Req q, String kind) {
        Store.User u = q.user();
        for (Map<String, Object> a : q.store.where("applications", "userId", u.id)) {
            if (kind.equals(a.get("kind"))) {
                return Json.pick(a, DETAIL_KEYS.get(kind));
            }
        }
        return o("status", 0, "auditHistories", new ArrayList<>());
    }

    static Object apply(Req q, String kind, boolean update) {
        Store.User u = q.user();
        Map<String, Object> a = null;
        for (Map<String, Object> x : q.store.where("applications", "userId", u.id)) {
            if (kind.equals(x.get("kind"))) {
                a = x;
            }
        }
        int status = a == null ? 0 : Json.i(a, "status");
        if (status == 1 || status == 2) {
            throw ApiError.bad(status == 1 ? "申请正在审核中" : "申请已通过");
        }
        if (!update && q.p("name") == null && q.p("realName") == null) {
            throw ApiError.bad("请填写名称");
        }
        if (a == null) {
            a = q.store.insert("applications", o("userId", u.id, "kind", kind, "status", 0, "auditHistories", new ArrayList<>()));
        }
        for (Map.Entry<String, Object> en : q.obj().entrySet()) {
            if (en.getValue() != null && !en.getKey().equals("id") && !en.getKey().equals("userId") && !en.getKey().equals("kind")
                    && !en.getKey().equals("status")) {
                a.put(en.getKey(), en.getValue());
            }
        }
        if (!update) {
            a.put("status", 1);
            a.put("auditHistories", new ArrayList<>());
        }
        return o("msg", update ? "修改成功" : "申请成功");
    }

    static Map<String, Object> userModel(Store s, Store.User u) {
        return o("token", s.login(u), "yunxinId", u.id, "name", u.nickname, "avatar", u.avatar);
    }

    static Object authCode(Req q) {
        String mobile = q.need("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw ApiError.bad("手机号格式有误");
        }
        int type = q.i("authCodeType", 1);
        if (type == 5 && q.store.userByMobile(mobile) != null) {
            throw ApiError.bad("该手机号已注册");
        }
        if (type == 3 && q.store.userByMobile(mobile) == null) {
            throw ApiError.bad("该手机号未注册");
        }
        q.store.sendSms(mobile);
        return o("msg", "验证码已发送");
    }

    static Object register(Req q) {
        String mobile = q.need("mobile");
        String password = q.need("password");
        if (q.store.userByMobile(mobile) != null) {
            throw ApiError.bad("该手机号已注册");
        }
        Store.User inviter = null;
        String inviterCode = q.p("inviterCode");
        if (inviterCode != null) {
            inviter = byInvitationCode(q.store, inviterCode);
        }
        q.store.checkSms(mobile, q.p("authCode"));
        Store.User u = q.store.newUser(mobile);
        u.password = password;
        if (inviter != null) {
            bindTo(q.store, u, inviter);
        }
        return o("msg", "注册成功");
    }

    static Object userNameLogin(Req q) {
        String name = q.need("username");
        String password = q.p("password");
        for (Store.User u : q.store.users) {
            if (name.equals(u.username) || name.equals(u.mobile)) {
                if (u.password == null || !u.password.equals(password)) {
                    break;
                }
                return userModel(q.store, u);
            }
        }
        throw ApiError.bad("用户名或密码错误");
    }

    static Object mobileLogin(Req q) {
        String mobile = q.need("mobile");
        q.store.checkSms(mobile, q.p("authCode"));
        Store.User u = q.store.userByMobile(mobile);
        if (u == null) {
            u = q.store.newUser(mobile);
        }
        return userModel(q.store, u);
    }

    /** An openId not bound to any account answers 301: the app then asks for a phone to bind. */
    static Object socialLogin(Req q) {
        String openId = q.need("openId");
        for (Store.User u : q.store.users) {
            if (u.openIds.contains(openId)) {
                return userModel(q.store, u);
            }
        }
        throw new ApiError(301, "账号未绑定手机号");
    }

    static Object bind(Req q) {
        String mobile = q.need("mobile");
        String openId = q.need("openId");
        q.store.checkSms(mobile, q.p("authCode"));
        Store.User u = q.store.userByMobile(mobile);
        if (u == null) {
            u = q.store.newUser(mobile);
            if (q.p("nickname") != null) {
                u.nickname = q.p("nickname");
            }
            if (q.p("avatar") != null) {
                u.avatar = q.p("avatar");
            }
        }
        for (Store.User other : q.store.users) {
            other.openIds.remove(openId);
        }
        u.openIds.add(openId);
        return userModel(q.store, u);
    }

    static Object changePassword(Req q) {
        String mobile = q.need("mobile");
        String password = q.need("password");
        Store.User u = q.store.userByMobile(mobile);
        if (u == null) {
            throw ApiError.bad("该手机号未注册");
        }
        q.store.checkSms(mobile, q.p("authCode"));
        u.password = password;
        return o("msg", "修改成功");
    }

    static Store.User byInvitationCode(Store s, String code) {
        for (Store.User u : s.users) {
            if (code.equalsIgnoreCase(u.invitationCode)) {
                return u;
            }
        }
        throw ApiError.bad("邀请码不存在");
    }

    static void bindTo(Store s, Store.User u, Store.User inviter) {
        u.inviterId = inviter.id;
        int add = Json.i(Json.m(s.settings, "sysCommon"), "inviterAddScore");
        if (add > 0) {
            s.addScore(inviter, add, "邀请好友", "邀请好友 " + u.nickname);
        }
    }

    static Object bindInviter(Req q) {
        Store.User u = q.user();
        if (u.inviterId != null) {
            throw ApiError.bad("已绑定邀请人");
        }
        Store.User inviter = byInvitationCode(q.store, q.need("inviterCode"));
        if (inviter == u) {
            throw ApiError.bad("不能绑定自己的邀请码");
        }
        bindTo(q.store, u, inviter);
        return o("msg", "绑定成功");
    }

    static Object updateDetails(Req q) {
        Store.User u = q.user();
        if (q.p("nickname") != null) {
            u.nickname = q.p("nickname");
        }
        if (q.p("avatar") != null) {
            u.avatar = q.p("avatar");
        }
        return o("msg", "修改成功");
    }

    static Object inviterList(Req q) {
        Store.User u = q.user();
        List<Object> records = new ArrayList<>();
        for (Store.User x : q.store.users) {
            if (u.id.equals(x.inviterId)) {
                records.add(o("nickname", x.nickname, "avatar", x.avatar, "createTime", x.createTime));
            }
        }
        return Json.page(records, q.i("pageNum", 1), q.i("pageSize", 10));
    }

    static Object setTradePassword(Req q) {
        Store.User u = q.user();
        String pw = q.need("newPassword");
        String old = q.p("oldPassword");
        if (old != null && u.tradePassword != null && !old.equals(u.tradePassword)) {
            throw ApiError.bad("原交易密码错误");
        }
        q.store.checkSms(u.mobile, q.p("authCode"));
        u.tradePassword = pw;
        return o("msg", "设置成功");
    }

    /** A wrong or unset transaction password (MD5 hex as the app sends it) is a 400. */
    static void checkTradePassword(Store.User u, String given) {
        if (u.tradePassword == null) {
            throw ApiError.bad("请先设置交易密码");
        }
        if (given == null || !given.equalsIgnoreCase(u.tradePassword)) {
            throw ApiError.bad("交易密码错误");
        }
    }
}
