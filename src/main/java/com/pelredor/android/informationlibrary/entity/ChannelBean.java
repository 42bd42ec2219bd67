package com.pelredor.android.informationlibrary.entity;

import com.pelredor.adnroid.infomationhttplibrary.model.Article;

/**
 * A row of the space's article list: its name, position, whether it may be removed, and the
 * article it holds (null for the trailing "add" row).
 */
public class ChannelBean {

    private String name;
    private int position;
    private boolean isLock;
    private Article article;

    public ChannelBean(String name, int position, boolean isLock) {
        this.name = name;
        this.position = position;
        this.isLock = isLock;
    }

    public boolean isLock() {
        return isLock;
    }

    public Article getArticle() {
        return article;
    }

    public void setArticle(Article article) {
        this.article = article;
    }
}
