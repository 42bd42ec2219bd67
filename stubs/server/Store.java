// Part of the backend stand-in: the in-memory state, filled at start from the catalogue file.
package server;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Records are plain maps kept in named tables ("merchants", "services", "goods", "orders"...).
 * The catalogue file is a JSON object whose array members become tables, whose object members
 * stay as they are (sysCommon, ads by position code), and whose "users" become accounts. The text
 * "{base}" in any of its strings is replaced by the server's base URL.
 */
public class Store {

    public static class User {
        public String id;
        public String username;
        public String password;
        public String mobile;
        public String nickname;
        public String avatar;
        public String invitationCode;
        public String inviterId;
        public String createTime;
        /** MD5 hex as the app sends it, null while not set. */
        public String tradePassword;
        /** Wallet balance and the part of it that can be withdrawn, in fen. */
        public long balance;
        public long canOut;
        public int score;
        public final Set<String> openIds = new LinkedHashSet<>();

        public Map<String, Object> details() {
            return Json.o("id", id, "nickname", nickname, "avatar", avatar, "mobile", mobile,
                    "invitationCode", invitationCode, "inviterId", inviterId, "createTime", createTime);
        }
    }

    public final String baseUrl;
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final List<User> users = new ArrayList<>();
    public final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    public final Map<String, Object> settings = new LinkedHashMap<>();
    public final Map<String, byte[]> objects = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long seq = 1000;

    public Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    @SuppressWarnings("unchecked")
    public void load(String file) {
        String text;
        try {
            text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("backend catalogue not readable: " + Paths.get(file).toAbsolutePath(), e);
        }
        Map<String, Object> cat = (Map<String, Object>) Json.parse(text.replace("{base}", baseUrl));
        for (Map.Entry<String, Object> en : cat.entrySet()) {
            if (en.getKey().equals("users")) {
                for (Map<String, Object> u : Json.ls(cat, "users")) {
                    users.add(userFrom(u));
                }
            } else if (en.getValue() instanceof List) {
                table(en.getKey()).addAll(Json.ls(cat, en.getKey()));
            } else {
                settings.put(en.getKey(), en.getValue());
            }
        }
        for (List<Map<String, Object>> t : tables.values()) {
            for (Map<String, Object> r : t) {
                seq = Math.max(seq, Json.l(r, "id") + 1);
            }
        }
        for (User u : users) {
            try {
                seq = Math.max(seq, Long.parseLong(u.id) + 1);
            } catch (NumberFormatException ignored) {
                // a non-numeric id cannot collide with generated ones
            }
        }
    }

    private User userFrom(Map<String, Object> m) {
        User u = new User();
        u.id = Json.s(m, "id");
        u.username = Json.s(m, "username");
        u.password = Json.s(m, "password");
        u.mobile = Json.s(m, "mobile");
        u.nickname = Json.s(m, "nickname");
        u.avatar = Json.s(m, "avatar");
        u.invitationCode = Json.s(m, "invitationCode");
        u.inviterId = Json.s(m, "inviterId");
        u.createTime = Json.s(m, "createTime");
        if (m.get("tradePassword") != null) {
            u.tradePassword = md5(Json.s(m, "tradePassword"));
        }
        u.balance = Json.l(m, "balance");
        u.canOut = Json.l(m, "canOut");
        u.score = Json.i(m, "score");
        for (Map<String, Object> o : Json.ls(m, "social")) {
            u.openIds.add(Json.s(o, "openId"));
        }
        if (u.createTime == null) {
            u.createTime = now();
        }
        return u;
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The record of a table with this id (ids compare as text), or null. */
    public Map<String, Object> find(String table, Object id) {
        if (id == null) {
            return null;
        }
        String key = id instanceof String ? (String) id : Json.plain(id);
        for (Map<String, Object> r : table(table)) {
            if (key.equals(Json.s(r, "id"))) {
                return r;
            }
        }
        return null;
    }

    /** Like find, but a missing record is a 404. */
    public Map<String, Object> get(String table, Object id) {
        Map<String, Object> r = find(table, id);
        if (r == null) {
            throw ApiError.notFound("没有找到记录 " + table + "/" + id);
        }
        return r;
    }

    /** The records of a table whose field has this value (compared as text). */
    public List<Map<String, Object>> where(String table, String field, Object value) {
        List<Map<String, Object>> r = new ArrayList<>();
        String key = value == null ? null : value instanceof String ? (String) value : Json.plain(value);
        for (Map<String, Object> row : table(table)) {
            if (key != null && key.equals(Json.s(row, field))) {
                r.add(row);
            }
        }
        return r;
    }

    public Map<String, Object> insert(String table, Map<String, Object> record) {
        if (record.get("id") == null) {
            record.put("id", nextId());
        }
        table(table).add(record);
        return record;
    }

    public String nextId() {
        return String.valueOf(++seq);
    }

    public User userById(String id) {
        for (User u : users) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    public User userByMobile(String mobile) {
        for (User u : users) {
            if (mobile != null && mobile.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    public User userByToken(String token) {
        return token == null ? null : userById(tokens.get(token));
    }

    public User newUser(String mobile) {
        User u = new User();
        u.id = nextId();
        u.mobile = mobile;
        u.username = mobile;
        u.nickname = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
        u.avatar = baseUrl + "userside/img/avatar-" + u.id + ".png";
        u.invitationCode = "YQ" + u.id;
        u.createTime = now();
        users.add(u);
        return u;
    }

    public String login(User u) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, u.id);
        return token;
    }

    /** Generates, stores and logs a six-digit code for a number. */
    public String sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        Backend.log("SMS code for " + mobile + ": " + code);
        return code;
    }

    /** Checks (and uses up) the code last sent to a number; a wrong one is a 400. */
    public void checkSms(String mobile, String code) {
        String sent = mobile == null ? null : smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) {
            throw ApiError.bad("验证码错误");
        }
        smsCodes.remove(mobile);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String md5(String s) {
        return md5(s.getBytes(StandardCharsets.UTF_8));
    }

    public static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Adds to a user's score and writes the score log (type 1 in, 2 out). */
    public void addScore(User u, int amount, String type, String text) {
        addScore(u, amount, type, text, null);
    }

    /** scoreType "order" with enlargeField = the shop order id lets the app open that order. */
    public void addScore(User u, int amount, String type, String text, String enlargeField) {
        u.score += amount;
        insert("scoreLog", Json.o("userId", u.id, "type", amount >= 0 ? 1 : 2, "amount", Math.abs(amount),
                "scoreType", type, "enlargeField", enlargeField, "handleText", text, "remark", text,
                "createTime", now()));
    }

    /** Moves money in or out of a wallet and writes the wallet log (type 1 in, 2 out). */
    public void addMoney(User u, long fen, String remark) {
        u.balance += fen;
        insert("walletLog", Json.o("userId", u.id, "type", fen >= 0 ? 1 : 2, "amount", Math.abs(fen),
                "remark", remark, "createTime", now()));
    }
}
