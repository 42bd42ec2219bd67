/*
 * Top-level category with a name, an icon, child nodes of the recursive detail type, and a
 * selection flag.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.util.List;

/**
 * 前台分类
 */
public class ForegroundCategoriesTreeModel {
    private String name;
    private String icon;
    private List<ForegroundCategoriesTreeDetailsModel> children;
    /**
     * Selection state kept on the model itself, false by default. Its accessors isSelect and
     * setSelect follow the JavaBeans pattern for a boolean property named select, not isSelect.
     */
    private boolean isSelect;//是否选中

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<ForegroundCategoriesTreeDetailsModel> getChildren() {
        return children;
    }

    public void setChildren(List<ForegroundCategoriesTreeDetailsModel> children) {
        this.children = children;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
