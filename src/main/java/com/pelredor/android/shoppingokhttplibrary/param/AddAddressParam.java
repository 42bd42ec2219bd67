/*
 * Carries one delivery address: receiver, phone, full address text, province, city and district
 * each with a code, coordinates and a status. Every field is a String or a boxed type, so any of
 * them can stay null.
 */
package com.pelredor.android.shoppingokhttplibrary.param;

/**
 * 新增/修改收货地址
 */
public class AddAddressParam {
    /**
     * Nothing in this class chooses between adding and changing; id is stored as set and may be
     * null.
     */
    private String id;
    private String receiver;//收件人
    private String linkPhone;//联系电话
    /**
     * The full address is stored separately from the province, city and district parts; no code
     * builds one from the others or keeps them in step.
     */
    private String address;//全地址
    private String province;
    /**
     * Each name has a matching code field, and nothing checks that a name and its code agree.
     */
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    /**
     * Latitude and longitude are nullable Doubles with no range check, so a value outside -90 to
     * 90 or -180 to 180 is stored unchanged.
     */
    private Double latitude;
    private Double longitude;
    /**
     * An Integer, so it stays null unless set; only the value given in the field's note has a
     * stated meaning here.
     */
    private Integer status;//2:默认地址

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getLinkPhone() {
        return linkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        this.linkPhone = linkPhone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
