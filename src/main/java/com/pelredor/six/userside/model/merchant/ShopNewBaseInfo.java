/*
 * Holds a shop's display details: name, logo, cover image, short address, intro text, coordinates
 * and its list of ShopInfoNew.Services. It is plain state with getters and setters and no checks.
 */
package com.pelredor.six.userside.model.merchant;

import java.util.List;

public class ShopNewBaseInfo {

    private String name;
    private String logo;
    private String coverImg;
    private String simpleAddress;
    /**
     * Kept as a String; nothing here parses or escapes it.
     */
    private String introHtml;
    /**
     * latitude and longitude are primitive doubles, so an unset value reads as 0.0 and cannot be
     * told apart from a real zero coordinate.
     */
    private double latitude;
    private double longitude;
    /**
     * Shares the Services type with ShopInfoNew rather than declaring its own.
     */
    private List<ShopInfoNew.Services> services;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public String getSimpleAddress() {
        return simpleAddress;
    }

    public void setSimpleAddress(String simpleAddress) {
        this.simpleAddress = simpleAddress;
    }

    public String getIntroHtml() {
        return introHtml;
    }

    public void setIntroHtml(String introHtml) {
        this.introHtml = introHtml;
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

    public List<ShopInfoNew.Services> getServices() {
        return services;
    }

    public void setServices(List<ShopInfoNew.Services> services) {
        this.services = services;
    }
}
