/*
 * Pairs a string with a boolean flag. The string starts as null and the flag as false until they
 * are set.
 */
package com.pelredor.six.userside.model;

public class TypeModel {

    private String str;
    private boolean type;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public boolean isType() {
        return type;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
