// Part of the backend stand-in: articles, topics, tags, comments, likes and whole-house cases.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Json.o;

/**
 * Articles ("articles") come from the catalogue and from the users who publish (addArticleDot);
 * topics ("topics") are the article activities a user can join; "articleClassifies" is the tag
 * tree. Comments and likes are kept per article id (toItemCode).
 */
public class Articles {

    private static final String A = "/article/v1/article/";
    private static final String E = "/article/api/v1/";
    private static final String CM = "/comment/v1/comment/";

    public static void routes(Router r) {
        r.get(A + "model", Articles::search);
        r.get(A + "model/detail", q -> detail(q, q.store.get("articles", q.need("articleId"))));
        r.post(A + "fArticle/addArticleDot", Articles::publish);
        r.post(A + "model/addArticle", Articles::publish);
        r.post(A + "fClassify/clickNumber", q -> {
            Map<String, Object> a = q.store.find("articles", q.p("clickId"));
            if (a != null) {
                a.put("clicks", Json.i(a, "clicks") + 1);
            }
            return o();
        });
        // the classifies topics are grouped by; a tag group such as the hot tags is not one
        r.get(A + "model/classifiesSubset", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : q.store.table("articleClassifies")) {
                if (!Boolean.FALSE.equals(c.get("topicClassify"))) {
                    l.add(o("classifyId", c.get("id"), "classifyName", c.get("name")));
                }
            }
            return l;
        });
        // the tag groups of a classify; an unknown classify has none
        r.get(A + "fArticle/classifyRelationAttribute", q -> {
            Map<String, Object> c = q.store.find("articleClassifies", q.p("classifiesId"));
            return c == null ? o("classifyId", q.p("classifiesId"), "children", new ArrayList<>(), "selectType", false) : tag(c);
        });
        // the list style of each classify asked for, comma-separated in the same order (blank: unknown)
        r.get(A + "model/getModelByClassifyId", q -> {
            List<String> models = new ArrayList<>();
            for (String id : q.p("classifyId", "").split(",")) {
                Map<String, Object> c = q.store.find("articleClassifies", id.trim());
                models.add(c == null || c.get("model") == null ? "" : Json.s(c, "model"));
            }
            return Backend.Raw.text(String.join(",", models));
        });
        r.get(A + "model/getClassifyUnderTags", q -> {
            Map<String, Object> c = q.store.find("articleClassifies", q.p("classifyId"));
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> t : Json.ls(c, "children")) {
                l.add(tag(t));
            }
            return l;
        });
        r.get(A + "model/vagueTags", Articles::searchTags);
        r.get(A + "model/vagueTopic", q -> topics(q, q.p("param")));
        r.get(A + "model/tagsIdForTopic", q -> topics(q, null));
        r.get(A + "model/relationGoods", Articles::linkedGoods);
        r.get(A + "model/classifyNumOfArticle", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : q.store.table("articleClassifies")) {
                l.add(o("articleType", c.get("id"), "count", q.store.where("articles", "classifyId", c.get("id")).size()));
            }
            return l;
        });

        r.get(E + "fArticleActivity", q -> topics(q, null));
        r.get(E + "fArticleActivity/fArticleActivityDetail", q -> topicRow(q.store.get("topics", q.need("activityId"))));
        r.post(E + "fArticleActivityEnlist", Articles::enlist);
        r.get(E + "fWholeHouseArticle/list", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> h : Orders.newestFirst(q.store.table("wholeHouses"))) {
                l.add(Json.pick(h, "id", "title", "subTitle", "coverImage", "senderName", "senderHead"));
            }
            return Json.fullPage(l, q.i("current", 1), q.i("size", 10));
        });
        r.post(E + "fWholeHouseArticle", Articles::createWholeHouse);
        r.get(E + "fWholeHouseArticle", q -> {
            Map<String, Object> h = Json.copy(q.store.get("wholeHouses", q.need("wholeHouseId")));
            h.remove("id");
            h.remove("senderName");
            h.remove("senderHead");
            h.remove("userId");
            return h;
        });

        r.post(CM + "cmComment/addComment", Articles::addComment);
        r.get(CM + "cmComment/load", Articles::comments);
        r.get(CM + "cmGiveLike/judgeGiveLike", q -> like(q) != null);
        r.post(CM + "cmGiveLike/addGiveLikeNew", q -> {
            Store.User u = q.user();
            if (like(q) == null) {
                q.store.insert("likes", o("userId", u.id, "toItemCode", q.need("toItemCode"), "mainTypeCode", q.p("mainTypeCode", "1"),
                        "goodType", q.i("goodType", 1), "createTime", Store.now()));
            }
            return o();
        });
        r.delete(CM + "cmGiveLike/cancelGiveLike", q -> {
            q.user();
            Map<String, Object> l = like(q);
            if (l != null) {
                q.store.table("likes").remove(l);
            }
            return o();
        });
    }

    static Map<String, Object> tag(Map<String, Object> c) {
        List<Object> children = new ArrayList<>();
        for (Map<String, Object> ch : Json.ls(c, "children")) {
            children.add(tag(ch));
        }
        return o("classifyId", c.get("id"), "classifyName", c.get("name"), "children", children, "selectType", false);
    }

    static Object searchTags(Req q) {
        String key = q.p("param");
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> c : q.store.table("articleClassifies")) {
            for (Map<String, Object> t : leaves(c)) {
                if (key == null || Json.s(t, "name").contains(key)) {
                    l.add(tag(t));
                }
            }
        }
        return Json.fullPage(l, q.i("current", 1), q.i("size", 20));
    }

    /** The tags of a classify: its children, or the children of its groups where it has groups. */
    static List<Map<String, Object>> leaves(Map<String, Object> c) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : Json.ls(c, "children")) {
            if (Json.ls(t, "children").isEmpty()) {
                l.add(t);
            } else {
                l.addAll(Json.ls(t, "children"));
            }
        }
        return l;
    }

    /** Whether the article carries every tag the filter names, by id (the category screens) or by name. */
    static boolean hasTags(Store s, Map<String, Object> a, String filter) {
        for (String part : filter.split(",")) {
            String name = part.trim();
            for (Map<String, Object> c : s.table("articleClassifies")) {
                for (Map<String, Object> t : leaves(c)) {
                    if (name.equals(Json.s(t, "id"))) {
                        name = Json.s(t, "name");
                    }
                }
            }
            if (!String.valueOf(a.get("tags")).contains(name)) {
                return false;
            }
        }
        return true;
    }

    static Map<String, Object> topicRow(Map<String, Object> t) {
        List<Object> joined = new ArrayList<>();
        for (Map<String, Object> j : Json.ls(t, "enlists")) {
            joined.add(o("avater", j.get("avater")));
        }
        return o("id", t.get("id"), "articleId", t.get("articleId"), "title", t.get("title"), "subTitle", t.get("subTitle"),
                "introduce", t.get("introduce"), "coverImage", t.get("coverImage"), "articleActivityEnlists", joined);
    }

    static Object topics(Req q, String key) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> t : q.store.table("topics")) {
            if (key == null || Json.s(t, "title").contains(key)) {
                l.add(topicRow(t));
            }
        }
        return Json.fullPage(l, q.i("current", 1), q.i("size", 10));
    }

    static Object enlist(Req q) {
        Store.User u = q.user();
        Map<String, Object> t = q.store.get("topics", q.need("articleActivityId"));
        @SuppressWarnings("unchecked")
        List<Object> enlists = (List<Object>) t.computeIfAbsent("enlists", k -> new ArrayList<>());
        for (Map<String, Object> j : Json.ls(t, "enlists")) {
            if (u.id.equals(Json.s(j, "userId"))) {
                throw ApiError.bad("您已报名");
            }
        }
        enlists.add(o("userId", u.id, "nickName", q.p("nickName", u.nickname), "avater", q.p("avater", u.avatar)));
        return topicRow(t);
    }

    static boolean followed(Store s, Store.User u, Map<String, Object> a) {
        return u != null && Mall.follow(s, u, "1", Json.s(a, "senderId")) != null;
    }

    /** Filters as the library's list sections ask: by sender, classify, topic, keyword, tag, recommendation. */
    static Object search(Req q) {
        Store.User u = q.userOrNull();
        String key = q.p("keyword");
        String sender = q.p("userId");
        String types = q.p("articleTypes");
        String topic = q.p("topicId");
        String tag = q.p("tagName");
        boolean recommend = "1".equals(q.p("isRecommend"));
        boolean followedOnly = "1".equals(q.p("isFollowUser"));
        String exclude = q.p("articleId");
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> a : Orders.newestFirst(q.store.table("articles"))) {
            if (exclude != null && exclude.equals(Json.s(a, "id"))) {
                continue;
            }
            if (key != null && !(Json.s(a, "mainTitle") + a.get("abstracts") + a.get("keyWord")).contains(key)) {
                continue;
            }
            if (sender != null && "2".equals(q.p("selectTypes")) && !sender.equals(Json.s(a, "senderId"))) {
                continue;
            }
            if (types != null && !("," + types + ",").contains("," + Json.s(a, "classifyId") + ",")) {
                continue;
            }
            if (topic != null && !"0".equals(topic) && !String.valueOf(a.get("topicIds")).contains(topic)) {
                continue;
            }
            if (tag != null && !hasTags(q.store, a, tag)) {
                continue;
            }
            if (recommend && !Json.b(a, "isRecommend") || followedOnly && !followed(q.store, u, a)) {
                continue;
            }
            Map<String, Object> c = q.store.find("articleClassifies", a.get("classifyId"));
            List<Object> images = new ArrayList<>();
            for (String img : String.valueOf(a.get("articleImages")).split(",")) {
                if (!img.isEmpty() && !img.equals("null")) {
                    images.add(img);
                }
            }
            rows.add(o("articleId", Json.i(a, "id"), "mainTitle", a.get("mainTitle"), "abstracts", a.get("abstracts"),
                    "keyWord", a.get("keyWord"), "classifyName", c == null ? null : c.get("name"), "coverImage", a.get("coverImage"),
                    "multiGraph", images, "senderId", a.get("senderId"), "senderName", a.get("senderName"),
                    "senderHead", a.get("senderHead"), "relationGoods", a.get("relationGoods"),
                    "allTagInforBeans", a.get("allTagInforBeans"), "scale", 1.0, "isFollow", followed(q.store, u, a),
                    "isHot", Json.b(a, "isHot"), "isTop", Json.i(a, "isTop"), "isRecommend", Json.b(a, "isRecommend")));
        }
        return Json.page(rows, q.i("current", 1), q.i("size", 10));
    }

    static Object detail(Req q, Map<String, Object> a) {
        Store.User u = q.userOrNull();
        List<Object> topics = new ArrayList<>();
        for (Object id : a.get("topicIds") instanceof List ? (List<?>) a.get("topicIds") : new ArrayList<>()) {
            Map<String, Object> t = q.store.find("topics", id);
            if (t != null) {
                topics.add(topicRow(t));
            }
        }
        return o("articleId", Json.i(a, "id"), "mainTitle", a.get("mainTitle"), "senderName", a.get("senderName"),
                "senderHead", a.get("senderHead"), "keyWord", a.get("keyWord"), "abstracts", a.get("abstracts"),
                "coverImage", a.get("coverImage"), "articleImages", a.get("articleImages"), "detail", a.get("detail"),
                "senderId", a.get("senderId"), "tag", a.get("tag"), "cacheKey", a.get("cacheKey"),
                "styleImageUrls", a.get("styleImageUrls") == null ? new ArrayList<>() : a.get("styleImageUrls"),
                "createDate", Json.plain(a.get("createDate")), "recommendation", a.get("recommendation"), "topicValues", topics,
                "classifyId", a.get("classifyId"), "isLock", Json.i(a, "isLock"),
                "models", a.get("models") == null ? Json.list("2-1", "3-3", "1-5") : a.get("models"),
                "appId", a.get("appId"), "articleType", Json.i(a, "articleType"), "goodsInfo", a.get("relationGoods"),
                "relationGoods", a.get("relationGoods"), "allTagInforBeans", a.get("allTagInforBeans"),
                "isFollow", followed(q.store, u, a), "isHot", Json.b(a, "isHot"), "isTop", Json.i(a, "isTop"),
                "isRecommend", Json.b(a, "isRecommend"));
    }

    /**
     * Publishes an article from the library's editor; the goods tagged in its pictures become its
     * related goods. Answers the params with the new articleId filled in.
     */
    @SuppressWarnings("unchecked")
    static Object publish(Req q) {
        Store.User u = q.user();
        Map<String, Object> p = q.obj();
        if (p.get("mainTitle") == null || Json.s(p, "mainTitle").trim().isEmpty()) {
            throw ApiError.bad("请填写标题");
        }
        List<Object> goods = new ArrayList<>();
        List<Object> images = new ArrayList<>();
        StringBuilder tags = new StringBuilder();
        for (Map<String, Object> img : Json.ls(p, "allTagInforBeans")) {
            images.add(img.get("imageview"));
            for (Map<String, Object> t : Json.ls(img, "tagInfoBeans")) {
                tags.append(t.get("name")).append(',');
                if (t.get("commodityId") != null) {
                    goods.add(o("relationId", t.get("commodityId"), "relationName", t.get("commodityName"),
                            "relationImage", t.get("commodityImage"), "goodsPrice", Json.i(t, "commodityPrice")));
                }
            }
        }
        List<Object> topicIds = p.get("topicIds") instanceof List ? (List<Object>) p.get("topicIds") : new ArrayList<>();
        Map<String, Object> topicInfo = Json.m(p, "topicInfo");
        if (topicIds.isEmpty() && topicInfo != null && topicInfo.get("id") != null) {
            topicIds = Json.list(topicInfo.get("id"));
        }
        Map<String, Object> a = q.store.insert("articles", o("mainTitle", p.get("mainTitle"), "abstracts", p.get("abstracts"),
                "detail", p.get("detail"), "coverImage", p.get("coverImage") != null ? p.get("coverImage") : images.isEmpty() ? null : images.get(0),
                "articleImages", String.join(",", strings(images)), "styleImageUrls", p.get("styleImageUrls"),
                "senderId", u.id, "senderName", u.nickname, "senderHead", u.avatar, "keyWord", tags.length() > 0 ? tags.substring(0, tags.indexOf(",")) : null,
                "tags", tags.toString(), "classifyId", p.get("classifyId") != null ? p.get("classifyId") : Json.s(p, "articleType"), "topicIds", topicIds, "relationGoods", goods,
                "allTagInforBeans", p.get("allTagInforBeans"), "articleType", Json.i(p, "articleType"), "appId", p.get("appId"),
                "cacheKey", p.get("cacheKey"), "createDate", System.currentTimeMillis(), "isRecommend", false));
        for (Map<String, Object> img : Json.ls(a, "allTagInforBeans")) {
            img.put("articleId", Json.i(a, "id"));
        }
        return Json.copy(p);
    }

    static List<String> strings(List<Object> l) {
        List<String> r = new ArrayList<>();
        for (Object x : l) {
            if (x != null) {
                r.add(String.valueOf(x));
            }
        }
        return r;
    }

    /** Goods the user can link: those bought before and those linked in the user's articles. */
    static Object linkedGoods(Req q) {
        Store.User u = q.user();
        List<Object> l = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Map<String, Object> so : q.store.where("shopOrders", "userId", u.id)) {
            for (Map<String, Object> c : Json.ls(so, "commodities")) {
                if (Json.i(so, "payStatus") == 1 && !seen.contains(Json.s(c, "commodityId"))) {
                    seen.add(Json.s(c, "commodityId"));
                    l.add(o("relationId", c.get("commodityId"), "relationName", c.get("commodityName"),
                            "relationImage", c.get("commodityCoverImage"), "goodsPrice", Json.i(c, "payAmount")));
                }
            }
        }
        for (Map<String, Object> a : q.store.where("articles", "senderId", u.id)) {
            for (Map<String, Object> g : Json.ls(a, "relationGoods")) {
                if (!seen.contains(Json.s(g, "relationId"))) {
                    seen.add(Json.s(g, "relationId"));
                    l.add(Json.copy(g));
                }
            }
        }
        return l;
    }

    static Object createWholeHouse(Req q) {
        Store.User u = q.user();
        Map<String, Object> p = Json.copy(q.obj());
        if (p.get("title") == null) {
            throw ApiError.bad("请填写标题");
        }
        p.remove("id");
        p.put("userId", u.id);
        p.put("senderName", u.nickname);
        p.put("senderHead", u.avatar);
        Map<String, Object> h = q.store.insert("wholeHouses", p);
        for (Map<String, Object> space : Json.ls(h, "fwholeHouses")) {
            space.put("wholeHouseId", h.get("id"));
        }
        Map<String, Object> answer = Json.copy(h);
        answer.remove("id");
        answer.remove("userId");
        answer.remove("senderName");
        answer.remove("senderHead");
        return answer;
    }

    /** A comment with its number of replies and (withReply) its newest reply as "cmComment". */
    static Map<String, Object> commentRow(Store s, Map<String, Object> c, boolean withReply) {
        Map<String, Object> r = Json.pick(c, "id", "toItemCode", "appCode", "commentContent", "commentSate", "formUserId",
                "fromUserHead", "fromUserName", "mainTypeCode", "replyCommentId", "commentDate");
        int replies = 0;
        Map<String, Object> newest = null;
        for (Map<String, Object> x : s.table("comments")) {
            if (Json.s(c, "id").equals(Json.s(x, "replyCommentId"))) {
                replies++;
                newest = x;
            }
        }
        r.put("commentReplyNum", replies);
        if (withReply && newest != null) {
            r.put("cmComment", commentRow(s, newest, false));
        }
        return r;
    }

    static Object addComment(Req q) {
        Store.User u = q.user();
        String text = q.p("commentContent");
        if (text == null || text.trim().isEmpty()) {
            throw ApiError.bad("请输入评论内容");
        }
        Map<String, Object> c = q.store.insert("comments", o("toItemCode", q.need("toItemCode"), "appCode", q.p("appCode"),
                "commentContent", text, "commentSate", 1, "formUserId", u.id, "fromUserHead", u.avatar,
                "fromUserName", u.nickname, "mainTypeCode", q.p("mainTypeCode", "1"), "replyCommentId", q.p("replyCommentId"),
                "commentDate", String.valueOf(System.currentTimeMillis())));
        return commentRow(q.store, c, true);
    }

    static Object comments(Req q) {
        String item = q.need("toItemCode");
        List<Object> l = new ArrayList<>();
        // the comments on the item; each reply shows under the comment it answers
        for (Map<String, Object> c : Orders.newestFirst(q.store.where("comments", "toItemCode", item))) {
            if (c.get("replyCommentId") == null) {
                l.add(commentRow(q.store, c, true));
            }
        }
        return Json.page(l, q.i("pageNumber", 1), q.i("pageSize", 10)).get("records");
    }

    static Map<String, Object> like(Req q) {
        Store.User u = q.userOrNull();
        String who = u != null ? u.id : q.p("formUserId");
        for (Map<String, Object> l : q.store.where("likes", "toItemCode", q.p("toItemCode"))) {
            if (String.valueOf(who).equals(Json.s(l, "userId"))) {
                return l;
            }
        }
        return null;
    }
}
