/*
 * Serializable category node that nests itself through children, forming a tree of any depth built
 * from id, name and icon.
 */
package com.pelredor.android.shoppingokhttplibrary.model;

import java.io.Serializable;
import java.util.List;

/**
 * 前台二级分类
 */
public class ForegroundCategoriesTreeDetailsModel implements Serializable {
    private String id;
    private String name;
    private String icon;
    /**
     * Null until set, so a tree walk must check it before recursing; serializing a node also
     * serializes its whole subtree.
     */
    private List<ForegroundCategoriesTreeDetailsModel> children;//下级分类

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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
}
