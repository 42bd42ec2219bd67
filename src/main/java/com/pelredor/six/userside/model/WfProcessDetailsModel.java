/*
 * Serializable holder for one process record. It carries an id, a type code and name, a creation
 * time, three status codes, an extension string, an address with coordinates, merchant, worker and
 * app ids, four amounts and an update-price flag. All fields are set and read only through plain
 * accessors, with no validation or derived values. It declares no serialVersionUID, so adding or
 * removing a field changes the derived one and breaks reading previously serialized instances.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;

public class WfProcessDetailsModel implements Serializable {

    private String id;
    private int type;
    private String typeName;
    private String createTime;
    /**
     * The three status fields are bare ints with no named constants in this class, and zero is
     * their default when unset.
     */
    private int orderStatus;
    private int processStatus;
    private int payStatus;
    /**
     * Kept as a raw string; this class neither parses nor checks its content.
     */
    private String processExtension;
    private String address;
    private double latitude;
    private double longitude;
    /**
     * An int here, while WfProcessListModel.RecordsBean holds merchantId and workAppId as strings.
     * Copying between the two types therefore needs conversion, and a non-numeric id cannot be
     * held here.
     */
    private int merchantId;
    private String workerId;
    private int workAppId;
    /**
     * The four amounts are separate doubles, and no total is computed in this class. Summing them,
     * as in 50.0 + 20.0 + 10.0 + 5.0 = 85.0, is left to callers, and double arithmetic can round
     * values such as 0.1.
     */
    private double currentAmount;
    private double onDoorAmount;
    private double nightAmount;
    private double expressAmount;
    /**
     * Defaults to false. Its getter is named isUpdatePrice, following the JavaBeans convention for
     * boolean properties.
     */
    private boolean updatePrice;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(int processStatus) {
        this.processStatus = processStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public String getProcessExtension() {
        return processExtension;
    }

    public void setProcessExtension(String processExtension) {
        this.processExtension = processExtension;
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

    public int getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(int merchantId) {
        this.merchantId = merchantId;
    }

    public String getWorkerId() {
        return workerId;
    }

    public void setWorkerId(String workerId) {
        this.workerId = workerId;
    }

    public int getWorkAppId() {
        return workAppId;
    }

    public void setWorkAppId(int workAppId) {
        this.workAppId = workAppId;
    }

    public double getCurrentAmount() {
        return currentAmount;
    }

    public void setCurrentAmount(double currentAmount) {
        this.currentAmount = currentAmount;
    }

    public double getOnDoorAmount() {
        return onDoorAmount;
    }

    public void setOnDoorAmount(double onDoorAmount) {
        this.onDoorAmount = onDoorAmount;
    }

    public double getNightAmount() {
        return nightAmount;
    }

    public void setNightAmount(double nightAmount) {
        this.nightAmount = nightAmount;
    }

    public double getExpressAmount() {
        return expressAmount;
    }

    public void setExpressAmount(double expressAmount) {
        this.expressAmount = expressAmount;
    }

    public boolean isUpdatePrice() {
        return updatePrice;
    }

    public void setUpdatePrice(boolean updatePrice) {
        this.updatePrice = updatePrice;
    }
}
