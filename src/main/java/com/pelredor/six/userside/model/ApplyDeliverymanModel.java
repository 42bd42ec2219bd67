/*
 * Collects the values of a deliveryman application. These are the name, mobile, vehicle type and
 * number, real name, and string fields for vehicle and personal photos, licences, certificates,
 * identity documents and pay credentials. The field set matches ApplyDeliverymanDetailsModel
 * except that this model has mobile and lacks status and auditHistories. Copying between the two
 * therefore has to be done field by field, and each accessor only reads or writes its own field.
 */
package com.pelredor.six.userside.model;

public class ApplyDeliverymanModel {

    private String name;
    /**
     * mobile exists only on this model, not on the Details model, so it cannot be filled from that
     * model.
     */
    private String mobile;
    /**
     * carType is the only non-String field. It is a boxed Integer left null until set, so callers
     * that unbox it must check for null first.
     */
    private Integer carType;
    private String carNumber;
    private String carImages;
    private String personalPhoto;
    private String vehicleLicense;
    /**
     * The front and reverse sides of each document are separate fields, such as drivingLicense and
     * drivingLicenseReverse, and setting one leaves the other unchanged.
     */
    private String drivingLicense;
    private String drivingLicenseReverse;
    private String insuranceCertificate;
    private String roadCertificate;
    private String identityCard;
    private String identityCardReverse;
    private String realName;
    /**
     * carOwnerIdentity and its reverse are kept apart from identityCard and its reverse. This
     * class does not tie either pair to realName or to each other.
     */
    private String carOwnerIdentity;
    private String carOwnerIdentityReverse;
    private String payCredentials;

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

    public Integer getCarType() {
        return carType;
    }

    public void setCarType(Integer carType) {
        this.carType = carType;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getCarImages() {
        return carImages;
    }

    public void setCarImages(String carImages) {
        this.carImages = carImages;
    }

    public String getPersonalPhoto() {
        return personalPhoto;
    }

    public void setPersonalPhoto(String personalPhoto) {
        this.personalPhoto = personalPhoto;
    }

    public String getVehicleLicense() {
        return vehicleLicense;
    }

    public void setVehicleLicense(String vehicleLicense) {
        this.vehicleLicense = vehicleLicense;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getDrivingLicenseReverse() {
        return drivingLicenseReverse;
    }

    public void setDrivingLicenseReverse(String drivingLicenseReverse) {
        this.drivingLicenseReverse = drivingLicenseReverse;
    }

    public String getInsuranceCertificate() {
        return insuranceCertificate;
    }

    public void setInsuranceCertificate(String insuranceCertificate) {
        this.insuranceCertificate = insuranceCertificate;
    }

    public String getRoadCertificate() {
        return roadCertificate;
    }

    public void setRoadCertificate(String roadCertificate) {
        this.roadCertificate = roadCertificate;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getIdentityCardReverse() {
        return identityCardReverse;
    }

    public void setIdentityCardReverse(String identityCardReverse) {
        this.identityCardReverse = identityCardReverse;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCarOwnerIdentity() {
        return carOwnerIdentity;
    }

    public void setCarOwnerIdentity(String carOwnerIdentity) {
        this.carOwnerIdentity = carOwnerIdentity;
    }

    public String getCarOwnerIdentityReverse() {
        return carOwnerIdentityReverse;
    }

    public void setCarOwnerIdentityReverse(String carOwnerIdentityReverse) {
        this.carOwnerIdentityReverse = carOwnerIdentityReverse;
    }

    public String getPayCredentials() {
        return payCredentials;
    }

    /**
     * payCredentials, like every other field here, is stored exactly as given, including null or
     * empty strings.
     */
    public void setPayCredentials(String payCredentials) {
        this.payCredentials = payCredentials;
    }
}
