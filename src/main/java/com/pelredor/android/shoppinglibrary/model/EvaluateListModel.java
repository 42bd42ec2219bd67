/*
 * Row item for a BaseQuickAdapter multi-type list. getItemType returns the type field, so the
 * value passed to setType picks the layout the adapter inflates. Each row also carries its
 * EvaluateModel, the shop and courier flags, and its list of image paths.
 */
package com.pelredor.android.shoppinglibrary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One row of the evaluation form. type picks the row layout (0 courier, 1 shop or commodity);
 * possion ties rows that belong to the same entry.
 */
public class EvaluateListModel implements MultiItemEntity {
    /**
     * Defaults to 0, so a row whose type is never set gets the type-0 layout.
     */
    private int type;
    private int possion;
    private boolean isShop;
    private boolean isKs;
    private EvaluateModel evaluateModel;
    /**
     * Null until setImgs is called. The getter hands out the stored list, not a copy.
     */
    private List<String> imgs;

    @Override
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPossion() {
        return possion;
    }

    public void setPossion(int possion) {
        this.possion = possion;
    }

    public boolean isShop() {
        return isShop;
    }

    public void setShop(boolean shop) {
        isShop = shop;
    }

    public boolean isKs() {
        return isKs;
    }

    public void setKs(boolean ks) {
        isKs = ks;
    }

    public EvaluateModel getEvaluateModel() {
        return evaluateModel;
    }

    public void setEvaluateModel(EvaluateModel evaluateModel) {
        this.evaluateModel = evaluateModel;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
