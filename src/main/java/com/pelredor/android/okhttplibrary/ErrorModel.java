/*
 * Bean with one message field, read and set through its getter and setter.
 */
package com.pelredor.android.okhttplibrary;

/**
 * 接口错误返回
 */
public class ErrorModel {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
