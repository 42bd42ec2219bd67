/*
 * Two-field holder pairing an id with a useScore value; both are package-private Strings, so
 * useScore is never parsed as a number here.
 */
package com.pelredor.six.userside.model;

public class CreateProcessOrderModel {
    String id;
    String useScore;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUseScore() {
        return useScore;
    }

    public void setUseScore(String useScore) {
        this.useScore = useScore;
    }
}
