/*
 * Builds and sends the app's article, comment, follow, activity, goods, cart, like, tag,
 * whole-house and classification requests through the shared OkHttpHelper instance. Most methods
 * flatten their parameter object into a string map with object2Map, then add a fixed path to one
 * of the static URL prefixes. They pass URL, map, callback and the name "Z-APP" paired with the
 * caller's app value to get, postBody or deleteUrl. A few post the parameter object itself instead
 * of a map, and two send no map at all. No instance state is kept: every prefix is built once from
 * DOMAIN when the class is initialised, and the methods return nothing, handing their callback
 * straight on.
 */
package com.pelredor.adnroid.infomationhttplibrary.service;

import com.pelredor.adnroid.infomationhttplibrary.callback.AddArticleDotCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.AddGiveLikeCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ArticleListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.BatchCheckFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.CancelGiveLikeCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ClassfyArticleNumCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ClassifyTagCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ClickStatisticsCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.CommentListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.CreateArticleCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.EventListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.EventReportCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.FansNumCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.FollowListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.GoodsListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.GroupTagCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.IsFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.JudgeGiveLikeCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.LinkedGoodsCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ListModelCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.SaveCommentCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.SearchAllTagCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ShoppingCartCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.ToFollowCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.TopicCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.TopicClassifyCallBack;
import com.pelredor.adnroid.infomationhttplibrary.callback.WholeHouseListCallBack;
import com.pelredor.adnroid.infomationhttplibrary.model.Article;
import com.pelredor.adnroid.infomationhttplibrary.model.ArticleEvent;
import com.pelredor.adnroid.infomationhttplibrary.model.BasePage;
import com.pelredor.adnroid.infomationhttplibrary.model.ClassfyArticleNumModel;
import com.pelredor.adnroid.infomationhttplibrary.model.Comment;
import com.pelredor.adnroid.infomationhttplibrary.model.FansNumModel;
import com.pelredor.adnroid.infomationhttplibrary.model.Follow;
import com.pelredor.adnroid.infomationhttplibrary.model.GiveLikeResult;
import com.pelredor.adnroid.infomationhttplibrary.model.GoodsInfo;
import com.pelredor.adnroid.infomationhttplibrary.model.RelationGoods;
import com.pelredor.adnroid.infomationhttplibrary.model.RootBase;
import com.pelredor.adnroid.infomationhttplibrary.model.ShoppingCart;
import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;
import com.pelredor.adnroid.infomationhttplibrary.model.StringModel;
import com.pelredor.adnroid.infomationhttplibrary.model.TopicClassify;
import com.pelredor.adnroid.infomationhttplibrary.model.WholeHouseListModel;
import com.pelredor.adnroid.infomationhttplibrary.model.tag.ArticleTag;
import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;
import com.pelredor.adnroid.infomationhttplibrary.param.AddGiveLikeParam;
import com.pelredor.adnroid.infomationhttplibrary.param.ArticleParams;
import com.pelredor.adnroid.infomationhttplibrary.param.BatchFollowParams;
import com.pelredor.adnroid.infomationhttplibrary.param.CancelGiveLikeParam;
import com.pelredor.adnroid.infomationhttplibrary.param.ClassfyArticleNumParam;
import com.pelredor.adnroid.infomationhttplibrary.param.ClickStatisticsParam;
import com.pelredor.adnroid.infomationhttplibrary.param.CommentParam;
import com.pelredor.adnroid.infomationhttplibrary.param.CommonParam;
import com.pelredor.adnroid.infomationhttplibrary.param.EventParams;
import com.pelredor.adnroid.infomationhttplibrary.param.FansParam;
import com.pelredor.adnroid.infomationhttplibrary.param.FollowParams;
import com.pelredor.adnroid.infomationhttplibrary.param.GoodsParams;
import com.pelredor.adnroid.infomationhttplibrary.param.GroupTagParams;
import com.pelredor.adnroid.infomationhttplibrary.param.JudgeGiveLikeParam;
import com.pelredor.adnroid.infomationhttplibrary.param.ListModelParams;
import com.pelredor.adnroid.infomationhttplibrary.param.ReportEventParams;
import com.pelredor.adnroid.infomationhttplibrary.param.TagParams;
import com.pelredor.adnroid.infomationhttplibrary.param.TopicClassifyParams;
import com.pelredor.adnroid.infomationhttplibrary.param.TopicParams;
import com.pelredor.adnroid.infomationhttplibrary.param.WholeHouseListParam;
import com.pelredor.adnroid.infomationhttplibrary.param.house.HouseSearchParams;
import com.pelredor.adnroid.infomationhttplibrary.param.house.WholeHouseParams;
import com.pelredor.android.okhttplibrary.network.OkHttpHelper;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each method makes a single request call, so calls may come in any order and instances are
 * interchangeable; this class never reads a response itself.
 */
