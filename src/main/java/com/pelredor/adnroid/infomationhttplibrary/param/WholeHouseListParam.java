/*
 * Request parameters for a list of whole-house posts: the app and merchant ids as strings, plus
 * two ints, current and size, that the caller sets. Unset ids stay null and the two ints read 0
 * until set.
 */
package com.pelredor.adnroid.infomationhttplibrary.param;

/**
 * 整屋帖子列表
 */
public class WholeHouseListParam {
    private String appId;
    private String merchantId;
    private int current;
    private int size;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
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
}
