/*
 * Holds a pick-up code as two strings, code and qrCode, each null until set, with no logic beyond
 * the accessors.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

/**
 * 提货码
 */
public class PickUpCodeModel {
    private String code;
    private String qrCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
