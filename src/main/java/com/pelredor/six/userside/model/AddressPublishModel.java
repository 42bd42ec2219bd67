/*
 * Carries the values for one request between two ends: an int amount, a content string and an int
 * vehicle type. Each end, "from" and "to", has an address, a latitude and longitude, a mobile and
 * a name. The fields are only read and written through matching getters and setters, with no
 * validation and no derived values.
 */
package com.pelredor.six.userside.model;

public class AddressPublishModel {

    /**
     * amount and vehicleType are plain ints that default to 0, and nothing here restricts their
     * range.
     */
    private int amount;
    private String content;
    private String fromAddress;
    /**
     * The coordinates are primitive doubles, so an unset point reads 0.0 and cannot be told apart
     * from a real zero coordinate. AddAddressModel uses nullable Double for the same kind of
     * value.
     */
    private double fromLatitude;
    private double fromLongitude;
    private String fromMobile;
    private String fromName;
    private String toAddress;
    /**
     * The to-side fields mirror the from-side ones one for one, so code that fills one end from
     * another model has to set each of the five fields.
     */
    private double toLatitude;
    private double toLongitude;
    private String toMobile;
    private String toName;
    private int vehicleType;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public double getFromLatitude() {
        return fromLatitude;
    }

    public void setFromLatitude(double fromLatitude) {
        this.fromLatitude = fromLatitude;
    }

    public double getFromLongitude() {
        return fromLongitude;
    }

    public void setFromLongitude(double fromLongitude) {
        this.fromLongitude = fromLongitude;
    }

    public String getFromMobile() {
        return fromMobile;
    }

    public void setFromMobile(String fromMobile) {
        this.fromMobile = fromMobile;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }

    public double getToLatitude() {
        return toLatitude;
    }

    public void setToLatitude(double toLatitude) {
        this.toLatitude = toLatitude;
    }

    public double getToLongitude() {
        return toLongitude;
    }

    public void setToLongitude(double toLongitude) {
        this.toLongitude = toLongitude;
    }

    public String getToMobile() {
        return toMobile;
    }

    public void setToMobile(String toMobile) {
        this.toMobile = toMobile;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }
}
