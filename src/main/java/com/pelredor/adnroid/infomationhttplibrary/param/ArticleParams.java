/*
 * Request parameters for an article's details: the app id and the article id, both strings.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 文章详情
 */
public class ArticleParams {
    private String appId;
    /**
     * A String here, while SimpleArticle holds articleId as an int, so the value needs converting
     * from a list item.
     */
    private String articleId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }
}
