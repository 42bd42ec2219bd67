/*
 * Groups the three string parameters of one score lookup: appCode, mainTypeCode and itemIds.
 * itemIds is a single string, so any splitting into separate ids happens outside this class.
 */
package com.pelredor.six.userside.model;

public class loadScoreByIds {

    private String appCode;
    private String mainTypeCode;
    private String itemIds;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public String getMainTypeCode() {
        return mainTypeCode;
    }

    public void setMainTypeCode(String mainTypeCode) {
        this.mainTypeCode = mainTypeCode;
    }

    public String getItemIds() {
        return itemIds;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }
}
