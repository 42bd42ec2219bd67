/*
 * Wraps one mutable string id, which stays null until setId runs.
 */
package com.pelredor.six.userside.model;

public class ConfirmEndWorkModel {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
