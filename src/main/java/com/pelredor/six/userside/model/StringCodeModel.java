/*
 * Mutable holder for one string value, which is null until set.
 */
package com.pelredor.six.userside.model;

public class StringCodeModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
