/*
 * Product detail record that also serves as a multi-type list item: getItemType returns its type
 * field, which the adapter library's MultiItemEntity contract uses to choose a row layout. Besides
 * scalar product data, it owns lists of SKUs, seckill entries and attributes, each held by
 * reference and null until set. Because it is Serializable, every nested model type, including the
 * SKU and seckill models, must also be serializable for Java serialization to succeed.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 商品详情
 */
public class CommoditiesDetailsModel implements Serializable, MultiItemEntity {
    private String id;
    private String shopId;
    private String categoryId;
    private String brandName;
    /**
     * Primitive boolean, false by default.
     */
    private boolean titleBrandStatus;//标题是否显示品牌
    private String title;
    private String subTitle;
    private String introduction;
    private String coverImage;
    /**
     * One string holds the whole album; splitting it on commas gives the image list, so
     * "a.jpg,b.jpg" yields two images.
     */
    private String albumPics;//相册，逗号分隔
    private String mcHtml;//详情
    /**
     * A double rather than an int, so a fen amount can carry a fraction; 1990.0 stands for 19.90.
     */
    private double salePrice;//单位:分
    private int sale;//销量
    private String freightTemplateId;
    /**
     * Whole kilometres in an int; 0 when never set.
     */
    private int freightDistance;//包邮距离（公里）
    /**
     * An int flag rather than a boolean, so any number can arrive; code that reads it must decide
     * which values count as weighed.
     */
    private int isWeightGoods;//是否称重商品
    /**
     * Null until set; the SKU, seckill and attribute lists are returned without copying.
     */
    private List<SkuModel> skus;
    private List<CommoditiesDetailsSeckillModel> seckill;
    private List<AttributesModel> attributes;
    /**
     * Has a setter but no getter of its own; it is read only through getItemType and stays 0 until
     * setType is called.
     */
    private int type;

    /**
     * Returns type unchanged, so two instances share a view type exactly when their type values
     * match.
     */
    @Override
    public int getItemType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public boolean isTitleBrandStatus() {
        return titleBrandStatus;
    }

    public void setTitleBrandStatus(boolean titleBrandStatus) {
        this.titleBrandStatus = titleBrandStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getAlbumPics() {
        return albumPics;
    }

    public void setAlbumPics(String albumPics) {
        this.albumPics = albumPics;
    }

    public String getMcHtml() {
        return mcHtml;
    }

    public void setMcHtml(String mcHtml) {
        this.mcHtml = mcHtml;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public int getSale() {
        return sale;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public String getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(String freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public int getFreightDistance() {
        return freightDistance;
    }

    public void setFreightDistance(int freightDistance) {
        this.freightDistance = freightDistance;
    }

    public int getIsWeightGoods() {
        return isWeightGoods;
    }

    public void setIsWeightGoods(int isWeightGoods) {
        this.isWeightGoods = isWeightGoods;
    }

    public List<SkuModel> getSkus() {
        return skus;
    }

    public void setSkus(List<SkuModel> skus) {
        this.skus = skus;
    }

    public List<CommoditiesDetailsSeckillModel> getSeckill() {
        return seckill;
    }

    public void setSeckill(List<CommoditiesDetailsSeckillModel> seckill) {
        this.seckill = seckill;
    }

    public List<AttributesModel> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<AttributesModel> attributes) {
        this.attributes = attributes;
    }

    public void setType(int type) {
        this.type = type;
    }
}
