/*
 * Topic category as an id and name pair, both strings and null until set.
 */
package com.pelredor.adnroid.infomationhttplibrary.model;

/**
 * 话题分类
 */
public class TopicClassify {
    private String classifyId;
    private String classifyName;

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
}
