/*
 * Pairs a SimpleArticle with a follow flag so one list item carries both; the flag starts false
 * and the article null.
 */
package com.pelredor.android.informationlibrary.entity;

import com.pelredor.adnroid.infomationhttplibrary.model.SimpleArticle;

public class ArticleFollow {

    private SimpleArticle article;

    private boolean isFollow;



    public SimpleArticle getArticle() {
        return article;
    }

    public void setArticle(SimpleArticle article) {
        this.article = article;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }
}
