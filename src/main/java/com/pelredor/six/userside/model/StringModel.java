/*
 * Mutable holder for one message string, which is null until set.
 */
package com.pelredor.six.userside.model;

public class StringModel {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