public class ArticleServiceImpl implements ArticleService {

    /**
     * The base comes from the system property app.base.url, with the built-in default as fallback.
     * It and the prefixes are static initialisers, so the property must be set before this class
     * is first loaded; changing it later does not rebuild the prefixes. It must end with a slash,
     * because each prefix is appended directly: base plus "follow/v1/" gives the follow prefix.
     */
    private static String DOMAIN=System.getProperty("app.base.url", "https://api.service.example/");
    /**
     * 文章->模型
     */
    private static String HTTP_URL = DOMAIN+"article/v1/article/";
    /**
     * Each prefix ends in a slash, so method paths such as "fArticleActivity" are appended without
     * a separator; all are fixed once, at class initialisation, from DOMAIN.
     */
    private static String HTTP_URL_EVENT = DOMAIN+"article/api/v1/";
    private static String HTTP_URL_COMMENT = DOMAIN+"comment/v1/comment/";
    private static String HTTP_URL_FOLLOW = DOMAIN+"follow/v1/";
    private static String HTTP_URL_GOODS = DOMAIN+"commodity/v1/";
    private static String HTTP_URL_ORDER = DOMAIN+"order/v1/";
    /**
     * This resolves to the same string as HTTP_URL_COMMENT, so like requests and comment requests
     * share one path root.
     */
    private static String HTTP_URL_LIKE = DOMAIN+"comment/v1/comment/";


    /**
     * 把类转化成key，value的形式
     *
     * @param obj
     * @return
     */
    public static Map<String, String> object2Map(Object obj) {
        // A fresh map is made per call. Values are String.valueOf of each field, so numbers and
        // booleans become their decimal or true/false text and other objects their toString
        // result.
        Map<String, String> map = new HashMap<>();

        // A null parameter object yields an empty map rather than an exception.
        if (null == obj) {
            return map;
        }
        Class clazz = obj.getClass();
        // getDeclaredFields returns only fields declared by the runtime class itself, private and
        // static ones included. No inherited fields are returned, so a parameter type that extends
        // another contributes only its own fields.
        Field[] fields = clazz.getDeclaredFields();//获得属性
        try {
            for (Field field : fields) {
                // This is needed to read private fields; without it field.get throws
                // IllegalAccessException, and the catch below would end the loop early.
                field.setAccessible(true);
                String fieldName = field.getName();
                Object value = field.get(obj);
                // Fields holding null are left out, so the text "null" is never sent. Primitive
                // fields can't be null and are always present: an int left at 0 is sent as "0".
                if (null == value)
                    continue;
                // Example: fields page=2, keyword=null, appId="a1" give the map {page="2",
                // appId="a1"}; HashMap keeps no declaration order.
                String stringValue = String.valueOf(value);
                map.put(fieldName, stringValue);
            }
        } catch (Exception e) {
            // A reflection failure is only printed. The map is returned holding the fields read
            // before the failure, so the request may go out with parameters missing.
            e.printStackTrace();
        }
        return map;
    }

