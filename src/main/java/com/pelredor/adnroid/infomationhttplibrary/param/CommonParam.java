/*
 * Holds one shared set of query values for article lists and searches: app and key ids, topic,
 * article, merchant, area, keyword, user, tag-search strings and several paging, sorting and
 * filter flags. Several fields carry defaults, so a new instance already asks for current 1, size
 * 10, sortParam 1, sortType 2, relation 0 and showImg 0, with the int flags at 0. Fields without
 * an initializer stay null for object types and 0 for int types. Only the three tag-search fields
 * are public; the rest are reached through their accessors.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 公用参数
 */
public class CommonParam {
    private String appId;
    /**
     * Boxed Integer, so an unset topic id is null rather than 0; isTopic and topicClassify below
     * behave the same.
     */
    private Integer topicId;
    private String app_key;
    private String articleId;
    private String merchantId;
    private String areaCode;
    /**
     * The explicit null matches the default a String field would get anyway, so unset article
     * types read as null.
     */
    private String articleTypes = null;
    /**
     * Paging starts at current 1 with size 10; being Integer, a caller can also set these to null.
     */
    private Integer current = 1;
    private Integer relation = 0;
    private Integer size  = 10;
    /**
     * The sort defaults are 1 and 2; change them only through the setters, since nothing here
     * checks the range.
     */
    private Integer sortParam = 1;
    private Integer sortType = 2;

    private String keyword;
    private Integer isTopic;
    private Integer topicClassify;
    private Integer showImg = 0;
    private String userId;
    /**
     * A primitive int, so it cannot be null and defaults to news when never set.
     */
    private int selectTypes = 0;//新闻0  视频1
    private int isRecommend = 0;//推荐

    private int isFollowUser = 0;// 是否查询我关注的用户 默认不查询 1查询 查询我关注的用户的新闻之外 同时查询其他的

    /**
     * The accessors for isDot come before the field they use, which Java allows because a field's
     * position in the class does not limit access from methods.
     */
    public int getIsDot() {
        return isDot;
    }

    public void setIsDot(int isDot) {
        this.isDot = isDot;
    }

    /**
     * No initializer, so isDot reads as 0 until setIsDot is called.
     */
    private int isDot;
    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public int getIsFollowUser() {
        return isFollowUser;
    }

    public void setIsFollowUser(int isFollowUser) {
        this.isFollowUser = isFollowUser;
    }


    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
    /**
     * 标签搜索参数
     */
    public String articleStringParam;
    /**
     * Public like articleStringParam, so callers may set these tag-search values directly or
     * through the setters with the same effect.
     */
    public String articleString;
    public String tagName;

    public String getArticleStringParam() {
        return articleStringParam;
    }

    public void setArticleStringParam(String articleStringParam) {
        this.articleStringParam = articleStringParam;
    }

    public String getArticleString() {
        return articleString;
    }

    public void setArticleString(String articleString) {
        this.articleString = articleString;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    /**
     * Returns the boxed value, which is 0 by default but can be null if a caller passed null to
     * the setter.
     */
    public Integer getShowImg() {
        return showImg;
    }

    public void setShowImg(Integer showImg) {
        this.showImg = showImg;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getApp_key() {
        return app_key;
    }

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public String getArticleTypes() {
        return articleTypes;
    }

    public void setArticleTypes(String articleTypes) {
        this.articleTypes = articleTypes;
    }

    public Integer getCurrent() {
        return current;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public Integer getRelation() {
        return relation;
    }

    public void setRelation(Integer relation) {
        this.relation = relation;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getSortParam() {
        return sortParam;
    }

    public void setSortParam(Integer sortParam) {
        this.sortParam = sortParam;
    }

    public Integer getSortType() {
        return sortType;
    }

    public void setSortType(Integer sortType) {
        this.sortType = sortType;
    }


    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Returns a primitive, so this never yields null, unlike getIsTopic and getTopicClassify.
     */
    public int getSelectTypes() {
        return selectTypes;
    }

    public void setSelectTypes(int selectTypes) {
        this.selectTypes = selectTypes;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getTopicClassify() {
        return topicClassify;
    }

    public void setTopicClassify(Integer topicClassify) {
        this.topicClassify = topicClassify;
    }

    public Integer getIsTopic() {
        return isTopic;
    }

    public void setIsTopic(Integer isTopic) {
        this.isTopic = isTopic;
    }
}
