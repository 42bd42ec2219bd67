package com.pelredor.android.shoppinglibrary.model;

/**
 * One option row of the measure list. The name starts empty rather than null, because the list
 * adapter compares it with "自定义尺寸".
 */
public class Bean {
    private String name = "";
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }
}
