/*
 * List-item model for a whole-house post: id, titles, cover and the sender's name and head, all
 * strings. Unlike ArticleEvent and SimpleArticle's tag beans it is not Serializable, so it cannot
 * go into a Serializable extra as it stands.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

/**
 * 整屋帖子列表项
 */
public class WholeHouseListModel {
    /**
     * A String id, while SimpleArticle keeps its article id as an int.
     */
    private String id;
    private String title;
    private String subTitle;
    private String coverImage;
    /**
     * The same senderName and senderHead pair that SimpleArticle uses.
     */
    private String senderName;
    private String senderHead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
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
}
