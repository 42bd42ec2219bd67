/*
 * Gathers the fields of one merchant application: contact name, mobile and address, a coordinate
 * pair and a merchant level. It also holds province, city and district names with their codes, a
 * real name, and a set of document and image fields. All of these are strings except the
 * coordinates and the level. Each field has a plain getter and setter, and nothing is validated or
 * derived here. The coordinates and level are boxed types, so unlike the primitives in
 * SetApplyWorkerModel they can stay null when not supplied.
 */
package com.pelredor.six.userside.model;

public class SetApplyMerchantModel {

    private String name;
    private String mobile;
    private String address;
    /**
     * Double rather than double: an unset latitude or longitude is null, not 0.0, so code reading
     * them must check for null before unboxing.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Integer, so an unset level is null; the class sets no range for the level.
     */
    private Integer merchantLevel;
    /**
     * Each region name has a separate code field (province with provinceCode, city with cityCode,
     * district with districtCode); nothing here keeps a name and its code consistent.
     */
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    /**
     * realName is held apart from name, so the two can differ.
     */
    private String realName;
    /**
     * The fields from here through payCredentials are plain strings; this class does not check
     * their content or require any of them.
     */
    private String businessLicense;
    private String corporateIdentityCard;
    private String corporateIdentityCardReverse;
    private String professionalCertificate;
    private String payCredentials;
    /**
     * The four fields from doorHead to exhibitionImage are likewise plain strings, each null until
     * its setter runs.
     */
    private String doorHead;
    private String merchantImage;
    private String repositoryImage;
    private String exhibitionImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public Integer getMerchantLevel() {
        return merchantLevel;
    }

    public void setMerchantLevel(Integer merchantLevel) {
        this.merchantLevel = merchantLevel;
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

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getCorporateIdentityCard() {
        return corporateIdentityCard;
    }

    public void setCorporateIdentityCard(String corporateIdentityCard) {
        this.corporateIdentityCard = corporateIdentityCard;
    }

    public String getCorporateIdentityCardReverse() {
        return corporateIdentityCardReverse;
    }

    public void setCorporateIdentityCardReverse(String corporateIdentityCardReverse) {
        this.corporateIdentityCardReverse = corporateIdentityCardReverse;
    }

    public String getProfessionalCertificate() {
        return professionalCertificate;
    }

    public void setProfessionalCertificate(String professionalCertificate) {
        this.professionalCertificate = professionalCertificate;
    }

    public String getPayCredentials() {
        return payCredentials;
    }

    public void setPayCredentials(String payCredentials) {
        this.payCredentials = payCredentials;
    }

    public String getDoorHead() {
        return doorHead;
    }

    public void setDoorHead(String doorHead) {
        this.doorHead = doorHead;
    }

    public String getMerchantImage() {
        return merchantImage;
    }

    public void setMerchantImage(String merchantImage) {
        this.merchantImage = merchantImage;
    }

    public String getRepositoryImage() {
        return repositoryImage;
    }

    public void setRepositoryImage(String repositoryImage) {
        this.repositoryImage = repositoryImage;
    }

    public String getExhibitionImage() {
        return exhibitionImage;
    }

    public void setExhibitionImage(String exhibitionImage) {
        this.exhibitionImage = exhibitionImage;
    }
}
