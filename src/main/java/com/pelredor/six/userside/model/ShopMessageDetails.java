/*
 * Holds a shop's owner id, name, logo and slogan as four strings that stay null until set. Unlike
 * ShopDetailsModel, it is not Serializable and carries no location or phone.
 */
package com.pelredor.six.userside.model;

public class ShopMessageDetails {

    private String ownerId;
    private String merchantName;
    private String merchantLogo;
    private String merchantSlogan;

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public String getMerchantSlogan() {
        return merchantSlogan;
    }

    public void setMerchantSlogan(String merchantSlogan) {
        this.merchantSlogan = merchantSlogan;
    }
}
