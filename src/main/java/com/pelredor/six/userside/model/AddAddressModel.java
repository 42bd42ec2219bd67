/*
 * Holds one address record as plain mutable state. It has an id, a free-text address, a coordinate
 * pair, a phone string, a receiver string and an int status. Province, city and district are each
 * kept as a name plus a code. Every accessor reads or writes its own field directly with no
 * checks, so what one caller sets is exactly what the next caller reads.
 */
package com.pelredor.six.userside.model;

public class AddAddressModel {

    private String id;
    private String address;
    /**
     * Latitude and longitude are boxed Double, so a record whose coordinates were never set
     * returns null from the getters. Unboxing one of them into a double without a null check
     * throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;
    private String linkPhone;
    private String receiver;
    /**
     * Unlike the boxed coordinates, status is a primitive int and reads 0 until it is set.
     */
    private int status;
    private String city;
    /**
     * Each region name and its code are separate fields, and nothing here keeps a city in step
     * with its cityCode. Calling one setter without the other leaves the pair mismatched.
     */
    private String cityCode;
    private String district;
    private String districtCode;
    private String province;
    private String provinceCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
