package com.pelredor.android.shoppinglibrary.model;

import java.io.Serializable;

/**
 * Serializable city record. It holds the id, name, pinyin, the three administrative codes and a
 * detailed name as strings, plus latitude and longitude as doubles. It has no logic. The strings
 * start null and the coordinates start at 0.0 until set, so a real 0.0 pair cannot be told apart
 * from an unset one. Every getter returns its field as it is stored.
 */
public class ShopCity implements Serializable {
    private String id;
    private String name;
    private String pinyin;
    private String adCode;
    private String parentAdCode;
    private String cityCode;
    private String detailedName;
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getParentAdCode() {
        return parentAdCode;
    }

    public void setParentAdCode(String parentAdCode) {
        this.parentAdCode = parentAdCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDetailedName() {
        return detailedName;
    }

    public void setDetailedName(String detailedName) {
        this.detailedName = detailedName;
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
