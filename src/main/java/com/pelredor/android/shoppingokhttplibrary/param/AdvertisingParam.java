/*
 * Carries three region codes, province, city and area, as plain mutable strings with no checks, so
 * each code stays null until its setter runs and any string, empty included, is kept as given.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 广告位
 */
public class AdvertisingParam {
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
