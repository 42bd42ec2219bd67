/*
 * Holds an app id, a click type and a click id for click statistics, with plain accessors and no
 * checks.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 点击统计参数
 */
public class ClickStatisticsParam {
    String appId;
    /**
     * A primitive int, so it can never be null and reads as 0 until set.
     */
    int clickType;
    String clickId;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }

    public String getClickId() {
        return clickId;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }
}