    /**
     * 根据关键字搜索文章
     *
     * @param param
     */
    @Override
    public void searchArticle(CommonParam param, ArticleListCallBack<BasePage<SimpleArticle>> articleListCallBack) {
        // The param must not be null: object2Map would tolerate it, but getAppId below would throw
        // NullPointerException before any request. The same holds for every method here that reads
        // a getter from its parameter.
        Map<String, String> map = object2Map(param);
        // The last two arguments pair the literal "Z-APP" with the caller's app value. Every
        // method in this class uses that same name; only the getter supplying the value differs by
        // parameter type.
        OkHttpHelper.getinstance().get(HTTP_URL + "model", map, articleListCallBack,"Z-APP",param.getAppId());
    }

    /**
     * 加载文章
     *
     * @param articleParams
     * @param articleCallBack
     */
    @Override
    public void loadArticle(ArticleParams articleParams, ArticleCallBack<Article> articleCallBack) {
        // This is the same flatten-then-get pattern as searchArticle, on model/detail, and the
        // callback is typed to a single Article rather than a page.
        Map<String, String> map = object2Map(articleParams);
        OkHttpHelper.getinstance().get(HTTP_URL + "model/detail", map, articleCallBack,"Z-APP",articleParams.getAppId());
    }

    /**
     * 评论
     *
     * @param comment
     * @param saveCommentCallBack
     */
    @Override
    public void sendComment(Comment comment, SaveCommentCallBack<Comment> saveCommentCallBack) {
        // Unlike the reads, this uses postBody, and the value comes from getAppCode rather than
        // getAppId. The whole Comment is flattened, so every non-null field it declares is sent.
        Map<String, String> map = object2Map(comment);
        OkHttpHelper.getinstance().postBody(HTTP_URL_COMMENT + "cmComment/addComment", map, saveCommentCallBack,"Z-APP",comment.getAppCode());
    }

    /**
     * 加载评论
     *
     * @param commentParam
     * @param commentListCallBack
     */
    @Override
    public void loadComment(CommentParam commentParam, CommentListCallBack<List<Comment>> commentListCallBack) {
        // This is the read counterpart of sendComment: a get under the same comment prefix, also
        // keyed by getAppCode.
        Map<String, String> map = object2Map(commentParam);
        OkHttpHelper.getinstance().get(HTTP_URL_COMMENT + "cmComment/load", map, commentListCallBack,"Z-APP",commentParam.getAppCode());
    }

    /**
     * 关注
     *
     * @param followParams
     */
    @Override
    public void toFollow(FollowParams followParams, ToFollowCallBack<String> toFollowCallBack) {
        // This posts to doFollow on the follow prefix, with the callback typed to a String result.
        Map<String, String> map = object2Map(followParams);
        OkHttpHelper.getinstance().postBody(HTTP_URL_FOLLOW + "doFollow", map, toFollowCallBack,"Z-APP",followParams.getAppId());
    }

    /**
     * 是否关注
     *
     * @param followParams
     */
    @Override
    public void isFollow(FollowParams followParams, IsFollowCallBack<Boolean> loadFollowCallBack) {
        // Although it only asks for a state, this uses postBody like the other follow endpoints,
        // not get.
        Map<String, String> map = object2Map(followParams);
        OkHttpHelper.getinstance().postBody(HTTP_URL_FOLLOW + "isFollow", map, loadFollowCallBack,"Z-APP",followParams.getAppId());
    }

    /**
     * 分页查询关注列表
     *
     * @param followParams
     * @param followListCallBack
     */
    @Override
    public void followPage(FollowParams followParams, FollowListCallBack<RootBase<Follow>> followListCallBack) {
        // One FollowParams type serves toFollow, isFollow and this page query. object2Map sends
        // whichever of its fields are non-null, so a reused instance must have fields meant for
        // another endpoint cleared.
        Map<String, String> map = object2Map(followParams);
        OkHttpHelper.getinstance().postBody(HTTP_URL_FOLLOW + "followPage", map, followListCallBack,"Z-APP",followParams.getAppId());
    }

