/*
 * Holds one shop's id, name, logo, a contact phone, a city code and a coordinate pair, and
 * implements Serializable so a whole instance can be serialized.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;

public class ShopDetailsModel implements Serializable {

    private String id;
    private String merchantName;
    private String merchantLogo;
    /**
     * linkPhone1 is the only phone field here, and as a String it keeps leading zeros and symbols
     * as given.
     */
    private String linkPhone1;
    private String cityCode;
    /**
     * Primitive doubles, so unset coordinates read 0.0 rather than null.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getLinkPhone1() {
        return linkPhone1;
    }

    public void setLinkPhone1(String linkPhone1) {
        this.linkPhone1 = linkPhone1;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
