/*
 * Holds a destination address with its latitude and longitude, a content string and an int vehicle
 * type. Numeric fields default to zero when unset, and the class does no range or format checks.
 */
package com.pelredor.six.userside.model;

public class WfProcessDetailsExtensionAddressModel {

    private String toAddress;
    private double toLatitude;
    private double toLongitude;
    private String content;
    /**
     * A bare int code. No values or meanings are defined in this class, and zero is the default.
     */
    private int vehicleType;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }
}
