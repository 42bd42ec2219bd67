/*
 * Plain data holder for one article: an int id plus eight text fields (title, sender name and
 * head, keyword, abstract, cover image, detail and images). Each field has a getter and setter
 * with no validation, so every text field reads null until it is set.
 */
package com.pelredor.android.informationlibrary.entity;

public class Article {

    /**
     * Primitive int, so an id that was never set reads as 0 rather than null.
     */
    private int articleId;

    private String mainTitle;

    private String senderName;

    private  String senderHead;

    private  String keyWord;

    private  String abstracts;

    private String coverImage;

    private String detail;

    /**
     * Held as one String rather than a list; nothing in this class decides how several images are
     * packed into it.
     */
    private String articleImages;


    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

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
}
