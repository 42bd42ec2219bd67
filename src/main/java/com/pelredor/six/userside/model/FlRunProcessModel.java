/*
 * Collects the inputs for one request as mutable fields: an address, a budget amount, content
 * text, an expiry, images, coordinates, two int ids and a servicing time. Each value is held
 * exactly as set. There is no conversion between the numeric types and no validation.
 */
package com.pelredor.six.userside.model;

public class FlRunProcessModel {

    private String address;
    /**
     * A primitive double, so an unset budget reads as 0.0 rather than null.
     */
    private double budgetAmount;
    private String content;
    private int expireTime;
    /**
     * One String field holds whatever image value the caller sets, and no splitting or joining
     * happens here.
     */
    private String images;
    private Double latitude;
    private Double longitude;
    private int repProcessId;
    private int serviceId;
    /**
     * ServicingTime is a long while expireTime is an int. Neither field states a unit, and no
     * conversion happens between them.
     */
    private long servicingTime;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getBudgetAmount() {
        return budgetAmount;
    }

    public void setBudgetAmount(double budgetAmount) {
        this.budgetAmount = budgetAmount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(int expireTime) {
        this.expireTime = expireTime;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public int getRepProcessId() {
        return repProcessId;
    }

    public void setRepProcessId(int repProcessId) {
        this.repProcessId = repProcessId;
    }

    public int getServiceId() {
        return serviceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    public long getServicingTime() {
        return servicingTime;
    }

    public void setServicingTime(long servicingTime) {
        this.servicingTime = servicingTime;
    }
}
