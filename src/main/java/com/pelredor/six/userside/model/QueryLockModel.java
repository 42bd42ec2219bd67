/*
 * Holds two strings, broadId and doorNum, with plain getters and setters; doorNum is kept as text
 * rather than a number.
 */
package com.pelredor.six.userside.model;

public class QueryLockModel {

    private String broadId;
    private String doorNum;

    public String getBroadId() {
        return broadId;
    }

    public void setBroadId(String broadId) {
        this.broadId = broadId;
    }

    public String getDoorNum() {
        return doorNum;
    }

    public void setDoorNum(String doorNum) {
        this.doorNum = doorNum;
    }
}
