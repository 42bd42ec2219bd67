/*
 * Request parameters for enlisting in an activity: the app id, the activity's id, and the user's
 * id, nickname and avater.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 活动报名
 */
public class ReportEventParams {
    private String appId;
    /**
     * A boxed Integer, so unlike an int it stays null until set. ArticleEvent's id is a String, so
     * it must be parsed, and a non-numeric id throws NumberFormatException.
     */
    private Integer articleActivityId;
    private String userId;
    private String nickName;
    /**
     * Spelled as in ArticleEvent.JoinUser, the entry type of the enlisted users.
     */
    private String avater;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Integer getArticleActivityId() {
        return articleActivityId;
    }

    public void setArticleActivityId(Integer articleActivityId) {
        this.articleActivityId = articleActivityId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvater() {
        return avater;
    }

    public void setAvater(String avater) {
        this.avater = avater;
    }
}