    /**
     * 查询活动列表
     *
     * @param eventParams
     * @param eventListCallBack
     */
    @Override
    public void getEventList(EventParams eventParams, EventListCallBack<RootBase<ArticleEvent>> eventListCallBack) {
        // Activities live under the event prefix rather than HTTP_URL, and the callback is typed
        // to a RootBase of ArticleEvent.
        Map<String, String> map = object2Map(eventParams);
        OkHttpHelper.getinstance().get(HTTP_URL_EVENT+"fArticleActivity", map, eventListCallBack,"Z-APP",eventParams.getAppId());
    }

    /**
     * 活动报名
     *
     * @param reportEventParams
     * @param eventReportCallBack
     */
    @Override
    public void reportEventList(ReportEventParams reportEventParams, EventReportCallBack<ArticleEvent> eventReportCallBack) {
        // Enlisting posts to the sibling path fArticleActivityEnlist, and its callback is typed to
        // a single ArticleEvent.
        Map<String, String> map = object2Map(reportEventParams);
        OkHttpHelper.getinstance().postBody(HTTP_URL_EVENT+"fArticleActivityEnlist", map, eventReportCallBack,"Z-APP",reportEventParams.getAppId());
    }

    /**
     * 加载分类子集
     *
     * @param topicClassifyParams
     * @param topicClassifyCallBack
     */
    @Override
    public void loadTopicClassify(TopicClassifyParams topicClassifyParams, TopicClassifyCallBack<List<TopicClassify>> topicClassifyCallBack) {
        // This parameter type supplies its app value through getApp_key, unlike the getAppId or
        // getAppCode used elsewhere.
        Map<String, String> map = object2Map(topicClassifyParams);
        OkHttpHelper.getinstance().get(HTTP_URL + "model/classifiesSubset", map, topicClassifyCallBack, "Z-APP", topicClassifyParams.getApp_key());
    }

    /**
     * 活动详情
     *
     * @param topicParams
     * @param topicCallBack
     */
    @Override
    public void topicDetail(TopicParams topicParams, TopicCallBack<ArticleEvent> topicCallBack) {
        // The detail lookup is a get on a subpath of the activity endpoint used by getEventList.
        Map<String, String> map = object2Map(topicParams);
        OkHttpHelper.getinstance().get(HTTP_URL_EVENT+"fArticleActivity/fArticleActivityDetail", map, topicCallBack,"Z-APP",topicParams.getAppId());

    }

    /**
     * 获取分类的属性关系
     *
     * @param groupTagParams
     * @param groupTagCallBack
     */
    @Override
    public void loadGroupTag(GroupTagParams groupTagParams, GroupTagCallBack<ArticleTag> groupTagCallBack) {
        // This is a get under fArticle/ inside the article prefix, with the callback typed to
        // ArticleTag.
        Map<String, String> map = object2Map(groupTagParams);
        OkHttpHelper.getinstance().get(HTTP_URL + "fArticle/classifyRelationAttribute", map, groupTagCallBack, "Z-APP", groupTagParams.getAppId());
    }

    /**
     * 根据分类加载模型
     *
     * @param listModelParams
     * @param listModelCallBack
     */
    @Override
    public void loadListModel(ListModelParams listModelParams, ListModelCallBack<String> listModelCallBack) {
        // The callback is typed to a String result rather than a model class, so the caller
        // interprets the content.
        Map<String, String> map = object2Map(listModelParams);
        OkHttpHelper.getinstance().get(HTTP_URL + "model/getModelByClassifyId", map, listModelCallBack, "Z-APP", listModelParams.getAppId());
    }

