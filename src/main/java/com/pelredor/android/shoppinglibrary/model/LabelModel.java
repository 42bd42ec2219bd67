package com.pelredor.android.shoppinglibrary.model;

/**
 * A selectable label: its text and whether it is chosen.
 */
public class LabelModel {
    private String str;
    private boolean selected;

    public LabelModel(String str, boolean selected) {
        this.str = str;
        this.selected = selected;
    }

    public String getStr() {
        return str;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
