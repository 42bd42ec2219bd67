/*
 * Bundles four String values with a getter and setter each; all start as null and are stored as
 * given, with no validation and no Serializable support.
 */
package com.pelredor.six.userside.model;

public class CouponCouponListModel {

    private String merchantId;
    private String extUserOpenId;
    private String itemCode;
    private String appCode;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getExtUserOpenId() {
        return extUserOpenId;
    }

    public void setExtUserOpenId(String extUserOpenId) {
        this.extUserOpenId = extUserOpenId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }
}