    /**
     * 批量获取关注信息
     *
     * @param batchFollowParams
     * @param batchCheckFollowCallBack
     */
    @Override
    public void isBatchFollow(BatchFollowParams batchFollowParams, BatchCheckFollowCallBack<Map<String, Boolean>> batchCheckFollowCallBack) {
        // The batch check goes through postBody, and its callback is typed to a map from String
        // keys to Boolean.
        Map<String, String> map = object2Map(batchFollowParams);
        OkHttpHelper.getinstance().postBody(HTTP_URL_FOLLOW + "batchFollow", map, batchCheckFollowCallBack, "Z-APP", batchFollowParams.getAppId());

    }

    /**
     * 发布文章
     *
     * @param article
     * @param createArticleCallBack
     */
    @Override
    public void createArticle(Article article, CreateArticleCallBack<Article> createArticleCallBack) {
        // The Article is passed as is instead of going through object2Map, so nested values are
        // not turned into toString text here; its encoding is left to the postBody overload that
        // takes an object.
        OkHttpHelper.getinstance().postBody(HTTP_URL + "model/addArticle", article, createArticleCallBack, "Z-APP", article.getAppId());
    }

    /**
     * 查询商品SKU列表
     *
     * @param goodsParams
     * @param goodsListCallBack
     */
    @Override
    public void getGoodsList(GoodsParams goodsParams, GoodsListCallBack<RootBase<GoodsInfo>> goodsListCallBack) {
        // This is a get on the SKU search path of the commodity prefix.
        Map<String, String> map = object2Map(goodsParams);
        OkHttpHelper.getinstance().get(HTTP_URL_GOODS+"search/skuCommodity", map, goodsListCallBack, "Z-APP", goodsParams.getAppId());
    }

    /**
     * 获取购物车列表
     *
     * @param commonParam
     * @param shoppingCartCallBack
     */
    @Override
    public void shoppingCartList(CommonParam commonParam, ShoppingCartCallBack<List<ShoppingCart>> shoppingCartCallBack) {
        // No query map is sent: commonParam contributes only its app id, and any other fields it
        // carries are ignored.
        OkHttpHelper.getinstance().get(HTTP_URL_ORDER+"shoppingCarts", null, shoppingCartCallBack, "Z-APP", commonParam.getAppId());
    }

    /**
     * 获取关联商品
     *
     * @param commonParam
     * @param linkedGoodsCallBack
     */
    @Override
    public void linkedGoodsList(CommonParam commonParam, LinkedGoodsCallBack<List<RelationGoods>> linkedGoodsCallBack) {
        // As in shoppingCartList, the map is null, but this path sits under the article prefix,
        // not the commodity prefix.
        OkHttpHelper.getinstance().get(HTTP_URL+"model/relationGoods", null, linkedGoodsCallBack, "Z-APP", commonParam.getAppId());
    }

    /**
     * 获取点赞判断
     *
     * @param commentParam
     * @param judgeGiveLikeCallBack
     */
    @Override
    public void judgeGiveLike(JudgeGiveLikeParam commentParam, JudgeGiveLikeCallBack<Boolean> judgeGiveLikeCallBack) {
        // The like check is a get under the like prefix, keyed by getAppCode like the comment
        // endpoints that share that prefix.
        Map<String, String> map = object2Map(commentParam);
        OkHttpHelper.getinstance().get(HTTP_URL_LIKE + "cmGiveLike/judgeGiveLike", map, judgeGiveLikeCallBack, "Z-APP", commentParam.getAppCode());
    }

    /**
     * 点赞
     *
     * @param addGiveLikeParam
     * @param addGiveLikeCallBack
     */
    @Override
    public void addGiveLike(AddGiveLikeParam addGiveLikeParam, AddGiveLikeCallBack<GiveLikeResult> addGiveLikeCallBack) {
        // The like is posted to addGiveLikeNew, with the same GiveLikeResult callback type that
        // cancelGiveLike uses.
        Map<String, String> map = object2Map(addGiveLikeParam);
        OkHttpHelper.getinstance().postBody(HTTP_URL_LIKE + "cmGiveLike/addGiveLikeNew", map, addGiveLikeCallBack, "Z-APP", addGiveLikeParam.getAppCode());
    }

