/*
 * Holds one article record as a mutable bean: each private field has a plain getter and setter
 * that store and return values with no validation, conversion or copying, and the follow, hot, top
 * and recommend flags are inherited from BaseArticle. Article implements Serializable but
 * BaseArticle does not. Java serialization therefore writes only the fields declared here, and on
 * reading, the inherited flags come back as false or 0. Every object field an Article references,
 * such as the topic and goods lists, must itself be serializable when it is non-null.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Article extends BaseArticle implements Serializable {

    /**
     * articleId :
     * mainTitle : 标题主标题
     * senderName : 测试bff
     * senderHead : 发送人头像url
     * senderId : 发送人
     * keyWord : 关键字，请用逗号分隔开
     * abstracts : 摘要
     * coverImage : 封面图片url
     * articleImages : 文章图片url
     * detail : 详情html地址
     * recommendation : 推荐理由
     * tag : 1:图文、2：视频、3：分享
     */

    private int articleId;
    private String mainTitle;
    private String senderName;
    private String senderHead;
    private String keyWord;
    private String abstracts;
    private String coverImage;
    private String articleImages;
    private String detail;
    private String senderId;
    /**
     * The tag holds its codes as text, so checks against them need equals. For example,
     * "1".equals(getTag()) works and also tolerates a null tag, while == compares references and
     * can fail for a string built at run time.
     */
    private String tag;
    private String cacheKey;
    /**
     * styleImageUrls is a list while articleImages is a single String, and no method converts one
     * into the other.
     */
    private ArrayList<String> styleImageUrls;
    private String createDate;     //创建时间
    private String recommendation;   //推荐理由
    private ArrayList<ArticleEvent> topicValues; //话题
    private String classifyId;     //类别id
    /**
     * A new Article starts with isLock 0, which under the 0/1 scheme reads as not locked.
     */
    private int isLock;  //是否锁定：0否；1是
    /**
     * Typed as List, not ArrayList, so setModels accepts any List, including an unmodifiable one;
     * callers cannot assume the result of getModels can be added to.
     */
    private List<String> models;         //标签

    private String appId;
    /**
     * When never set, articleType reads 0, the user type, so an article whose type was never set
     * looks the same as a user article.
     */
    private int articleType;//文章类型:0用户；1运营；2采集；3AI
    private ArrayList<RelationGoods> goodsInfo;
    /**
     * goodsInfo and relationGoods are two independent lists of the same type. Setting one leaves
     * the other untouched, so readers must know which one a given source fills.
     */
    private ArrayList<RelationGoods> relationGoods;//关联的商品

    /**
     * The element type is nested in AddArticleDotParams from the param package, which ties this
     * model to that class.
     */
    private ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeans;


    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this Article. The same holds for every list getter and setter in this class.
     */
    public ArrayList<AddArticleDotParams.AllTagInforBeansBean> getAllTagInforBeans() {
        return allTagInforBeans;
    }

    public void setAllTagInforBeans(ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeans) {
        this.allTagInforBeans = allTagInforBeans;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public ArrayList<RelationGoods> getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(ArrayList<RelationGoods> goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public List<String> getModels() {
        return models;
    }

    public void setModels(List<String> models) {
        this.models = models;
    }

    public ArrayList<RelationGoods> getRelationGoods() {
        return relationGoods;
    }

    public void setRelationGoods(ArrayList<RelationGoods> relationGoods) {
        this.relationGoods = relationGoods;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    /**
     * An id that was never set reads as 0, since the field is a primitive int.
     */
    public int getArticleId() {
        return articleId;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderHead(String senderHead) {
        this.senderHead = senderHead;
    }

    public String getSenderHead() {
        return senderHead;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setArticleImages(String articleImages) {
        this.articleImages = articleImages;
    }

    public String getArticleImages() {
        return articleImages;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public ArrayList<ArticleEvent> getTopicValues() {
        return topicValues;
    }

    public void setTopicValues(ArrayList<ArticleEvent> topicValues) {
        this.topicValues = topicValues;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public ArrayList<String> getStyleImageUrls() {
        return styleImageUrls;
    }

    public void setStyleImageUrls(ArrayList<String> styleImageUrls) {
        this.styleImageUrls = styleImageUrls;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getArticleType() {
        return articleType;
    }

    public void setArticleType(int articleType) {
        this.articleType = articleType;
    }
}
