/*
 * Holds the app id and whole-house id, as strings, that ArticleService.searchWholeHouse takes as
 * its query. The no-argument constructor leaves both fields null until they are set.
 */
package com.pelredor.adnroid.infomationhttplibrary.param.house;

public class HouseSearchParams {
    private String appId;
    private String wholeHouseId;

    public HouseSearchParams(){}

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getWholeHouseId() {
        return wholeHouseId;
    }

    public void setWholeHouseId(String wholeHouseId) {
        this.wholeHouseId = wholeHouseId;
    }
}
