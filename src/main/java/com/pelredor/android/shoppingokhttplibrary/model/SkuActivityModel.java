/*
 * Describes one activity a SKU takes part in, and also serves as a row of a multi-type list
 * through MultiItemEntity, whose getItemType the library's adapter reads to pick a row layout.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 商品sku参加的活动
 */
public class SkuActivityModel implements Serializable, MultiItemEntity {
    private String name;
    private int type;//1、2、3:优惠券类活动
    /**
     * Set only through setMultiItemType and read only through getItemType; it stays 0 until set,
     * so every unset item gets view type 0.
     */
    private int multiItemType;

    @Override
    public int getItemType() {
        return multiItemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMultiItemType(int multiItemType) {
        this.multiItemType = multiItemType;
    }
}