    /**
     * 取消点赞
     *
     * @param cancelGiveLikeParam
     */
    @Override
    public void cancelGiveLike(CancelGiveLikeParam cancelGiveLikeParam, CancelGiveLikeCallBack<GiveLikeResult> cancelGiveLikeCallBack) {
        Map<String, String> map = object2Map(cancelGiveLikeParam);
        // This is the only deleteUrl call in this class; the flattened map is passed in the same
        // position as for get and postBody.
        OkHttpHelper.getinstance().deleteUrl(HTTP_URL_LIKE + "cmGiveLike/cancelGiveLike", map, cancelGiveLikeCallBack, "Z-APP", cancelGiveLikeParam.getAppCode());
    }

    /**
     * 加载分类下的标签
     *
     * @param tagParams
     * @param classifyTagCallBack
     */
    @Override
    public void searchTagByClassify(TagParams tagParams, ClassifyTagCallBack<List<ArticleTag>> classifyTagCallBack) {
        // The callback is typed to a plain List of ArticleTag rather than a RootBase page.
        Map<String, String> map = object2Map(tagParams);
        OkHttpHelper.getinstance().get(HTTP_URL + "model/getClassifyUnderTags", map, classifyTagCallBack, "Z-APP", tagParams.getAppId());
    }

    /**
     * 根据关键字搜索标签
     *
     * @param searchTagParam
     * @param searchAllTagCallBack
     */
    @Override
    public void searchTagByKeyword(TagParams searchTagParam, SearchAllTagCallBack<RootBase<ArticleTag>> searchAllTagCallBack) {
        // TagParams is shared with searchTagByClassify and both topic searches, and only the path
        // differs, so the same set fields are sent to each.
        Map<String, String> map = object2Map(searchTagParam);
        OkHttpHelper.getinstance().get(HTTP_URL + "model/vagueTags", map, searchAllTagCallBack, "Z-APP", searchTagParam.getAppId());
    }

    /**
     * 根据关键字搜索话题
     *
     * @param searchTopicParam
     * @param eventListCallBack
     */
    @Override
    public void searchTopicByKeyword(TagParams searchTopicParam, EventListCallBack<RootBase<ArticleEvent>> eventListCallBack) {
        // Topics come back typed as RootBase of ArticleEvent, the same callback type as
        // getEventList, though this path is under the article prefix.
        Map<String, String> map = object2Map(searchTopicParam);
        OkHttpHelper.getinstance().get(HTTP_URL + "model/vagueTopic", map, eventListCallBack, "Z-APP", searchTopicParam.getAppId());
    }

    /**
     * 根据标签搜索话题
     *
     * @param searchTopicParam
     * @param eventListCallBack
     */
    @Override
    public void searchTopicByTag(TagParams searchTopicParam, EventListCallBack<RootBase<ArticleEvent>> eventListCallBack) {
        // This differs from searchTopicByKeyword only in its path, tagsIdForTopic.
        Map<String, String> map = object2Map(searchTopicParam);
        OkHttpHelper.getinstance().get(HTTP_URL + "model/tagsIdForTopic", map, eventListCallBack, "Z-APP", searchTopicParam.getAppId());
    }

    /**
     * 添加热度
     *
     * @param addArticleDotParams
     */
    @Override
    public void addArticleDot(AddArticleDotParams addArticleDotParams, AddArticleDotCallBack<AddArticleDotParams> addArticleDotCallBack) {
        // The parameter object itself is posted, not a map, and the callback is typed to that same
        // AddArticleDotParams type.
        OkHttpHelper.getinstance().postBody(HTTP_URL + "fArticle/addArticleDot", addArticleDotParams, addArticleDotCallBack, "Z-APP", addArticleDotParams.getAppId());
    }

