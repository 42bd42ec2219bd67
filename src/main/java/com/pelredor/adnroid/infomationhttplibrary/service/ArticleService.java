/*
 * Declares the client calls for tags, topics, follows, fans, likes, comments, goods, articles,
 * click counts and whole-house records. Each method returns void, takes one request object and a
 * callback, and hands its result to that callback. The callback's type argument names the result
 * shape: RootBase or BasePage wrap paged lists, List holds plain lists, Boolean answers yes/no
 * checks, and Map<String, Boolean> holds the batch follow check.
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

import java.util.List;
import java.util.Map;

/**
 * Several request types serve more than one call, so a field added to one of them reaches every
 * call that uses it. TagParams feeds all four tag and topic searches. FollowParams feeds
 * followPage, toFollow and isFollow, and CommonParam feeds searchArticle, linkedGoodsList and
 * shoppingCartList. sendComment and createArticle take the Comment and Article models directly.
 * CreateArticleCallBack is reused for searchWholeHouse and createWholeHouse, typed there with
 * WholeHouseParams. The callback for addArticleDot is typed with its own request class.
 */
public interface ArticleService {
    /**
     * 标签搜索
     *
     * @param callBack
     */
    void searchTagByKeyword(TagParams params, SearchAllTagCallBack<RootBase<ArticleTag>> callBack);

    /**
     * 标签搜索
     *
     * @param callBack
     */
    void searchTagByClassify(TagParams params, ClassifyTagCallBack<List<ArticleTag>> callBack);

    /**
     * 话题搜索
     *
     * @param callBack
     */
    void searchTopicByKeyword(TagParams params, EventListCallBack<RootBase<ArticleEvent>> callBack);

    /**
     * 话题搜索
     *
     * @param callBack
     */
    void searchTopicByTag(TagParams params, EventListCallBack<RootBase<ArticleEvent>> callBack);

    /**
     * 关注列表
     *
     * @param callBack
     */
    void followPage(FollowParams params, FollowListCallBack<RootBase<Follow>> callBack);

    /**
     * 获取粉丝信息
     *
     * @param callBack
     */
    void getFansNum(FansParam params, FansNumCallBack<RootBase<FansNumModel>> callBack);

    /**
     * 获取专题列表
     *
     * @param callBack
     */
    void getEventList(EventParams params, EventListCallBack<RootBase<ArticleEvent>> callBack);

    /**
     * 获取商品列表
     *
     * @param callBack
     */
    void getGoodsList(GoodsParams params, GoodsListCallBack<RootBase<GoodsInfo>> callBack);

    /**
     * 保存浏览记录
     *
     * @param params
     * @param callBack
     */
    void addArticleDot(AddArticleDotParams params, AddArticleDotCallBack<AddArticleDotParams> callBack);

    /**
     * 文章点赞记录
     *
     * @param params
     * @param callBack
     */
    void addGiveLike(AddGiveLikeParam params, AddGiveLikeCallBack<GiveLikeResult> callBack);

    /**
     * 取消点赞
     *
     * @param params
     * @param callBack
     */
    void cancelGiveLike(CancelGiveLikeParam params, CancelGiveLikeCallBack<GiveLikeResult> callBack);

    /**
     * 判断是否点赞
     *
     * @param params
     * @param callBack
     */
    void judgeGiveLike(JudgeGiveLikeParam params, JudgeGiveLikeCallBack<Boolean> callBack);

    /**
     * 添加关注
     *
     * @param params
     * @param callBack
     */
    void toFollow(FollowParams params, ToFollowCallBack<String> callBack);

    /**
     * 判断是否关注
     *
     * @param params
     * @param callBack
     */
    void isFollow(FollowParams params, IsFollowCallBack<Boolean> callBack);

    /**
     * 批量判断是否已关注
     *
     * @param params
     * @param callBack
     */
    void isBatchFollow(BatchFollowParams params, BatchCheckFollowCallBack<Map<String, Boolean>> callBack);

    /**
     * 保存评论
     *
     * @param comment
     * @param callBack
     */
    void sendComment(Comment comment, SaveCommentCallBack<Comment> callBack);

    /**
     * 加载评论
     *
     * @param params
     * @param callBack
     */
    void loadComment(CommentParam params, CommentListCallBack<List<Comment>> callBack);

    /**
     * 分类文章数量
     */
    void getClassfyArticleNum(ClassfyArticleNumParam params, ClassfyArticleNumCallBack<List<ClassfyArticleNumModel>> callBack);

    /**
     * 搜索文章
     *
     * @param params
     * @param callBack
     */
    void searchArticle(CommonParam params, ArticleListCallBack<BasePage<SimpleArticle>> callBack);

    /**
     * 加载文章
     *
     * @param params
     * @param callBack
     */
    void loadArticle(ArticleParams params, ArticleCallBack<Article> callBack);

    /**
     * 获取专题详情
     *
     * @param params
     * @param callBack
     */
    void topicDetail(TopicParams params, TopicCallBack<ArticleEvent> callBack);

    /**
     * 创建文章
     *
     * @param params
     * @param callBack
     */
    void createArticle(Article params, CreateArticleCallBack<Article> callBack);

    /**
     * 专题分类
     *
     * @param params
     * @param callBack
     */
    void loadTopicClassify(TopicClassifyParams params, TopicClassifyCallBack<List<TopicClassify>> callBack);

    /**
     * 举报专题
     *
     * @param params
     * @param callBack
     */
    void reportEventList(ReportEventParams params, EventReportCallBack<ArticleEvent> callBack);

    /**
     * 加载群组标签
     *
     * @param params
     * @param callBack
     */
    void loadGroupTag(GroupTagParams params, GroupTagCallBack<ArticleTag> callBack);

    /**
     * 加载分类列表
     *
     * @param params
     * @param callBack
     */
    void loadListModel(ListModelParams params, ListModelCallBack<String> callBack);

    /**
     * 关联商品
     *
     * @param params
     * @param callBack
     */
    void linkedGoodsList(CommonParam params, LinkedGoodsCallBack<List<RelationGoods>> callBack);

    /**
     * 购物车列表
     *
     * @param params
     * @param callBack
     */
    void shoppingCartList(CommonParam params, ShoppingCartCallBack<List<ShoppingCart>> callBack);

    /**
     * 点击统计
     *
     * @param params
     * @param callBack
     */
    void clickStatistics(ClickStatisticsParam params, ClickStatisticsCallBack<StringModel> callBack);


    /**
     * 查看全屋
     */
    void searchWholeHouse(HouseSearchParams params, CreateArticleCallBack<WholeHouseParams> callBack);

    /**
     * 创建全屋
     *
     * @param params
     * @param callBack
     */
    void createWholeHouse(WholeHouseParams params, CreateArticleCallBack<WholeHouseParams> callBack);

    /**
     * 查看全屋列表
     *
     * @param params
     * @param callBack
     */
    void getWholeHouseList(WholeHouseListParam params, WholeHouseListCallBack<RootBase<WholeHouseListModel>> callBack);
}
