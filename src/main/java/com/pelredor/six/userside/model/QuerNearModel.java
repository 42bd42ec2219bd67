/*
 * Holds one record: its id, merchant id, name, an integer type and a coordinate pair.
 */
package com.pelredor.six.userside.model;

public class QuerNearModel {

    private String id;
    private String merchantId;
    private String name;
    /**
     * type is a primitive int, so an unset value reads as 0.
     */
    private int type;
    /**
     * latitude and longitude are primitive doubles and read 0.0 when unset, which cannot be told
     * apart from a real zero coordinate.
     */
    private double latitude;
    private double longitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
