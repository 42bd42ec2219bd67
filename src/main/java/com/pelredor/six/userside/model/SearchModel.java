/*
 * Holds a list of strings that is null until set; getStr returns that same list object.
 */
package com.pelredor.six.userside.model;

import java.util.List;

public class SearchModel {

    private List<String> str;

    public List<String> getStr() {
        return str;
    }

    public void setStr(List<String> str) {
        this.str = str;
    }
}
