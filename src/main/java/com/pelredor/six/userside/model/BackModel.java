/*
 * Carries four String values with a getter and setter each; the amount fields are stored as text,
 * so nothing here checks that they are numeric or that they agree with one another.
 */
package com.pelredor.six.userside.model;

import java.io.Serializable;

public class BackModel implements Serializable {

    private String bak;
    private String addAmount;
    private String afterAmount;
    private String beforeAmount;

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public String getAddAmount() {
        return addAmount;
    }

    public void setAddAmount(String addAmount) {
        this.addAmount = addAmount;
    }

    public String getAfterAmount() {
        return afterAmount;
    }

    public void setAfterAmount(String afterAmount) {
        this.afterAmount = afterAmount;
    }

    public String getBeforeAmount() {
        return beforeAmount;
    }

    public void setBeforeAmount(String beforeAmount) {
        this.beforeAmount = beforeAmount;
    }
}
