/*
 * A serializable holder for three boxed integer ids: an article id, a house type id and its own
 * id. Each id stays null until its setter is called.
 */
package com.pelredor.adnroid.infomationhttplibrary.param.house;

import java.io.Serializable;

public class HouseArticle implements Serializable {
    private Integer articleId;
    private Integer houseTypeId;
    private Integer id;

    public Integer getArticleId() {
        return articleId;
    }

    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    public Integer getHouseTypeId() {
        return houseTypeId;
    }

    public void setHouseTypeId(Integer houseTypeId) {
        this.houseTypeId = houseTypeId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
