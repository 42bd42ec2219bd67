/*
 * Bundles a ShopMessageModel, a CommoditiesDetailsModel, a list of SkuActivityModel and a follow
 * flag with an int type. getItemType returns that type, so a multi-item list adapter chooses each
 * row's view from type alone. Unlike the other models here, it is not Serializable.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class UiModel implements MultiItemEntity {
    public Boolean getFollow() {
        return isFollow;
    }

    public void setFollow(Boolean follow) {
        isFollow = follow;
    }

    /**
     * Boxed Boolean that stays null until set, so unboxing getFollow() into a boolean before then
     * throws NullPointerException.
     */
    private Boolean isFollow;

    public List<SkuActivityModel> getSkuActivityModel() {
        return skuActivityModel;
    }

    public void setSkuActivityModel(List<SkuActivityModel> skuActivityModel) {
        this.skuActivityModel = skuActivityModel;
    }

    List<SkuActivityModel> skuActivityModel;

    private ShopMessageModel shopMessageModel;

    public ShopMessageModel getShopMessageModel() {
        return shopMessageModel;
    }

    public void setShopMessageModel(ShopMessageModel shopMessageModel) {
        this.shopMessageModel = shopMessageModel;
    }

    private CommoditiesDetailsModel commoditiesDetailsModel;

    public CommoditiesDetailsModel getCommoditiesDetailsModel() {
        return commoditiesDetailsModel;
    }

    public void setCommoditiesDetailsModel(CommoditiesDetailsModel commoditiesDetailsModel) {
        this.commoditiesDetailsModel = commoditiesDetailsModel;
    }

    /**
     * Defaults to 0 when never set, so such a row reports item type 0.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    @Override
    public int getItemType() {
        return type;
    }
}
