/*
 * Serializable holder for an activity or topic. It carries its own id, the id of its article, its
 * texts, a cover image and the list of users who enlisted. AddArticleDotParams keeps one as
 * topicInfo, so this type and its nested type must stay Serializable for that request to
 * serialize.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

import java.io.Serializable;
import java.util.List;

/**
 * 活动/话题
 */
public class ArticleEvent implements Serializable {
    private String id;
    /**
     * Separate from id: this field names the article the activity belongs to, not the activity
     * itself.
     */
    private String articleId;
    private String title;
    private String subTitle;
    private String introduce;
    private String coverImage;
    /**
     * Null until set; the getter hands back the stored list itself.
     */
    private List<JoinUser> articleActivityEnlists;//报名用户

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public List<JoinUser> getArticleActivityEnlists() {
        return articleActivityEnlists;
    }

    public void setArticleActivityEnlists(List<JoinUser> articleActivityEnlists) {
        this.articleActivityEnlists = articleActivityEnlists;
    }

    /**
     * Serializable because it sits in the outer list, which is serialized with the event. Its only
     * field is an avatar string.
     */
    public static class JoinUser implements Serializable {
        private String avater;

        public String getAvater() {
            return avater;
        }

        public void setAvater(String avater) {
            this.avater = avater;
        }
    }
}
