/*
 * A serializable bean for one space inside a whole house. It stores string ids, a type and an
 * index flag, a lock flag, and the articles placed in that space.
 */
package com.pelredor.adnroid.infomationhttplibrary.param.house;

import com.pelredor.adnroid.infomationhttplibrary.model.Article;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseSpace implements Serializable {
    private String id;
    private String spaceType;
    private String indexFlag;
    private String wholeHouseId;
    /**
     * A primitive boolean, so the flag is false until setLock is called. The getter is named
     * isLock, matching the field.
     */
    private boolean isLock;
    /**
     * Null until it is set. The setter stores the caller's list and the getter returns that same
     * list, so a change made through either reference also changes this object.
     */
    private ArrayList<Article> fwholeHouseArticles;

    public HouseSpace(){}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpaceType() {
        return spaceType;
    }

    public void setSpaceType(String spaceType) {
        this.spaceType = spaceType;
    }

    public String getIndexFlag() {
        return indexFlag;
    }

    public void setIndexFlag(String indexFlag) {
        this.indexFlag = indexFlag;
    }

    public String getWholeHouseId() {
        return wholeHouseId;
    }

    public void setWholeHouseId(String wholeHouseId) {
        this.wholeHouseId = wholeHouseId;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public ArrayList<Article> getFwholeHouseArticles() {
        return fwholeHouseArticles;
    }

    public void setFwholeHouseArticles(ArrayList<Article> fwholeHouseArticles) {
        this.fwholeHouseArticles = fwholeHouseArticles;
    }
}
