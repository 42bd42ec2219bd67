/*
 * Mutable set of query options for article lists. Callers fill it through setters, and
 * BaseFragment.initArags then copies it field by field into a fragment's argument Bundle. Paging
 * starts at page 1 with a page size of 10, and the int flags default to 0.
 */
package com.pelredor.android.informationlibrary.entity;

import com.pelredor.android.informationlibrary.InfomationUIApp;

public class CommonParams {

    /**
     * appId and appKey both start from InfomationUIApp.APP_ID; BaseFragment.onCreate also falls
     * back to that value when the key it receives is blank.
     */
    private String appId = InfomationUIApp.APP_ID;
    private String appKey =InfomationUIApp.APP_ID;
    /**
     * openPage starts at 0 here while BaseFragment's own field starts at 1; whatever initArags
     * passes replaces the fragment's default.
     */
    private int openPage = 0;
    /**
     * current is the page number and page is the page size; initArags stores them under
     * CURRENT_PAGE and PAGE_SIZE.
     */
    private int current = 1;
    private int page = 10;

    private int selectTypes;
    private String keyword;
    private String userId;
    private String articleTypes;
    private int isRecommend=0;
    private String articleId;

    private Integer topicClassify;//话题分类

    /**
     * These are boxed so they can stay null, but initArags writes a null as 0, so the receiving
     * fragment cannot tell "unset" apart from 0.
     */
    private Integer isTopic;//是否话题
    private Integer topicId;//话题id

    private String tagName;//标签名称

    /**
     * This field and articleString are public and also have accessors, so callers may set them
     * either way.
     */
    public String articleStringParam;//用户传入的文字标签查询

    public String articleString;//系统传入的文字标签查询

    private int isFollowUser=0;

    private String areaCode;

    public int getIsDot() {
        return isDot;
    }

    public void setIsDot(int isDot) {
        this.isDot = isDot;
    }

    /**
     * Declared after its accessors, which Java allows. It starts at 0 and initArags copies it
     * under IS_DOT.
     */
    private int isDot=0;

    private String merchantId;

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

    public Integer getTopicId() {
        return topicId;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getOpenPage() {
        return openPage;
    }

    public void setOpenPage(int openPage) {
        this.openPage = openPage;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getSelectTypes() {
        return selectTypes;
    }

    public void setSelectTypes(int selectTypes) {
        this.selectTypes = selectTypes;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getArticleTypes() {
        return articleTypes;
    }

    public void setArticleTypes(String articleTypes) {
        this.articleTypes = articleTypes;
    }

}
