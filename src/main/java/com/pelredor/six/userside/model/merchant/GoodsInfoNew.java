/*
 * Holds one goods entry: id, title, subtitle, cover image, sale price and a freight template id.
 * All are strings with plain accessors and no checks, so each is null until set.
 */
package com.pelredor.six.userside.model.merchant;

public class GoodsInfoNew {

    private String id;
    private String title;
    private String subTitle;
    private String coverImage;
    /**
     * The sale price is a String, not a number, so comparing or summing prices requires parsing
     * first, and a value such as "12.50" is kept exactly as text. Unlike the int prices in the
     * item-line beans, it can carry decimals.
     */
    private String salePrice;
    private String freightTemplateId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(String freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }
}
