/*
 * Holds one list entry with two int ids and four strings for name, logo, remark and distance,
 * exposed only through getters and setters.
 */
package com.pelredor.six.userside.model;

public class FlPublishListItemModel {

    /**
     * Both ids are primitive ints, so an unset id reads as 0, while the string fields read as
     * null.
     */
    private int workAppId;
    private int merchantId;
    private String workName;
    private String workLogo;
    private String remark;
    /**
     * Distance is stored as text, so no unit or numeric format is enforced here.
     */
    private String distance;

    public int getWorkAppId() {
        return workAppId;
    }

    public void setWorkAppId(int workAppId) {
        this.workAppId = workAppId;
    }

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getWorkName() {
        return workName;
    }

    public void setWorkName(String workName) {
        this.workName = workName;
    }

    public String getWorkLogo() {
        return workLogo;
    }

    public void setWorkLogo(String workLogo) {
        this.workLogo = workLogo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
