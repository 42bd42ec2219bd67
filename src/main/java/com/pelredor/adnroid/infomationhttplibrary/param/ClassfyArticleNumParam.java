/*
 * Request parameters holding only the app id, for article counts per category.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 分类下的文章数量
 */
public class ClassfyArticleNumParam {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }
}
