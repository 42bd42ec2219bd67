/*
 * Holds a worker application with its review state. It has an int status, a list of audit history
 * entries, a name, an address, primitive coordinates, a remark and a real name. It also has string
 * fields for a personal photo, identity and legal identity cards, a qualification certificate, a
 * business licence and pay credentials. Accessors only read and write their own field, and the
 * nested AuditHistoriesBean keeps one auditIdea string per entry.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class ApplyWorkerDetailsModel {

    /**
     * status is a primitive int that defaults to 0.
     */
    private int status;
    /**
     * The list is stored and returned as the same reference, and it is null until
     * setAuditHistories is called.
     */
    private List<AuditHistoriesBean> auditHistories;
    private String name;
    private String address;
    /**
     * latitude and longitude are primitive doubles, so an unset location reads 0.0 rather than
     * null. This differs from the boxed Double in ApplyMerchantDetailsModel, and passing a null
     * Double from that model into these setters throws NullPointerException on unboxing.
     */
    private double latitude;
    private double longitude;
    /**
     * remark appears only in this model among the application models.
     */
    private String remark;
    private String realName;
    private String personalPhoto;
    /**
     * identityCard and legalIdentityCard are distinct pairs, each with its own reverse field, and
     * the class does not relate them to each other.
     */
    private String identityCard;
    private String identityCardReverse;
    private String legalIdentityCard;
    private String legalIdentityCardReverse;
    private String qualificationCertificate;
    private String businessLicense;
    private String payCredentials;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<AuditHistoriesBean> getAuditHistories() {
        return auditHistories;
    }

    public void setAuditHistories(List<AuditHistoriesBean> auditHistories) {
        this.auditHistories = auditHistories;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPersonalPhoto() {
        return personalPhoto;
    }

    public void setPersonalPhoto(String personalPhoto) {
        this.personalPhoto = personalPhoto;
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

    public String getLegalIdentityCard() {
        return legalIdentityCard;
    }

    public void setLegalIdentityCard(String legalIdentityCard) {
        this.legalIdentityCard = legalIdentityCard;
    }

    public String getLegalIdentityCardReverse() {
        return legalIdentityCardReverse;
    }

    public void setLegalIdentityCardReverse(String legalIdentityCardReverse) {
        this.legalIdentityCardReverse = legalIdentityCardReverse;
    }

    public String getQualificationCertificate() {
        return qualificationCertificate;
    }

    public void setQualificationCertificate(String qualificationCertificate) {
        this.qualificationCertificate = qualificationCertificate;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getPayCredentials() {
        return payCredentials;
    }

    public void setPayCredentials(String payCredentials) {
        this.payCredentials = payCredentials;
    }

    /**
     * This AuditHistoriesBean is a separate type from the ones nested in the merchant and
     * deliveryman Details models, even though each of them holds only auditIdea.
     */
    public static class AuditHistoriesBean {

        private String auditIdea;

        public String getAuditIdea() {
            return auditIdea;
        }

        public void setAuditIdea(String auditIdea) {
            this.auditIdea = auditIdea;
        }
    }
}
