/*
 * Holds the query for tags: a search string, paging values, an app id and a classify id. The
 * paging fields are primitive ints with no initializer, so current and size are 0 until set, while
 * the String fields start as null.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 标签请求参数
 *
 */
public class TagParams {
    private String param;
    /**
     * Paging has no default here, unlike CommonParam, which starts at 1 and 10; set both before
     * use.
     */
    private int current;
    private int size;
    private String appId;
    private String classifyId;


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getClassifyId() {
        return classifyId;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }
}
