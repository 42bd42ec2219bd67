/*
 * Node of a category tag tree. Each node has an id, a name, child nodes of the same type and a
 * selection flag kept on the node itself.
 */
package com.pelredor.adnroid.infomationhttplibrary.model.tag;

import java.util.List;

/**
 * 分类标签
 */
public class ArticleTag {
    private String classifyId;
    private String classifyName;
    /**
     * Null for a node sent without children, so a walk down the tree has to treat null as a leaf
     * before recursing.
     */
    private List<ArticleTag> children;
    /**
     * False by default. The flag lives on the node, so one instance shown in two lists shows the
     * same selection in both.
     */
    private boolean selectType;//是否选中

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public String getClassifyName() {
        return classifyName;
    }

    public void setClassifyName(String classifyName) {
        this.classifyName = classifyName;
    }

    public List<ArticleTag> getChildren() {
        return children;
    }

    public void setChildren(List<ArticleTag> children) {
        this.children = children;
    }

    public boolean isSelectType() {
        return selectType;
    }

    public void setSelectType(boolean selectType) {
        this.selectType = selectType;
    }
}