    /**
     * 查询整屋帖子列表
     *
     * @param wholeHouseListParam
     * @param wholeHouseListCallBack
     */
    @Override
    public void getWholeHouseList(WholeHouseListParam wholeHouseListParam, WholeHouseListCallBack<RootBase<WholeHouseListModel>> wholeHouseListCallBack) {
        // Whole-house posts use the event prefix rather than the article prefix, and the list
        // comes back typed as a RootBase.
        Map<String, String> map = object2Map(wholeHouseListParam);
        OkHttpHelper.getinstance().get(HTTP_URL_EVENT+"fWholeHouseArticle/list", map, wholeHouseListCallBack,"Z-APP",wholeHouseListParam.getAppId());
    }

    /**
     * 创建整屋帖子
     *
     * @param wholeHouseParams
     * @param createWholeHouseCallBack
     */
    @Override
    public void createWholeHouse(WholeHouseParams wholeHouseParams, CreateArticleCallBack<WholeHouseParams> createWholeHouseCallBack) {
        // This call and searchWholeHouse hit the same fWholeHouseArticle path, told apart only by
        // postBody versus get; here the object is posted without flattening.
        OkHttpHelper.getinstance().postBody(HTTP_URL_EVENT+"fWholeHouseArticle", wholeHouseParams, createWholeHouseCallBack,"Z-APP",wholeHouseParams.getAppId());
    }

    /**
     * 搜索整屋帖子详情
     *
     * @param houseSearchParams
     * @param createWholeHouseCallBack
     */
    @Override
    public void searchWholeHouse(HouseSearchParams houseSearchParams, CreateArticleCallBack<WholeHouseParams> createWholeHouseCallBack) {
        Map<String, String> map = object2Map(houseSearchParams);
        // This is the get on the same path as createWholeHouse, and its result is typed as
        // WholeHouseParams through a CreateArticleCallBack, the callback type createWholeHouse
        // also uses.
        OkHttpHelper.getinstance().get(HTTP_URL_EVENT+"fWholeHouseArticle", map, createWholeHouseCallBack,"Z-APP",houseSearchParams.getAppId());
    }

    /**
     * 粉丝列表
     *
     * @param fansParam
     * @param fansNumCallBack
     */
    @Override
    public void getFansNum(FansParam fansParam, FansNumCallBack<RootBase<FansNumModel>> fansNumCallBack) {
        Map<String, String> map = object2Map(fansParam);
        // The fan list is posted to the follow prefix like the other follow endpoints, with the
        // callback typed to a RootBase of FansNumModel.
        OkHttpHelper.getinstance().postBody(HTTP_URL_FOLLOW+"fansList", map, fansNumCallBack,"Z-APP",fansParam.getAppId());
    }

    /**
     * 分类点击数统计
     *
     * @param clickStatisticsParam
     * @param clickStatisticsCallBack
     */
    @Override
    public void clickStatistics(ClickStatisticsParam clickStatisticsParam,
                                ClickStatisticsCallBack<StringModel> clickStatisticsCallBack) {
        // The object itself is posted under fClassify/ in the article prefix, with a StringModel
        // result type.
        OkHttpHelper.getinstance().postBody(HTTP_URL+"fClassify/clickNumber", clickStatisticsParam, clickStatisticsCallBack,"Z-APP",clickStatisticsParam.getAppId());
    }

    /**
     * 查询分类下的文章数量
     *
     * @param classfyArticleNumParam
     * @param classfyArticleNumCallBack
     */
    @Override
    public void getClassfyArticleNum(ClassfyArticleNumParam classfyArticleNumParam,
                                     ClassfyArticleNumCallBack<List<ClassfyArticleNumModel>> classfyArticleNumCallBack) {
        Map<String, String> map = object2Map(classfyArticleNumParam);
        // This is a get under model/ in the article prefix, with the callback typed to a plain
        // List rather than a RootBase page.
        OkHttpHelper.getinstance().get(HTTP_URL+"model/classifyNumOfArticle", map, classfyArticleNumCallBack,"Z-APP",classfyArticleNumParam.getAppId());
    }

}
