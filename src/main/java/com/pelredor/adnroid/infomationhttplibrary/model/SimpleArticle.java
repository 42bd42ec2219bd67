/*
 * List-item model for an article, extending BaseArticle with its display fields. It holds titles
 * and abstract, keyword, category name, cover and extra images, the sender, linked goods, and the
 * image tags. The tags use AddArticleDotParams' nested bean, so list items and publish requests
 * share one tag type. All fields are null, 0 or false until set.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

import com.pelredor.adnroid.infomationhttplibrary.param.AddArticleDotParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表项
 */
public class SimpleArticle extends BaseArticle {
    /**
     * An int here, while ArticleParams and ArticleEvent hold an article id as a String. Passing it
     * between them needs a conversion each way, and parsing a non-numeric String throws
     * NumberFormatException.
     */
    private int articleId;
    private String mainTitle;
    private String abstracts;
    private String keyWord;
    private String classifyName;
    private String coverImage;
    /**
     * Strings for the extra pictures; null when absent, empty when the list was sent empty.
     */
    private List<String> multiGraph;//多图
    private String senderId;
    private String senderName;
    private String senderHead;
    /**
     * Goods linked to the article, each with a price in hundredths of the currency unit.
     */
    private List<RelationGoods> relationGoods;//关联的商品
    /**
     * Declared as a concrete ArrayList of the same bean type the publish request carries. A tag
     * list can move between the two models without copying into a new type.
     */
    private ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeans;//图片标签
    /**
     * Cover width divided by height, per its comment; a 1080 by 720 cover gives 1.5, so a height
     * works out as width / scale. It stays 0 when unset.
     */
    private float scale;//封面宽高比

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public String getAbstracts() {
        return abstracts;
    }

    public void setAbstracts(String abstracts) {
        this.abstracts = abstracts;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public List<String> getMultiGraph() {
        return multiGraph;
    }

    public void setMultiGraph(List<String> multiGraph) {
        this.multiGraph = multiGraph;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderHead() {
        return senderHead;
    }

    public void setSenderHead(String senderHead) {
        this.senderHead = senderHead;
    }

    public List<RelationGoods> getRelationGoods() {
        return relationGoods;
    }

    public void setRelationGoods(List<RelationGoods> relationGoods) {
        this.relationGoods = relationGoods;
    }

    public ArrayList<AddArticleDotParams.AllTagInforBeansBean> getAllTagInforBeans() {
        return allTagInforBeans;
    }

    public void setAllTagInforBeans(ArrayList<AddArticleDotParams.AllTagInforBeansBean> allTagInforBeans) {
        this.allTagInforBeans = allTagInforBeans;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
